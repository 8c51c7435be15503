/*
 * Collects app-wide values in one object: storage paths built from one fixed root string, MIME
 * type lists grouped by file category, string codes naming what a file search looks for, list item
 * types, key names for passed and stored values, and event codes for payment and navigation. Path
 * constants are joined by string templates, so STORAGE_DCIM_PATH comes out as the root followed by
 * "/DCIM/". The Android/data path ends in "/" so a package name can be appended directly, as
 * QQ_PKG_PATH and WECHAT_PKG_PATH do. QQ_OLD_FILE_PATH, WECHAT_NEW_FILE_PATH and
 * WECHAT_OLD_FILE_PATH have no root and are relative.
 */
package com.garnolia.restore.common

/**
 * Changing a const val only reaches code that uses it after that code is rebuilt, because the
 * compiler copies the value into each use. The arrayListOf lists and sIsScanning are single shared,
 * mutable values: a caller that changes them changes them for every other reader.
 */
object Constants {
    /**
     * sIsScanning below is the only var here and starts as true; every other member is a val or
     * const val.
     */
    const val HTTP_CODE_0 = 0
    /********************************** 项目通用常量 **********************************************/
    // 当前Activity周期
    var sIsScanning = true
    /********************************** 手机路径 **********************************************/
    // 手机存储根目录
    const val STORAGE_ROOT_PATH: String = "/storage/emulated/0"
    // 相册目录
    const val STORAGE_DCIM_PATH: String = "$STORAGE_ROOT_PATH/DCIM/"
    // Android/data 目录
    const val STORAGE_ANDROID_DATA_PATH: String = "$STORAGE_ROOT_PATH/Android/data/"
    // Android/obb 目录
    const val STORAGE_ANDROID_OBB_PATH: String = "$STORAGE_ROOT_PATH/Android/obb/"
    // QQ根目录
    const val QQ_PKG_PATH: String = "${STORAGE_ANDROID_DATA_PATH}com.tencent.mobileqq"
    // QQ目录下存储文件夹路径 - 旧版
    const val QQ_OLD_FILE_PATH: String = "Tencent/QQfile_recv/"
    // QQ目录下存储图片文件夹路径
    const val QQ_IMAGE_FILE_PATH: String = "$STORAGE_ROOT_PATH/Tencent/QQ_Images/"
    // WeChat 根目录
    const val WECHAT_PKG_PATH: String = "${STORAGE_ANDROID_DATA_PATH}com.tencent.mm"
    // 微信目录下文档找不到使用一下路径 - 新版
    const val WECHAT_NEW_FILE_PATH: String = "Tencent/MicroMsg/WeiXin"
    // 微信目录下文档找不到使用一下路径 - 旧版
    const val WECHAT_OLD_FILE_PATH: String = "Tencent/MicroMsg/Download"
    // 微信文档、文件路径
    const val WECHAT_DOC_AND_AUDIO_PATH: String = "$STORAGE_ROOT_PATH/Download/WeiXin/"
    // 微信图片、视频路径
    const val WECHAT_IMG_AND_VIDEO_PATH: String = "$STORAGE_ROOT_PATH/Pictures/WeiXin/"
    /********************************** Key **********************************************/
    // 文档文件类型
    val MIMETYPES_DOCUMENT = arrayListOf(
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/pdf",
        "application/msword",
        "application/kswps",
        "application/vnd.ms-powerpoint",
        "text/plain",
        "text/javascript",
        "text/css",
        "text/html",
        "text/xml",
        "text/x-vcard"
    )
    /**
     * Each entry here is also one of the last six entries of MIMETYPES_DOCUMENT, so a text type
     * matches both lists; adding a text type to one list does not add it to the other.
     */
    val MIMETYPES_TEXT = arrayListOf(
        "text/plain",
        "text/javascript",
        "text/css",
        "text/html",
        "text/xml",
        "text/x-vcard"
    )
    // 图片类型
    val MIMETYPES_IMAGE = arrayListOf(
        "image/jpeg",
        "image/png",
        "image/webp"
    )
    // 压缩文件类型
    val MIMETYPES_ARCHIVE = arrayListOf(
        "application/x-gzip",
        "application/zip",
        "application/x-7z-compressed",
        "application/rar",
        "application/x-tar",
        "application/kset",
        "application/ksdps",
        "application/x-photoshop",
        "application/x-coreldraw",
        "application/x-shockwave-flash",
        "application/x-javascript",
        "application/xhtml+xml",
        "application/x-httpd-php",
        "application/vnd.android.package-archive"
    )
    // 视频类型
    val MIMETYPES_VIDEO = arrayListOf(
        "video/mp4",
        "video/3gpp",
        "video/vnd.mpegurl",
        "video/x-m4v",
        "video/quicktime",
        "video/mpeg"
    )
    // 音频类型
    val MIMETYPES_AUDIO = arrayListOf(
        "audio/mpeg",
        "audio/midi",
        "audio/x-wav",
        "audio/ogg",
        "audio/amr",
        "audio/3gpp",
        "audio/flac",
        "audio/mp4a-latm",
        "audio/x-mpegurl"
    )
    // 分类查找
    const val FIND_FILE = "FILE"
    const val FIND_PICTURE = "PICTURE"
    const val FIND_VIDEO = "VIDEO"
    const val FIND_AUDIO = "AUDIO"
    const val FIND_DOC_OTHER = "DOC_OTHER" // 查找 doc 的其他文件
    const val FIND_VIDEO_OTHER = "VIDEO_OTHER" // 查找 video 的其他文件
    const val FIND_AUDIO_OTHER = "AUDIO_OTHER" // 查找 audio 的其他文件

    /**
     * All FIND_ values are distinct strings, so a when or equals over them selects exactly one
     * case; a new code must pick an unused value.
     */
    const val FIND_ALL_FILE = "ALL_FILE" // 查找 所有文件
    const val FIND_ALL_PICTURE = "ALL_PICTURE" // 查找 所有图片
    const val FIND_ALL_VIDEO = "ALL_VIDEO" // 查找 所有视频
    const val FIND_ALBUM_VIDEO = "ALBUM_VIDEO" // 查找 所有相册视频
    const val FIND_WECHAT_AUDIO = "WECHAT_AUDIO" // 查找 所有微信音频
    const val FIND_WECHAT_VIDEO = "WECHAT_VIDEO" // 查找 所有微信视频
    const val FIND_WECHAT_DOC = "WECHAT_DOC" // 查找 所有微信文档
    const val FIND_WECHAT_IMG = "WECHAT_IMG" // 查找 所有微信图片
    const val FIND_QQ_DOC = "QQ_DOC" // 查找 所有QQ文档
    const val FIND_QQ_IMG = "QQ_IMG" // 查找 所有QQ图片
    const val FIND_QQ_VIDEO = "QQ_VIDEO" // 查找 所有QQ视频
    const val FIND_QQ_AUDIO = "QQ_AUDIO" // 查找 所有QQ音频
    /**
     * These three values keep the FIND_ prefix, unlike the rest: FIND_OTHER_VIDEO is
     * "FIND_OTHER_VIDEO" while FIND_VIDEO_OTHER is "VIDEO_OTHER", so code must compare against the
     * constant, not a string written from the name.
     */
    const val FIND_OTHER_VIDEO = "FIND_OTHER_VIDEO" // 查找 其他视频
    const val FIND_OTHER_DOC = "FIND_OTHER_DOC" // 查找 其他文档
    const val FIND_OTHER_AUDIO = "FIND_OTHER_AUDIO" // 查找 其他音频
    const val FIND_WECHAT_MSG = "WECHAT_MSG" // 查找 所有微信聊天记录
    const val FIND_SYS_RECORDER_AUDIO = "SYS_RECORDER_AUDIO" // 查找 系统录音
    /**
     * RECORDER_AUDIO differs from SYS_RECORDER_AUDIO only by the SYS_ prefix, and the two compare
     * as different codes even though both comments name system recordings.
     */
    const val FIND_RECORDER_AUDIO = "RECORDER_AUDIO" // 查找 系统录音下其他文件
    const val FIND_SYS_ALBUM_VIDEO = "SYS_ALBUM_VIDEO" // 查找 系统相册
    // item 列表
    const val ITEM_TYPE_HEAD= 0
    /**
     * The five item types run from 0 to 4 with no gaps or repeats, so each row kind gets its own
     * int.
     */
    const val ITEM_TYPE_PICTURE = 1
    const val ITEM_TYPE_VIDEO = 2
    const val ITEM_TYPE_AUDIO = 3
    const val ITEM_TYPE_FILE = 4
    // APP 路径获取类型
    const val TYPE_UNDERDIR_ANRROID_DATA = 0x72 // 根据包名获取 Android 目录下 data 路径
    /**
     * The two path-type codes differ by one and lie outside the 0 to 4 item-type range.
     */
    const val TYPE_UNDERDIR_ANRROID_OBB = 0x73  // 根据包名获取 Android 目录下 obb 路径
    /**
     * These NAME_ strings are keys: a value stored under one of them can only be read back with
     * the same string, so sender and reader should both use the constant.
     */
    const val NAME_FIND_FILE_PATH = "file_path" // 提供查找的位置
    const val NAME_FIND_TYPE = "find_type" // 查找的文件类型参数key
    const val NAME_NEXT_PERMISSION = "next_permission" // 返回状态
    // 恢复照片类型 / 类型名称
    const val WX_APP_ID: String = "YOUR_WX_APP_ID"
    /**
     * From here to FUNCTION_TYPE each value is its own name as a string, so renaming a constant
     * does not change what it compares equal to, but changing the value does.
     */
    const val PHOTO_PROCESSING: String = "PHOTO_PROCESSING"
    const val PHOTO_COLORING: String = "PHOTO_COLORING"
    const val CERTIFICATE_PHOTO: String = "CERTIFICATE_PHOTO"
    const val REPAIR_PHOTOS: String = "REPAIR_PHOTOS"
    const val FILE_SCANNING: String = "FILE_SCANNING"
    const val RIGHTS_MANAGEMENT: String = "RIGHTS_MANAGEMENT"
    const val ACCOUNT_MANAGEMENT: String = "ACCOUNT_MANAGEMENT"
    const val MORE_SETTINGS: String = "MORE_SETTINGS"
    const val CUSTOMER_FEEDBACK: String = "CUSTOMER_FEEDBACK"
    const val AGREEMENT: String = "AGREEMENT"
    const val NAME_PICTURE_PATH: String = "NAME_PICTURE_PATH"
    const val NAME_PICTURE_TYPE: String = "NAME_PICTURE_TYPE"
    const val FUNCTION_TYPE: String = "FUNCTION_TYPE"
    const val VALUE_REGISTER: String = "register"
    const val VALUE_BIND_ACCOUNT: String = "bind_account"
    const val VALUE_LOGIN: String = "login"
    const val VALUE_USER_CANCEL_ACCOUNT: String = "cancel_account"
    const val VALUE_EXIT_ACCOUNT: String = "exit_account"
    /** 支付回调结果 */
    const val EVENT_BUS_CODE_PAY_CANCEL = "PAY_CANCEL"
    const val EVENT_BUS_CODE_PAY_ERROR = "PAY_ERROR"
    const val EVENT_BUS_CODE_PAY_SUCCESS = "PAY_SUCCESS"
    const val EVENT_BUS_CODE_PAY_DEFAULT = "PAY_DEFAULT"
    /** 登录/注册接口名称 */
    const val API_USER_LOGIN: String = "/api/account/loginByApp"
    /**
     * These four paths match, character for character, the fixed paths on userLogin, userRegister,
     * registerOrLoginByUUID and userBindAccount in ApiService.
     */
    const val API_USER_REGISTER: String = "/api/account/registerByApp"
    const val API_VISITOR_LOGIN: String = "/api/account/registerOrLoginByUUID"
    const val API_BINDING_ACCOUNT: String = "/api/account/bindAccount"
    /** 支付方式 */
    const val PAY_TYPE_ALIPAY: String = "PAY_TYPE_ALIPAY"
    const val PAY_TYPE_WECHAT: String = "PAY_TYPE_WECHAT"
    /** 扫码权限 | 从哪里跳转到权限页面设置 */
    const val EVENT_BUS_CODE_PERMISSION: String = "PERMISSION"
    // 去往指定位置
    const val EVENT_BUS_CODE_SPECIFY_POSITION: String = "SPECIFY_POSITION"
    /********************************** mmkv 常量名   **********************************************/
    const val MMKV_USER_TOKEN = "token"
    /**
     * An MMKV key names where a value is stored, so changing one of these strings leaves data
     * saved under the old key unread by code that uses the new one.
     */
    const val MMKV_USER_INFO = "user_info"
    const val MMKV_USER_APP_CONFIG_INFO = "app_config_info"
    const val MMKV_USER_FIRST_UPDATE_LOG = "first_update_log"
    const val MMKV_USER_FIRST_START_APP = "first_start_app"
    const val MMKV_USER_VIP_SWITCH_CONFIG = "vip_switch"
    const val MMKV_RECEIVED_VOUCHER_DIALOG_IS_FIRST_START = "dialog_first" // 领取福利代金券弹窗是否是第一次开始
    // 隐私协议
    const val AGREEMENT_TYPE = "AGREEMENT_TYPE"
    /**
     * The three AGREEMENT_TYPE_ values are distinct, and each starts with the text of
     * AGREEMENT_TYPE itself.
     */
    const val AGREEMENT_TYPE_RENEWAL = "AGREEMENT_TYPE_RENEWAL"
    const val AGREEMENT_TYPE_USER = "AGREEMENT_TYPE_USER"
    const val AGREEMENT_TYPE_PRIVACY = "AGREEMENT_TYPE_PRIVACY"
    // h5 url
    const val NAME_H5_URI = "h5_uri"
    // 是否h5支付
    const val NAME_IS_H5_PAY_URL = "h5_pay_url"
    // h5 支付 状态
    const val NAME_H5_PAY_STATE = "h5_pay_state"
    // 用户账号状态
    const val NAME_USER_ACCOUNT_STATE = "user_account_state"
}

/*
 * Gathers the shared values the app keys on: backend paths for the account calls in ApiService,
 * MMKV keys read and written by GlobalCache, names and values passed between pages, scan category
 * tags, list row types, MIME type lists per media kind, scan directories relative to the storage
 * root, page and agreement types, payment types and event codes. Nearly all of these are const
 * strings or ints compiled into each caller. The MIME lists are ArrayList instances built once
 * when the object is first used, and sIsScanning is the only mutable field.
 */
package dou.yin.one.common

/**
 * A Kotlin object has one instance, set up on first access, which is when the MIME lists and
 * sIsScanning get their values; const members are inlined at each use and do not trigger that
 * setup.
 */
object Constants {

    const val WX_APP_ID = "YOUR_WX_APP_ID"

    const val HTTP_CODE_0 = 0

    /**
     * api
     */

    /**
     * 访客登录
     */
    const val API_VISITOR_LOGIN = "/api/account/registerOrLoginByUUID"

    /**
     * 用户注册
     */
    const val API_USER_REGISTER = "/api/account/registerByApp"

    /**
     * 用户登录
     */
    const val API_USER_LOGIN = "/api/account/loginByApp"

    /**
     * 绑定账号
     */
    const val API_BINDING_ACCOUNT = "/api/account/bindAccount"


    /**
     * 数据存储
     */

    /**
     * 用户信息
     */
    const val MMKV_USER_INFO = "user_info"

    /**
     * 用户Token
     */
    const val MMKV_USER_TOKEN = "token"

    /**
     *是否是首次进入APP
     */
    const val MMKV_USER_FIRST_START_APP = "first_start_app"


    /**
     *1、仅第一次的时候弹框。
     */
    const val MMKV_RECEIVED_VOUCHER_DIALOG_IS_FIRST_START = "dialog_first"


    /**
     *APP配置的信息。
     */
    const val MMKV_USER_APP_CONFIG_INFO = "app_config_info"



    /**
     *支付开关配置的信息。
     */
    const val MMKV_USER_VIP_SWITCH_CONFIG = "vip_switch"


    /**
     * 路由和Key
     */
    const val NAME_FIND_TYPE = "find_type"
    /**
     * Key for a path passed alongside NAME_FIND_TYPE. The search category tags follow, and each is
     * a distinct string, so a receiver can branch on it with equals or a when.
     */
    const val NAME_FIND_FILE_PATH = "file_path"


    //******************************************搜索种类******************************************//
    /**
     * 最近刷新扫描目录
     */
    const val FILE_SCANNING = "FILE_SCANNING"

    /**
     * 微信搜索图片目录
     */
    const val FIND_WECHAT_IMG = "WECHAT_IMG"

    /**
     * 微信搜索视频目录
     */
    const val FIND_WECHAT_VIDEO = "WECHAT_VIDEO"

    /**
     * 微信搜索文档目录
     */
    const val FIND_WECHAT_DOC = "WECHAT_DOC"

    /**
     * 微信搜索音频目录
     */
    const val FIND_WECHAT_AUDIO = "WECHAT_AUDIO"

    /**
     * QQ搜索图片目录
     */
    const val FIND_QQ_IMG = "QQ_IMG"

    /**
     * QQ搜索视频目录
     */
    const val FIND_QQ_VIDEO = "QQ_VIDEO"

    /**
     * QQ搜索文档目录
     */
    const val FIND_QQ_DOC = "QQ_DOC"

    /**
     * QQ搜索音频目录
     */
    const val FIND_QQ_AUDIO = "QQ_AUDIO"

    /**
     *全盘搜索所有的目录
     */
    const val FIND_FILE = "FILE"

    /**
     * 全盘搜索文档目录
     */
    const val FIND_DOC_OTHER = "DOC_OTHER"

    /**
     * 全盘搜索视频目录
     */
    const val FIND_VIDEO = "VIDEO"

    /**
     * 全盘搜索其他视频目录
     */
    const val FIND_VIDEO_OTHER = "VIDEO_OTHER"

    /**
     * 全盘搜索录音目录
     */
    const val FIND_RECORDER_AUDIO = "RECORDER_AUDIO"

    /**
     * 全盘搜索其他音频目录
     */
    const val FIND_AUDIO_OTHER = "AUDIO_OTHER"

    /**
     * 全盘搜索音频目录
     */
    const val FIND_AUDIO = "AUDIO"

    /**
     * 全盘搜索图片目录
     */
    const val FIND_PICTURE = "PICTURE"

    /**
     * 全盘搜索所有图片目录
     */
    const val FIND_ALL_PICTURE = "ALL_PICTURE"

    /**
     * 全盘搜索相机视频目录
     */
    const val FIND_ALBUM_VIDEO = "ALBUM_VIDEO"
    //******************************************搜索种类******************************************//


    /**
     *列表条目类型
     */
    const val ITEM_TYPE_HEAD = 0     //标头
    /**
     * Row types run from 0 to 4 with no gaps or repeats. A view type must map to exactly one
     * layout, so a new row kind needs its own unused number.
     */
    const val ITEM_TYPE_PICTURE = 1        //图片
    const val ITEM_TYPE_VIDEO = 2        //视频
    const val ITEM_TYPE_AUDIO = 3        //音频
    const val ITEM_TYPE_FILE = 4        //文件



    /**
     *文档类型
     */
    val MIMETYPES_DOCUMENT = arrayListOf(
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",  //.pptx
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",    //.docx
        "application/vnd.ms-excel",   //.xls
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",  //.xlsx
        "application/pdf",  //.pdf
        "application/msword", //.doc
        "application/kswps", //.wps
        "application/vnd.ms-powerpoint",//.ppt
        "text/plain", //.txt
        "text/javascript",    //.js
        "text/css", //.css
        "text/html", //.html
        "text/xml",  //.xml
        "text/x-vcard" //.vcard
    )

    /**
     *文本类型
     */
    val MIMETYPES_TEXT = arrayListOf(
        "text/plain", //.txt
        "text/javascript",  //.js
        "text/css",   //.css
        "text/html",  //.html
        "text/xml",  //.xml
        "text/x-vcard" //.vcard
    )

    /**
     *图片类型
     */
    val MIMETYPES_IMAGE = arrayListOf(
        "image/jpeg",   //.jpeg .jpg .jpe
        "image/png", //.png
        "image/webp" //.webp
    )

    /**
     *文件类型
     */
    val MIMETYPES_ARCHIVE = arrayListOf(
        "application/x-gzip",  //.gz
        "application/zip", //.zip
        "application/x-7z-compressed", //.7z
        "application/rar",   //.rar
        "application/x-tar",    //.tar
        "application/kset",//.et
        "application/ksdps",//.dps
        "application/x-photoshop",   //.psd
        "application/x-coreldraw",  //.cdr
        "application/x-shockwave-flash", //.swf
        "application/x-javascript", //.js
        "application/xhtml+xml",    //.xht      .xhtml
        "application/x-httpd-php",  //.php
        "application/vnd.android.package-archive"   //.apk
    )

    /**
     *视频类型
     */
    val MIMETYPES_VIDEO = arrayListOf(
        "video/mp4", //.mp4
        "video/3gpp",    //.3gpp    .3gp
        "video/vnd.mpegurl", //.m3u8
        "video/x-m4v",   //.m4v
        "video/quicktime",  //.quicktime    .mov
        "video/mpeg"    //.mpg  .mpeg
    )

    /**
     *音频类型
     */
    val MIMETYPES_AUDIO = arrayListOf(
        "audio/mpeg",   //.mp2 .mp3 .mpga .ram
        "audio/midi",   //.mid .midi
        "audio/x-wav",  //.wav
        "audio/ogg",    //.ogg
        "audio/amr",   //.amr
        "audio/3gpp",   //.3gpp - audio only
        "audio/flac",    //.flac
        "audio/mp4a-latm",  //.aac
        "audio/x-mpegurl"   //.m3u
    )


    /**
     * 文件扫描路径
     */

    /**
     * 媒体存储根目
     */
    const val STORAGE_ROOT_PATH = "/storage/emulated/0/"

    /**
     * 微信新目录
     */
    const val WECHAT_NEW_FILE_PATH = "Tencent/MicroMsg/WeiXin"

    /**
     * 微信老目录
     */
    const val WECHAT_OLD_FILE_PATH = "Tencent/MicroMsg/Download"

    /**
     * 微信发的图片和视频的最新目录
     */
    const val WECHAT_LATEST_FILE_PATH = "Pictures/WeiXin/"

    /**
     * 微信图片和视频的目录
     */
    const val WECHAT_IMG_AND_VIDEO_PATH = "Pictures/WeiXin/"


    /**
     * 微信文档和音频的目录
     */
    const val WECHAT_DOC_AND_AUDIO_PATH = "Download/WeiXin/"

    /**
     * 手机QQ 的图片 发送到对话获取到的图片 路径
     */
    const val QQ_IMAGE_FILE_PATH = "Tencent/QQ_Images/"

    /**
     * 微信安卓数据目录
     */
    const val WECHAT_ANDROID_DATA_PATH = "com.tencent.mm/MicroMsg/Download/"

    /**
     *QQ安卓数据目录
     */
    const val QQ_ANDROID_DATA_PATH = "com.tencent.mobileqq/Tencent/QQfile_recv/"

    /**
     * QQ老文件目录
     */
    const val QQ_OLD_FILE_PATH = "Tencent/QQfile_recv/"

    /**
     *  手机自带录音文件
     */
    const val RECORDER_AUDIO_PATH = "Music/Recordings/Standard Recordings/"

    /**
     * 手机相机视频和照片路径
     */
    const val ALBUM_VIDEO_AND_IMG_PATH = "DCIM/Camera/"

    /**
     * These package data folders are relative to STORAGE_ROOT_PATH, like the scan paths above, but
     * have no trailing slash. STORAGE_ROOT_PATH + WECHAT_PKG_PATH names the folder itself, so a
     * child path needs a '/' added. WECHAT_ANDROID_DATA_PATH and QQ_ANDROID_DATA_PATH instead
     * begin at the package name, so they sit under 'Android/data/' rather than directly under the
     * root.
     */
    const val WECHAT_PKG_PATH = "Android/data/com.tencent.mm"
    const val QQ_PKG_PATH = "Android/data/com.tencent.mobileqq"
    const val QQ_MTT_PKG_PATH = "Android/data/com.tencent.mtt"

    /**
     * 传入页面值
     */
    const val NAME_H5_URI = "h5_uri"
    /**
     * NAME_PICTURE_PATH and NAME_PICTURE_TYPE use their own names as key strings. The sender and
     * the receiver must both use these constants for the lookup to match.
     */
    const val NAME_PICTURE_PATH = "NAME_PICTURE_PATH"
    const val NAME_PICTURE_TYPE = "NAME_PICTURE_TYPE"
    const val NAME_USER_ACCOUNT_STATE = "user_account_state"

    /**
     * 传入页面值
     */
    const val VALUE_USER_CANCEL_ACCOUNT = "cancel_account"
    /**
     * The register, login, bind and exit values are distinct lower-case strings. A receiver tells
     * them apart by string equality, so no two of them may ever share a value.
     */
    const val VALUE_REGISTER = "register"           //注册
    const val VALUE_LOGIN = "login"                 //登录
    const val VALUE_BIND_ACCOUNT = "bind_account"   //绑定账号
    const val VALUE_EXIT_ACCOUNT = "exit_account"   //退出账号


    /**
     * The only mutable member. It starts true when Constants is first set up and lives in memory
     * only, so it returns to true on every process start, unlike the MMKV-backed flags in
     * GlobalCache.
     */
    var sIsScanning = true

    /**
     *页面类型
     */
    //证件照精修
    const val PHOTO_PROCESSING = "PHOTO_PROCESSING"

    //证件照
    const val CERTIFICATE_PHOTO = "CERTIFICATE_PHOTO"

    //一键上色
    const val PHOTO_COLORING = "PHOTO_COLORING"


    //图片修复
    const val REPAIR_PHOTOS = "REPAIR_PHOTOS"


    //账号管理
    const val ACCOUNT_MANAGEMENT = "ACCOUNT_MANAGEMENT"


    //客户反馈
    const val CUSTOMER_FEEDBACK = "CUSTOMER_FEEDBACK"


    //更多设置
    const val MORE_SETTINGS = "MORE_SETTINGS"


    //用户协议，隐私政策等
    const val AGREEMENT = "AGREEMENT"


    //权益管理
    const val RIGHTS_MANAGEMENT = "RIGHTS_MANAGEMENT"


    /**
     * AGREEMENT_TYPE is a key, and the three AGREEMENT_TYPE_* strings read as values for it. Each
     * value is prefixed with the key name, so the values stay distinct from the key and from one
     * another.
     */
    const val AGREEMENT_TYPE = "AGREEMENT_TYPE"
    const val AGREEMENT_TYPE_USER = "AGREEMENT_TYPE_USER"
    const val AGREEMENT_TYPE_PRIVACY = "AGREEMENT_TYPE_PRIVACY"
    const val AGREEMENT_TYPE_RENEWAL = "AGREEMENT_TYPE_RENEWAL"


    /**
     * 支付方式和EventBus的Code值
     */
    const val FUNCTION_TYPE = "FUNCTION_TYPE"
    /**
     * The two PAY_TYPE_* values match the two payment-info calls in ApiService, getWechatPayInfo
     * and getAliPayInfo.
     */
    const val PAY_TYPE_ALIPAY = "PAY_TYPE_ALIPAY"
    const val PAY_TYPE_WECHAT = "PAY_TYPE_WECHAT"
    /**
     * Event codes: one for each payment outcome, plus SPECIFY_POSITION and a default. The sender
     * and the subscriber match on these strings, so each must stay unique.
     */
    const val EVENT_BUS_CODE_SPECIFY_POSITION = "SPECIFY_POSITION"
    const val EVENT_BUS_CODE_PAY_SUCCESS = "PAY_SUCCESS"
    const val EVENT_BUS_CODE_PAY_CANCEL = "PAY_CANCEL"
    const val EVENT_BUS_CODE_PAY_ERROR = "PAY_ERROR"
    const val EVENT_BUS_CODE_PAY_DEFAULT = "PAY_DEFAULT"


}

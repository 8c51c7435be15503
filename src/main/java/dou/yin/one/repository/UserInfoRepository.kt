/*
 * Forwards each request to the ApiService method of the same name, through a service that
 * RetrofitManager.create builds again on every call. Each method returns whatever that service
 * method returns. Nothing here keeps state or handles errors, so callers own threading and
 * failures. Only createOrder shapes its request itself; the others pass their bean through or take
 * no arguments.
 */
package dou.yin.one.repository

import com.fast.mvvm.base.BaseModel

import dou.yin.one.api.ApiService
import dou.yin.one.common.RetrofitManager
import dou.yin.one.entity.CertificatePhotoBean
import dou.yin.one.entity.PhotoRepaiBean
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.entity.VipCenterBean

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserInfoRepository : BaseModel() {


    /**
     * The bean is passed on unchanged as the request argument, and the other bean-taking methods
     * follow the same pattern.
     */
    fun userRegister(userInfoBean: UserInfoBean) =
        RetrofitManager.create(ApiService::class.java)
            .userRegister(userInfoBean)

    /**
     * Takes nothing from the caller; any other request data must come from how RetrofitManager
     * builds the service.
     */
    fun cancelAccount() =
        RetrofitManager.create(ApiService::class.java)
            .cancelAccount()

    fun feedback(userInfoBean: UserInfoBean) =
        RetrofitManager.create(ApiService::class.java)
            .feedback(userInfoBean)

    //用户登录
    fun userLogin(userInfoBean: UserInfoBean) =
        RetrofitManager.create(ApiService::class.java)
            .userLogin(userInfoBean)

    //通过设备唯一标识注册或登陆
    fun registerOrLoginByUUID(userInfoBean: UserInfoBean) =
        RetrofitManager.create(ApiService::class.java)
            .registerOrLoginByUUID(userInfoBean)

    /**
     * Sends the bean as given, unlike createOrder, which uploads a file.
     */
    fun certificatePhoto(certificatePhotoBean: CertificatePhotoBean) =
        RetrofitManager.create(ApiService::class.java)
            .certificatePhoto(certificatePhotoBean)

    /**
     * Builds a multipart form with three parts. The file goes under "file" with its own name and a
     * multipart/form-data media type, "type" holds the literal "{}", and "checkFace" is "false".
     * The body reads the file only when it is written, so the file must still exist when the
     * request is sent.
     */
    fun createOrder(file: File) =
        RetrofitManager.create(ApiService::class.java)
            .createOrder(
                MultipartBody.Builder()
                    .addFormDataPart(
                        "file", file.name,
                        file.asRequestBody("multipart/form-data".toMediaType())
                    ).addFormDataPart(
                        "type",
                        "{}"
                    ).addFormDataPart(
                        "checkFace",
                        "false"
                    ).setType(MultipartBody.FORM).build()
            )

    /**
     * Passes no order identifier from the caller.
     */
    fun deleteOrder() =
        RetrofitManager.create(ApiService::class.java)
            .deleteOrder()

    // 图片修复
    fun photoRepair(photoRepaiBean: PhotoRepaiBean) =
        RetrofitManager.create(ApiService::class.java)
            .photoRepair(photoRepaiBean)

    // 图片上色
    fun photoColoring(photoRepaiBean: PhotoRepaiBean) =
        RetrofitManager.create(ApiService::class.java)
            .photoColoring(photoRepaiBean)

    //获取用户信息
    fun getUserInfo() =
        RetrofitManager.create(ApiService::class.java)
            .getUserInfo()

    // 下载文件
    fun downloadFile(uri:String) =
        RetrofitManager.create(ApiService::class.java)
            .downloadFile(uri)

    // 获取支付宝支付信息
    fun getAliPayInfo(vipCenterBean: VipCenterBean) =
        RetrofitManager.create(ApiService::class.java)
            .getAliPayInfo(vipCenterBean)

    /**
     * A no-argument query forwarded unchanged, like getUserInfo and getAppConfigInfo.
     */
    fun getTheNumberOfProducts() =
        RetrofitManager.create(ApiService::class.java)
            .getTheNumberOfProducts()

    //用户绑定登录账号
    fun userBindAccount(userInfoBean: UserInfoBean) =
        RetrofitManager.create(ApiService::class.java)
            .userBindAccount(userInfoBean)

    //获取应用配置信息
    fun getAppConfigInfo() =
        RetrofitManager.create(ApiService::class.java)
            .getAppConfigInfo()

    //获取会员开关状态
    fun getVipSwitchState() =
        RetrofitManager.create(ApiService::class.java)
            .getVipSwitchState()

    //获取微信支付参数
    fun getWechatPayInfo(vipCenterBean: VipCenterBean) =
        RetrofitManager.create(ApiService::class.java)
            .getWechatPayInfo(vipCenterBean)


}

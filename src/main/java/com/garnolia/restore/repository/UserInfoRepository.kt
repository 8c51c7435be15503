/*
 * Wraps the remote API for accounts, orders, payments, photo processing and ad-platform event
 * uploads. Every method obtains an ApiService through RetrofitManager.create and forwards its
 * argument, so each call returns whatever ApiService declares for it; only createOrder states its
 * type, a Flow of BaseResult. Three uploads build an absolute URL per call, getOrderInfo wraps its
 * id in an Order, and createOrder assembles a multipart body from a file. The remaining methods
 * pass their beans through unchanged.
 */
package com.garnolia.restore.repository

import com.fast.mvvm.base.BaseModel
import com.garnolia.restore.api.ApiService
import com.garnolia.restore.common.RetrofitManager
import com.garnolia.restore.common.base.BaseResult
import dou.yin.one.entity.CertificatePhotoBean
import com.garnolia.restore.entity.H5Pay
import com.garnolia.restore.entity.Order
import dou.yin.one.entity.OrderInfoBean
import dou.yin.one.entity.PhotoRepaiBean
import com.garnolia.restore.entity.UploadActiveDataBean
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.entity.VipCenterBean

import java.io.File

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds no fields of its own. RetrofitManager.create is called again on every method call, so any
 * sharing of clients happens inside RetrofitManager.
 */
class UserInfoRepository : BaseModel() {
    fun getUserInfo() = RetrofitManager.create(ApiService::class.java).getUserInfo()
    fun registerOrLoginByUUID(userInfoBean: UserInfoBean) = RetrofitManager.create(ApiService::class.java).registerOrLoginByUUID(userInfoBean)
    fun getTheNumberOfProducts() = RetrofitManager.create(ApiService::class.java).getTheNumberOfProducts()
    fun getAppConfigInfo() = RetrofitManager.create(ApiService::class.java).getAppConfigInfo()
    fun uploadOppoData(data: UploadActiveDataBean) = RetrofitManager.create(ApiService::class.java).uploadOppoData(data)
    /**
     * These three event uploads pass an absolute endpoint URL with each call. The system property
     * app.server.url, when set, replaces the host.
     */
    fun uploadViVoData(data: UploadActiveDataBean) = RetrofitManager.create(ApiService::class.java).uploadViVoData((System.getProperty("app.server.url") ?: "https://app-data.example/") + "api/vivo/eventUp",data)
    /**
     * Follows the same URL rule as the vivo upload, using the api/tencent/eventUp path.
     */
    fun uploadGuangdiantongData(data: UploadActiveDataBean) = RetrofitManager.create(ApiService::class.java).uploadGuangdiantongData((System.getProperty("app.server.url") ?: "https://app-data.example/") + "api/tencent/eventUp",data)
    fun uploadDouyinData(data: UploadActiveDataBean) = RetrofitManager.create(ApiService::class.java).uploadDouyinData((System.getProperty("app.server.url") ?: "https://app-data.example/") + "api/juliang/eventUp",data)
    fun getWechatPayInfo(vipCenterBean: VipCenterBean) = RetrofitManager.create(ApiService::class.java).getWechatPayInfo(vipCenterBean)
    fun getAliPayInfo(vipCenterBean: VipCenterBean) = RetrofitManager.create(ApiService::class.java).getAliPayInfo(vipCenterBean)
    /**
     * uri goes straight to ApiService.downloadFile, which decides how it is resolved against the
     * base URL.
     */
    fun downloadFile(uri:String) = RetrofitManager.create(ApiService::class.java).downloadFile(uri)

    /**
     * The raw id is wrapped in an Order bean before it is sent.
     */
    fun getOrderInfo(orderId:Int) = RetrofitManager.create(ApiService::class.java).getOrderInfo(Order(orderId))

    fun createOrder(file: File): Flow<BaseResult<OrderInfoBean>> {
        // asRequestBody reads the file when OkHttp writes the request body, not here, so the file
        // must still exist at that point.
        val reqFile = file.asRequestBody("multipart/form-data".toMediaType())
        // Sends three form fields: the file under "file" with its own name, "type" as the literal
        // "{}" and "checkFace" as "false"; setType(FORM) makes the body multipart/form-data.
        val body: MultipartBody = MultipartBody.Builder()
            .addFormDataPart("file", file.name, reqFile)
            .addFormDataPart("type", "{}")
            .addFormDataPart("checkFace", "false")
            .setType(MultipartBody.FORM)
            .build()
        return RetrofitManager.create(ApiService::class.java).createOrder(body)
    }

    fun photoColoring(photoRepaiBean:PhotoRepaiBean) = RetrofitManager.create(ApiService::class.java).photoColoring(photoRepaiBean)

    fun getVipSwitchState() = RetrofitManager.create(ApiService::class.java).getVipSwitchState()
    fun getWechatH5PayInfo(h5Pay: H5Pay) = RetrofitManager.create(ApiService::class.java).getWechatH5PayInfo(h5Pay)
    fun certificatePhoto(certificatePhotoBean: CertificatePhotoBean) = RetrofitManager.create(ApiService::class.java).certificatePhoto(certificatePhotoBean)
    fun photoRepair(photoRepaiBean:PhotoRepaiBean) = RetrofitManager.create(ApiService::class.java).photoRepair(photoRepaiBean)
    /**
     * deleteOrder and cancelAccount take no arguments, so this class does not choose which order
     * or account they act on; any identity must come from how ApiService or RetrofitManager builds
     * the request.
     */
    fun deleteOrder() = RetrofitManager.create(ApiService::class.java).deleteOrder()
    fun cancelAccount() = RetrofitManager.create(ApiService::class.java).cancelAccount()
    fun feedback(userInfoBean:UserInfoBean) = RetrofitManager.create(ApiService::class.java).feedback(userInfoBean)
    fun userLogin(userInfoBean:UserInfoBean) = RetrofitManager.create(ApiService::class.java).userLogin(userInfoBean)
    fun userRegister(userInfoBean:UserInfoBean) = RetrofitManager.create(ApiService::class.java).userRegister(userInfoBean)
    fun userBindAccount(userInfoBean:UserInfoBean) = RetrofitManager.create(ApiService::class.java).userBindAccount(userInfoBean)
}

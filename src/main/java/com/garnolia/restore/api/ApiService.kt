/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface: account login, registration,
 * binding and deletion, app and VIP configuration, product payment info, order handling, ad
 * activation uploads, and server-side photo repair, colouring and ID-photo making. Every method
 * returns a Flow, and all but downloadFile wrap their payload in BaseResult. downloadFile returns
 * the raw Response and is marked @Streaming, so Retrofit does not read the whole body into memory
 * before handing it over. Retrofit has no built-in support for Flow return types, so the Retrofit
 * instance that creates this interface needs a call adapter factory for Flow.
 */
package com.garnolia.restore.api

import com.garnolia.restore.common.base.BaseResult
import com.garnolia.restore.entity.AliPayInfoBean
import dou.yin.one.entity.AppConfigInfoBean
import dou.yin.one.entity.CertificatePhotoBean
import com.garnolia.restore.entity.H5Pay
import com.garnolia.restore.entity.Order
import dou.yin.one.entity.OrderInfoBean
import dou.yin.one.entity.PhotoRepaiBean
import com.garnolia.restore.entity.UploadActiveDataBean
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.entity.VipCenterBean
import com.garnolia.restore.entity.VipConfigBean

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

import retrofit2.Response

interface ApiService {

    /**
     * 下载文件
     */
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Flow<Response<ResponseBody>>

    /**
     * 获取 VIP 开关入口状态
     */
    @GET("/api/app/vipSwitch")
    fun getVipSwitchState(): Flow<BaseResult<VipConfigBean>>

    /**
     * 获取 会员 商品 数量
     */
    @GET("/api/product/list")
    fun getTheNumberOfProducts(): Flow<BaseResult<VipCenterBean>>

    /**
     * 获取 微信会员支付信息。
     */
    @POST("/api/product/getWechatAppPayInfo")
    fun getWechatPayInfo(@Body vipCenterBean: VipCenterBean): Flow<BaseResult<VipCenterBean>>

    /**
     * 获取 H5 微信会员支付信息。
     */
    @POST("/api/product/getWechatH5PayInfo")
    fun getWechatH5PayInfo(@Body h5Pay: H5Pay): Flow<BaseResult<H5Pay>>

    /**
     * 获取 支付宝 会员 支付 信息。
     */
    @POST("/api/product/getAlipayAppPayInfo")
    fun getAliPayInfo(@Body vipCenterBean: VipCenterBean): Flow<BaseResult<AliPayInfoBean>>

    /**
     * 获取 商 品 订 单 的 详 细 信 息 。
     */
    @POST("/api/product/getOrderInfo")
    fun getOrderInfo(@Body body: Order): Flow<BaseResult<Order>>

    /**
     * 获取 app config info
     */
    @GET("/api/app/info")
    fun getAppConfigInfo(): Flow<BaseResult<AppConfigInfoBean>>

    /**
     * 注销账号
     */
    @POST("/api/account/delete")
    fun cancelAccount(): Flow<BaseResult<UserInfoBean>>

    /**
     * 获取用户信息
     */
    @GET("/api/account/info")
    fun getUserInfo(): Flow<BaseResult<UserInfoBean>>

    /**
     * 反馈
     */
    @POST("/api/app/feedback")
    fun feedback(@Body userInfoBean: UserInfoBean): Flow<BaseResult<UserInfoBean>>

    /**
     * 用户登录
     */
    @POST("/api/account/loginByApp")
    fun userLogin(@Body userInfoBean: UserInfoBean): Flow<BaseResult<UserInfoBean>>

    /**
     * 用户注册
     */
    @POST("/api/account/registerByApp")
    fun userRegister(@Body userInfoBean: UserInfoBean): Flow<BaseResult<UserInfoBean>>

    /**
     * 游客登录
     */
    @POST("/api/account/registerOrLoginByUUID")
    fun registerOrLoginByUUID(@Body userInfoBean: UserInfoBean): Flow<BaseResult<UserInfoBean>>

    /**
     * 账号绑定
     */
    @POST("/api/account/bindAccount")
    fun userBindAccount(@Body userInfoBean: UserInfoBean): Flow<BaseResult<UserInfoBean>>

    /**
     * oppo 广告上报
     */
    @POST("/api/app/oppoUpload")
    fun uploadOppoData(@Body uploadActiveDataBean: UploadActiveDataBean): Flow<BaseResult<UploadActiveDataBean>>

    /**
     * vivo 广告上报
     */
    @POST
    fun uploadViVoData(
        @Url uri: String,
        @Body uploadActiveDataBean: UploadActiveDataBean
    ): Flow<BaseResult<UploadActiveDataBean>>

    /**
     * 抖音广告上报
     */
    @POST
    fun uploadDouyinData(
        @Url uri: String,
        @Body uploadActiveDataBean: UploadActiveDataBean
    ): Flow<BaseResult<UploadActiveDataBean>>

    /**
     * 广点通广告上报
     */
    @POST
    fun uploadGuangdiantongData(
        @Url uri: String,
        @Body uploadActiveDataBean: UploadActiveDataBean
    ): Flow<BaseResult<UploadActiveDataBean>>

    /**
     * 照片修复
     */
    @POST("/api/image/baiduImageDefinitionEnhance")
    fun photoRepair(@Body photoRepaiBean: PhotoRepaiBean): Flow<BaseResult<PhotoRepaiBean>>

    /**
     * 照片上色
     */
    @POST("/api/image/baiduImageColourize")
    fun photoColoring(@Body photoRepaiBean: PhotoRepaiBean): Flow<BaseResult<PhotoRepaiBean>>

    /**
     * 证件照制作
     */
    @POST("/api/image/aliImageIdPhotoMake")
    fun certificatePhoto(@Body certificatePhotoBean: CertificatePhotoBean): Flow<BaseResult<PhotoRepaiBean>>
    /**
     * H5 创建支付订单
     */
    @POST("/api/image/createOrder")
    fun createOrder(@Body requestBody: RequestBody):Flow<BaseResult<OrderInfoBean>>
    /**
     * H5 删除订单
     */
    @POST("/api/image/deleteOrder")
    fun deleteOrder():Flow<BaseResult<UserInfoBean>>

}

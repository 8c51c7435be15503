/*
 * Declares the Retrofit endpoints of the app's backend: account login, registration, binding, info
 * and deletion, app configuration, image orders and processing, feedback, the product list,
 * payment info and the payment switch. Each call returns a Flow, and most wrap their payload in
 * BaseResult. The account paths come from Constants because annotation arguments must be
 * compile-time constants, while the other paths are literals. User info, app config and the
 * payment switch results are the same types that GlobalCache stores.
 */
package dou.yin.one.api

import dou.yin.one.common.Constants
import com.garnolia.restore.common.base.BaseResult
import dou.yin.one.entity.AliPayInfoBean
import dou.yin.one.entity.AppConfigInfoBean
import dou.yin.one.entity.CertificatePhotoBean
import dou.yin.one.entity.OrderInfoBean
import dou.yin.one.entity.PhotoRepaiBean
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.entity.VipCenterBean
import dou.yin.one.entity.VipConfigBean

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Every path here starts with '/', so Retrofit resolves it against the host of the base URL and
 * drops any path that the base URL itself carries.
 */
interface ApiService {


    /**
     * 访客登录
     */
    @POST(Constants.API_VISITOR_LOGIN)
    fun registerOrLoginByUUID(@Body userInfoBean: UserInfoBean): Flow<BaseResult<UserInfoBean>>


    /**
     * 用户注册
     */
    @POST(Constants.API_USER_REGISTER)
    fun userRegister(@Body userInfoBean: UserInfoBean): Flow<BaseResult<UserInfoBean>>


    /**
     * 用户登录
     */
    @POST(Constants.API_USER_LOGIN)
    fun userLogin(@Body userInfoBean: UserInfoBean): Flow<BaseResult<UserInfoBean>>


    /**
     * 绑定账号
     */
    @POST(Constants.API_BINDING_ACCOUNT)
    fun userBindAccount(@Body userInfoBean: UserInfoBean): Flow<BaseResult<UserInfoBean>>


    @GET("/api/account/info")
    fun getUserInfo(): Flow<BaseResult<UserInfoBean>>

    @GET("/api/app/info")
    fun getAppConfigInfo(): Flow<BaseResult<AppConfigInfoBean>>


    /**
     * 创建订单
     * @param requestBody
     */
    @POST("/api/image/createOrder")
    fun createOrder(@Body requestBody: RequestBody): Flow<BaseResult<OrderInfoBean>>


    /**
     * 删除订单
     */
    @POST("/api/image/deleteOrder")
    fun deleteOrder(): Flow<BaseResult<UserInfoBean>>


    /**
     * 图片上色
     */
    @POST("/api/image/baiduImageColourize")
    fun photoColoring(@Body photoRepaiBean: PhotoRepaiBean): Flow<BaseResult<PhotoRepaiBean>>


    /**
     * 图片修复
     */
    @POST("/api/image/baiduImageStretchRestore")
    fun photoRepair(@Body photoRepaiBean: PhotoRepaiBean): Flow<BaseResult<PhotoRepaiBean>>


    /**
     *证件照制作
     */
    @POST("/api/image/aliImageIdPhotoMake")
    fun certificatePhoto(@Body certificatePhotoBean: CertificatePhotoBean): Flow<BaseResult<PhotoRepaiBean>>


    /**
     * 反馈意见
     */
    @POST("/api/app/feedback")
    fun feedback(@Body userInfoBean: UserInfoBean): Flow<BaseResult<UserInfoBean>>


    /**
     *注销账号
     */
    @POST("/api/account/delete")
    fun cancelAccount(): Flow<BaseResult<UserInfoBean>>


    /**
     * 获取会员配置
     */
    @GET("/api/product/list")
    fun getTheNumberOfProducts(): Flow<BaseResult<VipCenterBean>>

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Flow<Response<ResponseBody>>

    /**
     * 获取微信支付信息
     */
    @POST("/api/product/getWechatAppPayInfo")
    fun getWechatPayInfo(@Body vipCenterBean: VipCenterBean): Flow<BaseResult<VipCenterBean>>


    /**
     * 获取支付宝支付信息
     */
    @POST("/api/product/getAlipayAppPayInfo")
    fun getAliPayInfo(@Body vipCenterBean: VipCenterBean): Flow<BaseResult<AliPayInfoBean>>


    /**
     * 获取支付开关状态
     */
    @GET("/api/app/vipSwitch")
    fun getVipSwitchState( ): Flow<BaseResult<VipConfigBean>>

}

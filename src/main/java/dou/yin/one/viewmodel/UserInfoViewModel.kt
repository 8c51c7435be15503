/*
 * Serves screens that log in, register, pay and process photos. Each public method asks a lazily
 * created UserInfoRepository for a flow, usually passes it through asResponse and sometimes
 * bindLoading, and collects the result into a private MutableSharedFlow that the UI observes
 * through a read-only twin. Trigger methods return nothing, so results reach only whoever is
 * subscribed to the matching public flow. The flows keep no replay and no buffer, so a screen must
 * start collecting before it calls the method or the value is lost. The repository is the only
 * state the methods share, and no result is stored here.
 */
package dou.yin.one.viewmodel

import com.fast.mvvm.base.BaseViewModel
import com.fast.mvvm.ext.asResponse
import com.fast.mvvm.ext.bindLoading

import dou.yin.one.entity.AliPayInfoBean
import dou.yin.one.entity.AppConfigInfoBean
import dou.yin.one.entity.CertificatePhotoBean
import dou.yin.one.entity.OrderInfoBean
import dou.yin.one.entity.PhotoRepaiBean
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.entity.VipCenterBean
import dou.yin.one.entity.VipConfigBean
import dou.yin.one.repository.UserInfoRepository

import java.io.File

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import okhttp3.ResponseBody

import retrofit2.Response

class UserInfoViewModel : BaseViewModel() {
    /**
     * by lazy builds the repository on first use under the default synchronized mode, so one
     * instance serves every method, and none is made if no method is ever called.
     */
    private val repository by lazy { UserInfoRepository() }

    //登录
    private val _userLogin = MutableSharedFlow<UserInfoBean>()
    /**
     * Every pair follows this pattern: the mutable flow stays private so only this class emits,
     * and the SharedFlow type lets screens collect but not emit. MutableSharedFlow() with defaults
     * keeps no replay, so a late subscriber sees only later results, and emit suspends until every
     * current subscriber has taken the value.
     */
    val userLogin: SharedFlow<UserInfoBean> = _userLogin

    //注册
    private val _userRegister = MutableSharedFlow<UserInfoBean>()
    val userRegister: SharedFlow<UserInfoBean> = _userRegister

    //绑定
    private val _userBindAccount = MutableSharedFlow<UserInfoBean>()
    val userBindAccount: SharedFlow<UserInfoBean> = _userBindAccount

    //快速登录
    private val _registerOrLoginByUUID = MutableSharedFlow<UserInfoBean>()
    val registerOrLoginByUUID: SharedFlow<UserInfoBean> = _registerOrLoginByUUID

    //注销账号
    private val _cancelAccount = MutableSharedFlow<UserInfoBean>()
    val cancelAccount: SharedFlow<UserInfoBean> = _cancelAccount

    //删除订单
    private val _deleteOrder = MutableSharedFlow<UserInfoBean>()
    val deleteOrder: SharedFlow<UserInfoBean> = _deleteOrder

    //反馈
    private val _feedback = MutableSharedFlow<UserInfoBean>()
    val feedback: SharedFlow<UserInfoBean> = _feedback

    //app配置信息
    private val _appConfig = MutableSharedFlow<AppConfigInfoBean>()
    /**
     * On the JVM this property's getter is getAppConfig() with no parameters, which is why the
     * method getAppConfig below needs a different JvmName.
     */
    val appConfig: SharedFlow<AppConfigInfoBean> = _appConfig

    //照片修复
    private val _photoRepair = MutableSharedFlow<PhotoRepaiBean>()
    val photoRepair: SharedFlow<PhotoRepaiBean> = _photoRepair

    //创建订单
    private val _createOrder = MutableSharedFlow<OrderInfoBean>()
    val createOrder: SharedFlow<OrderInfoBean> = _createOrder

    //上色
    private val _photoColoring = MutableSharedFlow<PhotoRepaiBean>()
    val photoColoring: SharedFlow<PhotoRepaiBean> = _photoColoring

    //证件照
    private val _certificatePhoto = MutableSharedFlow<PhotoRepaiBean>()
    val certificatePhoto: SharedFlow<PhotoRepaiBean> = _certificatePhoto

    //下载文件
    private val _downloadFile = MutableSharedFlow<Response<ResponseBody>>()
    /**
     * Unlike the other flows, this one carries the Retrofit Response itself, so collectors can
     * also check its status code and headers.
     */
    val downloadFile: SharedFlow<Response<ResponseBody>> = _downloadFile

    //获取剩余的可制作次数
    private val _numberOfProducts = MutableSharedFlow<VipCenterBean>()
    val numberOfProducts: SharedFlow<VipCenterBean> = _numberOfProducts

    //通过微信进行支付
    private val _wechatPlayInfo = MutableSharedFlow<VipCenterBean>()
    val wechatPlayInfo: SharedFlow<VipCenterBean> = _wechatPlayInfo

    //通过支付宝进行支付
    private val _aliPlayInfo = MutableSharedFlow<AliPayInfoBean>()
    /**
     * Alipay results arrive as AliPayInfoBean, while the WeChat result above reuses VipCenterBean,
     * so the two payment paths hand screens different types.
     */
    val aliPlayInfo: SharedFlow<AliPayInfoBean> = _aliPlayInfo

    //获取用户信息
    private val _userInfo = MutableSharedFlow<UserInfoBean>()
    /**
     * Its JVM getter getUserInfo() clashes with the method of the same name, hence the JvmName on
     * that method.
     */
    val userInfo: SharedFlow<UserInfoBean> = _userInfo

    //获取账号状态
    private val _vipState = MutableSharedFlow<VipConfigBean>()
    val vipState: SharedFlow<VipConfigBean> = _vipState

    /**
     * 注销
     */
    fun cancelAccount() {
        // collect(_cancelAccount) works because a MutableSharedFlow is itself a FlowCollector:
        // each upstream value is emitted into it, and collect stays suspended until the upstream
        // flow completes.
        launch {
            repository.cancelAccount()
                .asResponse()
                .bindLoading(this@UserInfoViewModel, "注销中...")
                .collect(_cancelAccount)
        }
    }

    /**
     * 证件照
     * @param certificatePhotoBean CertificatePhotoBean
     */
    fun certificatePhoto(certificatePhotoBean: CertificatePhotoBean) {
        launch {
            repository.certificatePhoto(certificatePhotoBean)
                .asResponse()
                .bindLoading(this@UserInfoViewModel, "人像识别中请勿退出...")
                .collect(_certificatePhoto)
        }
    }

    /**
     * 创建订单
     * @param file File
     */
    fun createOrder(file: File) {
        // There is no bindLoading step, unlike cancelAccount, so no loading message is shown; the
        // same holds for the payment, app config, product count, VIP state and user info requests.
        launch {
            repository.createOrder(file)
                .asResponse()
                .collect(_createOrder)
        }
    }

    /**
     * 删除订单
     */
    fun deleteOrder() {
        launch {
            repository.deleteOrder()
                .asResponse()
                .bindLoading(this@UserInfoViewModel, "删除中....")
                .collect(_deleteOrder)
        }
    }

    /**
     * 下载文件
     */
    fun downloadFile(uri: String) {
        launch {
            // There is no asResponse step here, so collectors of downloadFile receive the
            // Response<ResponseBody> wrapper rather than a bean. Reading the body is left to them.
            repository.downloadFile(uri)
                .bindLoading(this@UserInfoViewModel)
                .collect(_downloadFile)
        }
    }

    /**
     * 用户反馈
     * @param userInfoBean UserInfoBean 意见反馈
     */
    fun feedback(userInfoBean: UserInfoBean) {
        // This uses the bindLoading overload without a message text, as downloadFile and
        // registerOrLoginByUUID also do.
        launch {
            repository.feedback(userInfoBean)
                .asResponse()
                .bindLoading(this@UserInfoViewModel)
                .collect(_feedback)
        }
    }

    /**
     * 通过支付宝进行支付
     */
    fun getAliPayInfo(vipCenterBean: VipCenterBean) {
        launch {
            repository.getAliPayInfo(vipCenterBean)
                .asResponse()
                .collect(_aliPlayInfo)
        }
    }

    /**
     * 获取app配置信息
     */
    @JvmName("getAppConfig_2")
    fun getAppConfig() {
        // @JvmName renames this method to getAppConfig_2 in bytecode because the appConfig
        // property already compiles to getAppConfig(); without it the class would not compile.
        // Kotlin callers still write getAppConfig().
        launch {
            repository.getAppConfigInfo()
                .asResponse()
                .collect(_appConfig)
        }
    }

    /**
     * 获取用户可制作次数
     */
    fun getTheNumberOfProducts() {
        launch {
            repository.getTheNumberOfProducts()
                .asResponse()
                .collect(_numberOfProducts)
        }
    }

    /**
     * 获取账号设置状态
     */
    fun getVipSwitchState() {
        launch {
            repository.getVipSwitchState()
                .asResponse()
                .collect(_vipState)
        }
    }

    /**
     * 获取用户信息
     */
    @JvmName("getUserInfo_2")
    fun getUserInfo() {
        // This is the only pipeline where asResponse receives the view model itself; every other
        // one calls it with no argument.
        launch {
            repository.getUserInfo()
                .asResponse(this@UserInfoViewModel)
                .collect(_userInfo)
        }
    }

    /**
     * 通过微信进行支付
     * @param vipCenterBean VipCenterBean
     */
    fun getWechatPayInfo(vipCenterBean: VipCenterBean) {
        launch {
            repository.getWechatPayInfo(vipCenterBean)
                .asResponse()
                .collect(_wechatPlayInfo)
        }
    }

    /**
     * 照片上色
     * @param photoRepaiBean PhotoRepaiBean
     */
    fun photoColoring(photoRepaiBean: PhotoRepaiBean) {
        launch {
            // Calling this twice builds two pipelines that emit into the same _photoColoring flow,
            // and nothing here orders or drops either result, so a screen may see both.
            repository.photoColoring(photoRepaiBean)
                .asResponse()
                .bindLoading(this@UserInfoViewModel, "照片上色中请勿退出...")
                .collect(_photoColoring)
        }
    }

    /**
     * 修复照片
     * @param photoRepaiBean PhotoRepaiBean
     */
    fun photoRepair(photoRepaiBean: PhotoRepaiBean) {
        launch {
            repository.photoRepair(photoRepaiBean)
                .asResponse()
                .bindLoading(this@UserInfoViewModel, "照片修复中请勿退出...")
                .collect(_photoRepair)
        }
    }

    /**
     * 快速登录
     * @param userInfoBean UserInfoBean
     */
    fun registerOrLoginByUUID(userInfoBean: UserInfoBean) {
        launch {
            // Quick login and account login emit into separate flows even though both carry
            // UserInfoBean, so a screen must subscribe to the one that matches the method it
            // calls.
            repository.registerOrLoginByUUID(userInfoBean)
                .asResponse()
                .bindLoading(this@UserInfoViewModel)
                .collect(_registerOrLoginByUUID)
        }
    }

    /**
     * 绑定账号
     * @param userInfoBean UserInfoBean
     */
    fun userBindAccount(userInfoBean: UserInfoBean) {
        launch {
            repository.userBindAccount(userInfoBean)
                .asResponse()
                .bindLoading(this@UserInfoViewModel, "绑定中...")
                .collect(_userBindAccount)
        }
    }

    /**
     * 账号登录
     * @param userInfoBean UserInfoBean
     */
    fun userLogin(userInfoBean: UserInfoBean) {
        launch {
            repository.userLogin(userInfoBean)
                .asResponse()
                .bindLoading(this@UserInfoViewModel, "登录中...")
                .collect(_userLogin)
        }
    }

    /**
     * 注册账号
     * @param userInfoBean UserInfoBean
     */
    fun userRegister(userInfoBean: UserInfoBean) {
        launch {
            repository.userRegister(userInfoBean)
                .asResponse()
                .bindLoading(this@UserInfoViewModel, "注册中...")
                .collect(_userRegister)
        }
    }

}

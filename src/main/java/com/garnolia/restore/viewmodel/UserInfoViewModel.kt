/*
 * Turns each repository request into a call that returns nothing, plus a read-only SharedFlow that
 * carries its result to observers. Every public function starts a coroutine with launch, takes a
 * flow from the lazily built repository, passes it through asResponse and in some cases
 * bindLoading, and collects it into its private MutableSharedFlow. Observers see the value through
 * that flow's public SharedFlow. The flows are created with no replay, so an observer must
 * subscribe before the matching function runs or it misses that result. The repository and the
 * flows are the only state the requests share.
 */
package com.garnolia.restore.viewmodel

import com.fast.mvvm.base.BaseViewModel
import com.fast.mvvm.ext.asResponse
import com.fast.mvvm.ext.bindLoading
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
import com.garnolia.restore.repository.UserInfoRepository
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.ResponseBody
import retrofit2.Response

class UserInfoViewModel : BaseViewModel() {
    /**
     * Built on first access, so the repository is created by whichever request function runs
     * first. All later calls reuse that one instance.
     */
    private val repository: UserInfoRepository by lazy {
        UserInfoRepository()
    }

    /**
     * Each result stream is a private MutableSharedFlow with a public SharedFlow view, so only
     * this class can emit. The defaults give zero replay and no extra buffer. A value emitted with
     * no subscriber is dropped. With subscribers, emit suspends the request coroutine until every
     * one of them has taken the value.
     */
    private val _userLogin = MutableSharedFlow<UserInfoBean>()
    val userLogin: SharedFlow<UserInfoBean> = _userLogin
    private val _userRegister = MutableSharedFlow<UserInfoBean>()
    val userRegister: SharedFlow<UserInfoBean> = _userRegister
    private val _userBindAccount = MutableSharedFlow<UserInfoBean>()
    val userBindAccount: SharedFlow<UserInfoBean> = _userBindAccount
    private val _registerOrLoginByUUID = MutableSharedFlow<UserInfoBean>()
    val registerOrLoginByUUID: SharedFlow<UserInfoBean> = _registerOrLoginByUUID
    private val _cancelAccount = MutableSharedFlow<UserInfoBean>()
    val cancelAccount: SharedFlow<UserInfoBean> = _cancelAccount
    private val _deleteOrder = MutableSharedFlow<UserInfoBean>()
    val deleteOrder: SharedFlow<UserInfoBean> = _deleteOrder
    private val _feedback = MutableSharedFlow<UserInfoBean>()
    val feedback: SharedFlow<UserInfoBean> = _feedback
    private val _appConfig = MutableSharedFlow<AppConfigInfoBean>()
    val appConfig: SharedFlow<AppConfigInfoBean> = _appConfig
    private val _photoRepair = MutableSharedFlow<PhotoRepaiBean>()
    val photoRepair: SharedFlow<PhotoRepaiBean> = _photoRepair
    private val _createOrder = MutableSharedFlow<OrderInfoBean>()
    val createOrder: SharedFlow<OrderInfoBean> = _createOrder
    private val _photoColoring = MutableSharedFlow<PhotoRepaiBean>()
    val photoColoring: SharedFlow<PhotoRepaiBean> = _photoColoring
    private val _certificatePhoto = MutableSharedFlow<PhotoRepaiBean>()
    val certificatePhoto: SharedFlow<PhotoRepaiBean> = _certificatePhoto
    /**
     * Unlike the other streams, this carries the raw Response<ResponseBody> from the repository
     * rather than a value that has been through asResponse.
     */
    private val _downloadFile = MutableSharedFlow<Response<ResponseBody>>()
    val downloadFile: SharedFlow<Response<ResponseBody>> = _downloadFile
    private val _numberOfProducts = MutableSharedFlow<VipCenterBean>()
    val numberOfProducts: SharedFlow<VipCenterBean> = _numberOfProducts
    private val _wechatPlayInfo = MutableSharedFlow<VipCenterBean>()
    val wechatPlayInfo: SharedFlow<VipCenterBean> = _wechatPlayInfo
    private val _wechatH5PlayInfo = MutableSharedFlow<H5Pay>()
    val wechatH5PlayInfo: SharedFlow<H5Pay> = _wechatH5PlayInfo
    private val _aliPlayInfo = MutableSharedFlow<AliPayInfoBean>()
    val aliPlayInfo: SharedFlow<AliPayInfoBean> = _aliPlayInfo
    private val _userInfo = MutableSharedFlow<UserInfoBean>()
    val userInfo: SharedFlow<UserInfoBean> = _userInfo
    private val _vipState = MutableSharedFlow<VipConfigBean>()
    val vipState: SharedFlow<VipConfigBean> = _vipState
    private val _uploadOppo = MutableSharedFlow<UploadActiveDataBean>()
    val uploadOppo: SharedFlow<UploadActiveDataBean> = _uploadOppo
    private val _uploadViVo = MutableSharedFlow<UploadActiveDataBean>()
    val uploadViVo: SharedFlow<UploadActiveDataBean> = _uploadViVo
    private val _uploadDouyin = MutableSharedFlow<UploadActiveDataBean>()
    val uploadDouyin: SharedFlow<UploadActiveDataBean> = _uploadDouyin
    private val _uploadGuangdiantong = MutableSharedFlow<UploadActiveDataBean>()
    val uploadGuangdiantong: SharedFlow<UploadActiveDataBean> = _uploadGuangdiantong
    private val _orderInfo = MutableSharedFlow<Order>()
    val orderInfo: SharedFlow<Order> = _orderInfo

    /**
     * Every request function uses this pattern. collect hands each value from the repository flow
     * to the MutableSharedFlow, which acts as the FlowCollector. Each call launches its own
     * coroutine, so two quick calls both emit into the same stream, and their order is set by when
     * each request finishes.
     */
    fun userLogin(userInfoBean: UserInfoBean) {
        launch {
            repository.userLogin(userInfoBean).asResponse().bindLoading(this@UserInfoViewModel, "登录中...")
                .collect(_userLogin)
        }
    }

    fun userRegister(userInfoBean: UserInfoBean) {
        launch {
            repository.userRegister(userInfoBean).asResponse().bindLoading(this@UserInfoViewModel, "注册中...")
                .collect(_userRegister)
        }
    }

    fun userBindAccount(userInfoBean: UserInfoBean) {
        launch {
            repository.userBindAccount(userInfoBean).asResponse().bindLoading(this@UserInfoViewModel, "绑定中...")
                .collect(_userBindAccount)
        }
    }

    /**
     * Unlike login, register and bind, this request and feedback call bindLoading with only the
     * view model and no message.
     */
    fun registerOrLoginByUUID(userInfoBean: UserInfoBean) {
        launch {
            repository.registerOrLoginByUUID(userInfoBean).asResponse()
                .bindLoading(this@UserInfoViewModel)
                .collect(_registerOrLoginByUUID)
        }
    }

    /**
     * Takes no argument, so the repository decides which account it targets. The result comes
     * through cancelAccount typed as UserInfoBean.
     */
    fun cancelAccount() {
        launch {
            repository.cancelAccount().asResponse().bindLoading(this@UserInfoViewModel, "注销中...").collect(_cancelAccount)
        }
    }

    fun deleteOrder() {
        launch {
            repository.deleteOrder().asResponse().bindLoading(this@UserInfoViewModel, "删除中....")
                .collect(_deleteOrder)
        }
    }

    fun feedback(userInfoBean: UserInfoBean) {
        launch {
            repository.feedback(userInfoBean).asResponse().bindLoading(this@UserInfoViewModel)
                .collect(_feedback)
        }
    }

    /**
     * Skips bindLoading, as do the payment, VIP-state, upload, product-count, createOrder and
     * order-info requests. Of the twenty-four request functions, nine pass a loading message, two
     * call bindLoading without one, one hands the view model to asResponse, and twelve never pass
     * the view model.
     */
    fun getAppConfig() {
        launch {
            repository.getAppConfigInfo().asResponse().collect(_appConfig)
        }
    }

    fun photoRepair(photoRepaiBean: PhotoRepaiBean) {
        launch {
            repository.photoRepair(photoRepaiBean).asResponse()
                .bindLoading(this@UserInfoViewModel, "照片修复中请勿退出...")
                .collect(_photoRepair)
        }
    }

    /**
     * The File is handed to the repository unchanged. The result arrives on createOrder as an
     * OrderInfoBean, with no loading binding.
     */
    fun createOrder(file: File) {
        launch {
            repository.createOrder(file).asResponse().collect(_createOrder)
        }
    }

    fun photoColoring(photoRepaiBean: PhotoRepaiBean) {
        launch {
            repository.photoColoring(photoRepaiBean).asResponse()
                .bindLoading(this@UserInfoViewModel, "照片上色中请勿退出...")
                .collect(_photoColoring)
        }
    }

    fun certificatePhoto(certificatePhotoBean: CertificatePhotoBean) {
        launch {
            repository.certificatePhoto(certificatePhotoBean).asResponse()
                .bindLoading(this@UserInfoViewModel, "人像识别中请勿退出...")
                .collect(_certificatePhoto)
        }
    }

    /**
     * This is the only request without asResponse. Collectors receive the Response<ResponseBody> values
     * exactly as the repository yields them.
     */
    fun downloadFile(uri: String) {
        launch {
            repository.downloadFile(uri).bindLoading(this@UserInfoViewModel, "正在下载...").collect(_downloadFile)
        }
    }

    /**
     * The result type is VipCenterBean, the same type the WeChat pay request emits. Observers must
     * tell the two apart by which stream they subscribe to, not by the value's type.
     */
    fun getTheNumberOfProducts() {
        launch {
            repository.getTheNumberOfProducts().asResponse().collect(_numberOfProducts)
        }
    }

    /**
     * The request and its result share the VipCenterBean type, and the result goes to the
     * wechatPlayInfo stream.
     */
    fun getWechatPayInfo(vipCenterBean: VipCenterBean) {
        launch {
            repository.getWechatPayInfo(vipCenterBean).asResponse().collect(_wechatPlayInfo)
        }
    }

    /**
     * Takes and emits H5Pay, so the request body and the result have the same type.
     */
    fun getWechatH5PayInfo(h5Pay: H5Pay) {
        launch {
            repository.getWechatH5PayInfo(h5Pay).asResponse().collect(_wechatH5PlayInfo)
        }
    }

    fun getAliPayInfo(vipCenterBean: VipCenterBean) {
        launch {
            repository.getAliPayInfo(vipCenterBean).asResponse().collect(_aliPlayInfo)
        }
    }

    /**
     * The only request that passes the view model to asResponse instead of using bindLoading.
     * Whatever that overload does with the view model is all the UI link this request has.
     */
    fun getUserInfo() {
        launch {
            repository.getUserInfo()
                .asResponse(this@UserInfoViewModel)
                .collect(_userInfo)
        }
    }

    /**
     * The result goes to vipState as a VipConfigBean.
     */
    fun getVipSwitchState() {
        launch {
            repository.getVipSwitchState().asResponse().collect(_vipState)
        }
    }

    /**
     * The four upload functions differ only in the repository method and the stream they feed.
     * Each takes an UploadActiveDataBean and emits the same type.
     */
    fun uploadOppoData(data: UploadActiveDataBean) {
        launch {
            repository.uploadOppoData(data).asResponse().collect(_uploadOppo)
        }
    }

    fun uploadViVoData(data: UploadActiveDataBean) {
        launch {
            repository.uploadViVoData(data).asResponse().collect(_uploadViVo)
        }
    }

    /**
     * This forwards to the repository method of the same name, uploadDouyinData.
     */
    fun uploadDouyinData(data: UploadActiveDataBean) {
        launch {
            repository.uploadDouyinData(data).asResponse().collect(_uploadDouyin)
        }
    }

    fun uploadGuangdiantongData(data: UploadActiveDataBean) {
        launch {
            repository.uploadGuangdiantongData(data).asResponse().collect(_uploadGuangdiantong)
        }
    }

    /**
     * The orderId Int is passed through unchecked, so zero or negative ids still reach the
     * repository. The result arrives on orderInfo as an Order.
     */
    fun getOrderInfo(orderId: Int) {
        launch {
            repository.getOrderInfo(orderId).asResponse().collect(_orderInfo)
        }
    }
}

/*
 * Drives a membership purchase screen. It loads product tiers into a selectable list and picks a
 * payment route from the cached switch config: the Alipay SDK, the WeChat app SDK or a WeChat H5
 * web page. When the button is pressed it asks the view model for the matching payment info. Each
 * view-model flow is collected in its own lifecycle coroutine started in initData, and mOrderId,
 * written by every payment-info collector, is the state later read for order lookups and
 * conversion reports. Outcomes funnel through LiveEventBus: a success uploads a channel-specific
 * pay event, then refreshes user info, which refreshes the switch config and closes the screen.
 */
package com.garnolia.restore.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fast.mvvm.base.BaseVMActivity
import com.garnolia.restore.common.Constants
import com.garnolia.restore.common.GlobalCache
import com.garnolia.restore.entity.H5Pay
import dou.yin.one.entity.LiveDataBusBean
import com.garnolia.restore.entity.UploadActiveDataBean
import dou.yin.one.entity.VipCenterBean
import dou.yin.one.ext.accessChannelType
import dou.yin.one.ext.scaleAnimator
import com.garnolia.restore.viewmodel.UserInfoViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.lanriren.xuwei.databinding.ActivityVipCenterBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dou.yin.one.R
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.DebugLog
import oaid.OaidHelper
import java.util.Locale

/**
 * Membership purchase screen. Payment results from Alipay, WeChat and the H5 flow all meet in the
 * LiveEventBus observer.
 */
class VipCenterActivity :
    BaseVMActivity<ActivityVipCenterBinding, UserInfoViewModel>(),
    View.OnClickListener,
    OnTitleBarListener,
    RadioGroup.OnCheckedChangeListener,
        OnItemClickListener {
    /**
     * Shared list adapter; its data is both the rendered tiers and the source of the product id
     * sent for payment, indexed by mPosition.
     */
    val mAdapter = VipCenterAdapter()
    /**
     * Current payment route, either "PAY_TYPE_ALIPAY" or "PAY_TYPE_WECHAT"; initData sets it from
     * the Alipay switch and the radio group listener keeps it in step with the checked button.
     */
    private var mPayType = "PAY_TYPE_ALIPAY"
    /**
     * Index into mAdapter.data of the tier to buy; starts at 0, matching the first item marked
     * selected when the list arrives.
     */
    private var mPosition = 0
    lateinit var mIwxApi: IWXAPI

    @SuppressLint("MissingPermission")
    override fun initData(savedInstanceState: Bundle?) {
        // Created before any collector runs, since the WeChat pay-info collector below calls
        // sendReq on it.
        mIwxApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID)
        mBinding.titleBar.setOnTitleBarListener(this)
        mBinding.paymentGroup.setOnCheckedChangeListener(this)
        mBinding.openMembershipButton.setOnClickListener(this)
        mBinding.openMembershipButton.scaleAnimator()
        // Requests the tier list; the result arrives through numberOfProducts, collected further
        // down.
        viewModel.getTheNumberOfProducts()
        val vipSwitchConfig = GlobalCache.vipSwitchConfig
        // A missing config counts as Alipay off, so the Alipay button is hidden.
        val aliPaySwitch = vipSwitchConfig?.alipay_switch ?: false
        mBinding.aliPayButton.visibility = if (!aliPaySwitch) {
            View.GONE
        }else{
            View.VISIBLE
        }
        val vipSwitchConfig1 = GlobalCache.vipSwitchConfig
        // WeChat stays INVISIBLE rather than GONE, keeping its space; it shows when either the app
        // or the H5 WeChat switch is on, and startPay chooses between the two.
        mBinding.wechatPayButton.visibility = if (vipSwitchConfig1 == null) {
            View.INVISIBLE
        } else {
            if (vipSwitchConfig1.wechat_pay_switch || vipSwitchConfig1.wechat_h5_pay_switch) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        // The default route follows Alipay availability; checking a radio button below also fires
        // onCheckedChanged, which assigns mPayType again.
        mPayType = if (aliPaySwitch) {
            "PAY_TYPE_ALIPAY"
        } else {
            "PAY_TYPE_WECHAT"
        }
        if (mPayType == "PAY_TYPE_ALIPAY"){
            mBinding.aliPayButton.isChecked = true
        }else{
            mBinding.wechatPayButton.isChecked = true
        }
        // The divider hides only when a button is GONE; since the WeChat button is only ever
        // INVISIBLE, this follows the Alipay button alone.
        mBinding.verticalLine.visibility = if (mBinding.aliPayButton.visibility == View.GONE || mBinding.wechatPayButton.visibility == View.GONE){
            View.GONE
        }else{
            View.VISIBLE
        }
        mAdapter.setOnItemClickListener(this)
        mBinding.recyclerView.adapter = mAdapter
        // Each emission replaces the list and preselects the first tier, agreeing with mPosition's
        // start at 0; a null or empty list is ignored, which leaves startPay a no-op.
        lifecycleScope.launchWhenCreated {
            viewModel.numberOfProducts.collect {
                val list = it.list
                if (list.isNullOrEmpty()) return@collect
                list[0].isSelected = true
                mAdapter.setList(list)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.wechatPlayInfo.collect {
                // The order id is kept so a later success can be reported with it, or its status
                // polled in onResume.
                mOrderId = it.order_id
                val payReq = PayReq()
                payReq.appId = it.wechatPayInfo?.appid
                payReq.partnerId = it.wechatPayInfo?.partnerid
                payReq.prepayId = it.wechatPayInfo?.prepayid
                payReq.packageValue = it.wechatPayInfo?.packageX
                payReq.nonceStr = it.wechatPayInfo?.noncestr
                payReq.timeStamp = it.wechatPayInfo?.timestamp
                payReq.sign = it.wechatPayInfo?.sign
                // No result is read here; this screen acts on payment outcomes only through
                // LiveEventBus events.
                mIwxApi.sendReq(payReq)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.wechatH5PlayInfo.collect {
                mOrderId = it.order_id
                // Stored for the retry dialog in collectOrderInfo; an absent pay_info becomes an
                // empty string.
                mH5PayInfo = it.pay_info ?: ""
                // Opens the H5 payment in a web activity flagged with h5_pay_url; the order status
                // is checked later in onResume when the intent carries h5_pay_state.
                val intent = Intent(this@VipCenterActivity, H5WebViewActivity::class.java)
                intent.putExtra("h5_uri",it.pay_info)
                intent.putExtra("h5_pay_url",true)
                startActivity(intent)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.aliPlayInfo.collect {
                mOrderId = it.order_id
                val alipay = PayTask(this@VipCenterActivity)
                // payV2 blocks, so it runs on the IO dispatcher; the coroutine then resumes on the
                // main thread with the result map.
                val result = withContext(Dispatchers.IO) { alipay.payV2(it.payInfo, true) }
                var resultStatus = ""
                // Scans the result map for the resultStatus key; if the key is missing, the status
                // stays empty and no event is posted.
                for (entry in result) {
                    if (entry.key == "resultStatus") {
                        resultStatus = entry.value.toString()
                    }
                }
                DebugLog.d("结果:$resultStatus")
                // "9000" maps to a success event, and "6001" or "4000" to a cancel event; any
                // other status posts nothing.
                if (resultStatus == "9000") {
                    LiveEventBus.get(LiveDataBusBean::class.java).post(LiveDataBusBean("PAY_SUCCESS"))
                } else if (resultStatus == "6001" || resultStatus == "4000") {
                    LiveEventBus.get(LiveDataBusBean::class.java).post(LiveDataBusBean("PAY_CANCEL"))
                }
            }
        }
        // Starts the orderInfo collector used by the H5 status check.
        collectOrderInfo()
        lifecycleScope.launchWhenCreated {
            viewModel.vipState.collect {
                // Last step of the success chain (user info refresh, then switch state), after
                // which the screen closes.
                GlobalCache.vipSwitchConfig = it
                finish()
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.userInfo.collect {
                // Within this class getUserInfo is called only from the PAY_SUCCESS branch, so
                // this continues the success chain.
                GlobalCache.userInfo = it
                viewModel.getVipSwitchState()
            }
        }

        //续费协议
        val spannableString = SpannableStringBuilder(
            mBinding.renewalAgreementText.text
        )
        // The span runs from the first "《" through the first "》" inclusive; for "《abc》" starting
        // at index 3, spanStart is 3 and spanEnd is 8.
        val spanStart = spannableString.toString().indexOf("《")
        val spanEnd = spannableString.toString().indexOf("》") + 1
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@VipCenterActivity, MoreFunctionActivity::class.java).apply {
                    putExtra("FUNCTION_TYPE", "AGREEMENT")
                    putExtra("AGREEMENT_TYPE", "AGREEMENT_TYPE_RENEWAL")
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                // Overrides the default drawing without calling super, so the span neither
                // underlines nor recolors the text.
                ds.isUnderlineText = false
            }
        }, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.renewalAgreementText.text = spannableString
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mBinding.renewalAgreementText.movementMethod = LinkMovementMethod.getInstance()
        // The observer is bound to this activity's lifecycle and receives the events posted by the
        // Alipay collector and by collectOrderInfo.
        LiveEventBus.get(LiveDataBusBean::class.java)
            .observe(this) {
                when (it.state) {
                    "PAY_SUCCESS" -> {
                        val appName = AppUtils.getAppPackageName()
                        val channelCode = appName.accessChannelType()
                        val appData = UploadActiveDataBean.AppDataBean(
                            pack = AppUtils.getAppPackageName(),
                            os = "android",
                            brand = channelCode,
                            version = AppUtils.getAppVersionName()
                        )
                        // On Android 9 and below the IMEI serves as the device id, otherwise the
                        // OAID; reading the IMEI needs a phone-state permission, which is what the
                        // MissingPermission suppression on initData concerns.
                        val oaid =
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) PhoneUtils.getIMEI() else OaidHelper.getOaid(
                                this
                            )
                        val extendData = UploadActiveDataBean.Extends(order_id = mOrderId)
                        val deviceData = UploadActiveDataBean.DeviceDataBean(oaid = oaid)
                        val userId = GlobalCache.userInfo?.info?.id
                        // The channel is matched case-insensitively; other channels upload
                        // nothing, but user info is still refreshed.
                        if (channelCode.equals("douyin", true)){
                            viewModel.uploadDouyinData(
                                UploadActiveDataBean(
                                    uid = userId,
                                    property_id = 514004,
                                    event = "active_pay",
                                    app = appData,
                                    device = deviceData,
                                    extends = extendData
                                )
                            )
                        }else if (channelCode.equals("guangdiantong",true)){
                            // The device id goes out as a lowercase MD5 hex string in oaidMd5
                            // instead of raw; this local deviceData shadows the outer one.
                            val md5Hash = EncryptUtils.encryptMD5ToString(oaid)
                            val deviceData = UploadActiveDataBean.DeviceDataBean(oaidMd5 = md5Hash.lowercase(Locale.ROOT))
                            viewModel.uploadGuangdiantongData(
                                UploadActiveDataBean(
                                    uid = userId,
                                    property_id = 24273177,
                                    event = "PURCHASE",
                                    app = appData,
                                    device = deviceData,
                                    extends = extendData
                                )
                            )
                        }
                        // Starts the refresh chain that ends in finish through vipState.
                        viewModel.getUserInfo()
                    }
                    "PAY_DEFAULT" -> {
                        // Retries payment with the current route and tier.
                        startPay(mPayType)
                    }
                    "PAY_CANCEL" -> {
                        PopTip.show("取消支付")
                    }
                }
            }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_ali_pay -> {
               mPayType = "PAY_TYPE_ALIPAY"
            }
            R.id.rb_wechat_pay -> {
                mPayType = "PAY_TYPE_WECHAT"
                // When switching to WeChat while the month-7 tier is selected, selection moves to
                // index 1; together with onItemClick, the month-7 tier is tied to Alipay.
                val indexOfFirst = mAdapter.data.indexOfFirst { it.month == 7  }
                if (indexOfFirst != -1){
                    if (mAdapter.data[indexOfFirst].isSelected){
                        mAdapter.setData(indexOfFirst,mAdapter.data[indexOfFirst].apply { isSelected = false })
                        // Both items are rewritten through setData so the adapter rebinds them and
                        // their selected styling updates.
                        mAdapter.setData(1,mAdapter.data[1].apply { isSelected = true })
                        mPosition = 1
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the open-membership button is registered with this listener.
        startPay(mPayType)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Single selection: the previously selected item is cleared before the tapped one is set,
        // so tapping the selected item leaves it selected.
        mPosition = position
        val indexOfFirst = mAdapter.data.indexOfFirst { it.isSelected }
        mAdapter.setData(indexOfFirst,mAdapter.data[indexOfFirst].apply { isSelected = false })
        mAdapter.setData(position,mAdapter.data[position].apply { isSelected = true })
        val indexAliFirst = mAdapter.data.indexOfFirst { it.month == 7  }
        if (indexAliFirst != -1){
            if (mAdapter.data[indexAliFirst].isSelected){
                // Picking the month-7 tier forces Alipay, which fires onCheckedChanged and sets
                // mPayType.
                mBinding.aliPayButton.isChecked = true
            }
        }
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
    }

    override fun onTitleClick(titleBar: TitleBar) {
        super.onTitleClick(titleBar)
    }

    /**
     * Order id of the latest payment request; it is 0 until a pay-info response arrives, and it is
     * what onResume polls and success reports send.
     */
    var mOrderId = 0
    /**
     * Set only by the H5 pay-info collector and read by the retry dialog.
     */
    lateinit var mH5PayInfo:String
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so onResume reads extras from the newest launch, such as
        // h5_pay_state.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The flag stays on the intent, so every later resume polls again until a new intent
        // replaces it.
        if (intent.getBooleanExtra("h5_pay_state", false)) {
            viewModel.getOrderInfo(mOrderId)
        }
    }

    private fun collectOrderInfo() {
            lifecycleScope.launchWhenCreated {
                viewModel.orderInfo.collect {
                    DebugLog.d("获取数据:$it")
                    val orderInfo = it.orderInfo
                    // Status "success" reuses the PAY_SUCCESS path, and "create" offers to reopen
                    // the stored H5 page; any other status does nothing.
                    if (orderInfo?.status == "success"){
                        LiveEventBus.get(LiveDataBusBean::class.java).post(LiveDataBusBean("PAY_SUCCESS"))
                    }else if (it.orderInfo?.status == "create"){
                        MessageDialog.show("提示","订单已创建,但未支付成功,是否重新支付","去支付","再想想")
                            .setOkButton { dialog, v ->
                                val intent = Intent(this@VipCenterActivity,H5WebViewActivity::class.java)
                                intent.putExtra("h5_uri",mH5PayInfo)
                                intent.putExtra("h5_pay_url",true)
                                startActivity(intent)
                                false
                            }.setCancelable(false)
                            .show()
                    }
                }
            }
    }

    private fun startPay(payType: String) {
        // With no tiers loaded there is no product id, so nothing happens.
        if (mAdapter.data.isNullOrEmpty()) return
        if (payType == "PAY_TYPE_WECHAT") {
            // The WeChat package must be installed even for the H5 route.
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                PopTip.show("未安装微信,请先安装")
                return
            }
            val vipSwitchConfig = GlobalCache.vipSwitchConfig
            // App SDK payment is used only when wechat_pay_switch is on; a missing config or an
            // off switch falls back to the H5 order.
            if (vipSwitchConfig == null || !vipSwitchConfig.wechat_pay_switch){
                viewModel.getWechatH5PayInfo(
                    H5Pay(mAdapter.data[mPosition].id)
                )
            }else{
                // The product id is sent in the product_id field.
                viewModel.getWechatPayInfo(VipCenterBean(product_id = mAdapter.data[mPosition].id))
            }
        } else if (payType == "PAY_TYPE_ALIPAY") {
            // Alipay is detected by package name before any order is requested.
            if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                PopTip.show("未安装支付宝,请先安装")
                return
            }
            viewModel.getAliPayInfo(VipCenterBean(product_id = mAdapter.data[mPosition].id))
        }
    }

    /**
     * Binds each tier row; every child view mirrors item.isSelected so the layout's selected-state
     * styling can restyle the whole row.
     */
    inner class VipCenterAdapter :
        BaseQuickAdapter<VipCenterBean.ItemListData, BaseViewHolder>(R.layout.item_vip_center_price) {
        override fun convert(holder: BaseViewHolder, item: VipCenterBean.ItemListData) {
            holder.getView<LinearLayoutCompat>(R.id.ll_bg).isSelected = item.isSelected
            holder.getView<AppCompatTextView>(R.id.tv_use_time).run {
                isSelected = item.isSelected
                text = item.name
            }
            holder.getView<AppCompatTextView>(R.id.tv_current_price).run {
                isSelected = item.isSelected
                // The currency sign and price are separated by a tab, and the sign is drawn at
                // 14dp; price 30 gives "¥\t30" with the span over indexes 0 to 1.
                val spannableStringBuilder = SpannableStringBuilder("¥\t${item.price}")
                spannableStringBuilder.setSpan(
                    AbsoluteSizeSpan(ConvertUtils.dp2px(14f)),
                    0, spannableStringBuilder.toString().indexOf("¥") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = spannableStringBuilder
            }
            holder.getView<AppCompatTextView>(R.id.tv_origin_price).run {
                isSelected = item.isSelected
                alpha = if (item.isSelected) {
                    1f
                } else {
                    0.5f
                }
                text = "¥${item.originalPrice}"
                // Assigns the flags outright, replacing any others, to strike through the original
                // price.
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            holder.getView<AppCompatTextView>(R.id.tv_activities).run {
                isSelected = item.isSelected
                text = if (item.month == 7){
                    "限时活动"
                }else{
                    "限时特惠"
                }
            }
            // The label shows only for month 7 or month 1 tiers, with the recommend icon for 7 and
            // the cheap icon otherwise.
            holder.setGone(R.id.iv_label,!(item.month == 7 || item.month == 1))
            holder.setImageResource(R.id.iv_label,if (item.month == 7){
                R.drawable.ic_vip_center_recommend
            }else{
                R.drawable.ic_vip_center_cheap
            })
        }

    }
}

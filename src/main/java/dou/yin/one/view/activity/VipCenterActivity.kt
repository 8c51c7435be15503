/*
 * Runs a membership purchase screen that loads products from the view model, lets the user pick
 * one product and one payment channel, then requests payment parameters and hands them to the
 * WeChat or Alipay SDK. initData wires the listeners, shows an agreement-confirmation dialog at
 * once and starts four collectors on view-model flows. Payment outcomes travel through
 * LiveEventBus as LiveDataBusBean states: PAY_SUCCESS reloads user info, which is cached in
 * GlobalCache before the page closes; PAY_CANCEL shows a tip; PAY_DEFAULT starts an Alipay
 * payment. mPosition and the items' isSelected flags together hold the current choice, and every
 * click handler must keep them in step.
 */
package dou.yin.one.view.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fast.mvvm.base.BaseVMActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alipay.sdk.app.PayTask
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import dou.yin.one.R
import dou.yin.one.common.GlobalCache
import dou.yin.one.databinding.ActivityVipCenterBinding
import dou.yin.one.entity.LiveDataBusBean
import dou.yin.one.entity.VipCenterBean
import dou.yin.one.ext.scaleAnimator
import dou.yin.one.viewmodel.UserInfoViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import logging.DebugLog

/**
 * 会员中心页面
 */
class VipCenterActivity : BaseVMActivity<ActivityVipCenterBinding, UserInfoViewModel>(),
    OnItemClickListener, OnTitleBarListener, View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    /** 会员列表适配器 */
    val mAdapter: VipCenterAdapter = VipCenterAdapter()

    /** 微信Api */
    lateinit var mIwxApi: IWXAPI

    /** 选中条目位置 */
    private var mPosition = 0

    /** 选中的支付方式 */
    private var mPayType = "PAY_TYPE_ALIPAY"

    override fun initData(savedInstanceState: Bundle?) {

        // Created before the WeChat collector below can call sendReq on it; reading the lateinit
        // field earlier would throw.
        mIwxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")

        mBinding.titleBar.setOnTitleBarListener(this)
        mBinding.radioGroup.setOnCheckedChangeListener(this)

        mBinding.openMembershipButton.run {
            setOnClickListener(this@VipCenterActivity)
            scaleAnimator()
        }

        // Shown on every entry to the page. Its set_default button dismisses the dialog and posts
        // PAY_DEFAULT, which the observer at the end of initData turns into
        // startPay("PAY_TYPE_ALIPAY"); startPay returns early while the adapter is empty, so a tap
        // before products arrive does nothing.
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.dialog_confirm_payment_agreement) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.findViewById<AppCompatTextView>(R.id.protocol_tips)?.run {
                    // 设置文字的点击事件
                    movementMethod = LinkMovementMethod.getInstance()

                    // 动态设置点击事件
                    val builder = SpannableStringBuilder(this.text.toString())
                    // Each span runs from an opening 《 through its closing 》, hence the +1 on the
                    // exclusive end. For "同意《A》和《B》" the first pair gives 2..5 and the last pair
                    // gives 6..9; when the text holds only one pair, both spans fall on the same
                    // range.
                    builder.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val intent = Intent(this@VipCenterActivity, MoreFunctionActivity::class.java).apply {
                                putExtra("FUNCTION_TYPE", "AGREEMENT")
                                putExtra("AGREEMENT_TYPE", "AGREEMENT_TYPE_USER")
                            }
                            startActivity(intent)
                        }

                        // Keeps the link colour the span applies but drops the underline; the
                        // other spans in this file do the same.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }

                    }, builder.toString().indexOf("《"), builder.toString().indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val intent = Intent(this@VipCenterActivity, MoreFunctionActivity::class.java).apply {
                                putExtra("FUNCTION_TYPE", "AGREEMENT")
                                putExtra("AGREEMENT_TYPE", "AGREEMENT_TYPE_RENEWAL")
                            }
                            startActivity(intent)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }

                    }, builder.toString().lastIndexOf("《"), builder.toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    this.text = builder
                }
                v?.findViewById<AppCompatButton>(R.id.set_default)?.setOnClickListener {
                    dialog?.dismiss()
                    LiveEventBus.get(LiveDataBusBean::class.java).post(LiveDataBusBean("PAY_DEFAULT"))
                }
                v?.findViewById<AppCompatImageView>(R.id.close)?.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        })

        mAdapter.setOnItemClickListener(this)
        mBinding.aliPayButton.isChecked = true
        mBinding.recyclerView.adapter = mAdapter
        viewModel.getTheNumberOfProducts()

        // The collectors start once the lifecycle reaches CREATED and suspend when it drops below
        // that state.
        lifecycleScope.launchWhenCreated {
            viewModel.numberOfProducts.collect {
                val list = it.list
                if (!list.isNullOrEmpty() && list.size > 1) {
                    // Sorts by the integer value of originalPrice, so for originals 298, 68 and
                    // 128 the order becomes 68, 128, 298.
                    list.sortBy { data -> data.originalPrice.toInt() }
                }
                if (!list.isNullOrEmpty()) {
                    // Marking item 0 matches the initial mPosition of 0, and onItemClick relies on
                    // one item being selected already.
                    list[0].isSelected = true
                    mAdapter.setList(list)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            // Copies the server's WeChat fields into a PayReq; sendReq only opens WeChat, and this
            // collector posts no result event itself.
            viewModel.wechatPlayInfo.collect { bean ->
                val req = PayReq().apply {
                    appId = bean.wechatPayInfo?.appid
                    partnerId = bean.wechatPayInfo?.partnerid
                    prepayId = bean.wechatPayInfo?.prepayid
                    packageValue = bean.wechatPayInfo?.packageX
                    nonceStr = bean.wechatPayInfo?.noncestr
                    timeStamp = bean.wechatPayInfo?.timestamp
                    sign = bean.wechatPayInfo?.sign
                }
                mIwxApi.sendReq(req)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.aliPlayInfo.collect { bean ->
                var resultStatus = ""
                // payV2 blocks until Alipay returns, so it runs on the IO dispatcher; the second
                // argument asks the SDK to show its loading view.
                val payV2 = withContext(Dispatchers.IO) {
                    val alipay = PayTask(this@VipCenterActivity)
                    alipay.payV2(bean.payInfo, true)
                }
                for ((key, value) in payV2) {
                    if (key == "resultStatus") {
                        resultStatus = value.toString()
                    }
                }
                DebugLog.d("结果:$resultStatus")
                // 9000 posts PAY_SUCCESS, while 6001 and 4000 post PAY_CANCEL; any other status,
                // or a map without resultStatus (left as ""), posts nothing.
                if (resultStatus == "9000") {
                    LiveEventBus.get(LiveDataBusBean::class.java).post(LiveDataBusBean("PAY_SUCCESS"))
                } else if (resultStatus == "6001" || resultStatus == "4000") {
                    LiveEventBus.get(LiveDataBusBean::class.java).post(LiveDataBusBean("PAY_CANCEL"))
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            // Emits after the PAY_SUCCESS branch below calls getUserInfo, so a completed purchase
            // stores the refreshed user and closes the page.
            viewModel.userInfo.collect {
                GlobalCache.setUserInfo(it)
                finish()
            }
        }

        mBinding.renewalAgreementText.run {
            // Only the first 《…》 pair of this text becomes a link, to the renewal agreement.
            val builder = SpannableStringBuilder(mBinding.renewalAgreementText.text)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@VipCenterActivity, MoreFunctionActivity::class.java).apply {
                        putExtra("FUNCTION_TYPE", "AGREEMENT")
                        putExtra("AGREEMENT_TYPE", "AGREEMENT_TYPE_RENEWAL")
                    }
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

            }, builder.toString().indexOf("《"), builder.toString().indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.text = builder
        }

        // The observer is bound to this activity's lifecycle. It receives the events posted by the
        // Alipay collector and by the dialog.
        LiveEventBus.get(LiveDataBusBean::class.java).observe(this) {
            when (it.state) {
                "PAY_SUCCESS" -> {
                    viewModel.getUserInfo()
                }
                "PAY_CANCEL" -> {
                    PopTip.show("取消支付")
                }
                "PAY_DEFAULT" -> {
                    // Always passes the Alipay type, and startPay also needs aliPayButton checked;
                    // if the user has switched to WeChat, this event starts nothing.
                    startPay("PAY_TYPE_ALIPAY")
                }
            }
        }

    }

    /**
     * Proceeds only when the requested type and the checked radio button agree. It checks that the
     * app's package is installed before asking the view model for payment parameters, which come
     * back through the wechatPlayInfo or aliPlayInfo collector.
     */
    private fun startPay(payType: String) {
        if (mAdapter.data.isNullOrEmpty()) return
        if (mBinding.wechatPayButton.isChecked && payType == "PAY_TYPE_WECHAT") {
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                PopTip.show("未安装微信,请先安装")
                return
            }
            // mPosition indexes the adapter data, loaded by now.
            viewModel.getWechatPayInfo(VipCenterBean(product_id = mAdapter.data[mPosition].id))
        } else if (mBinding.aliPayButton.isChecked && payType == "PAY_TYPE_ALIPAY") {
            if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                PopTip.show("未安装支付宝,请先安装")
                return
            }
            // Uses the product at mPosition, which onItemClick and onCheckedChanged keep in step
            // with the isSelected flags.
            viewModel.getAliPayInfo(VipCenterBean(product_id = mAdapter.data[mPosition].id))
        }
    }

    /**
     * Keeps mPayType in step with the radio group; onClick reads it when starting a payment.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        when (checkedId) {
            R.id.rb_ali_pay -> {
                mPayType = "PAY_TYPE_ALIPAY"
            }
            R.id.rb_wechat_pay -> {
                mPayType = "PAY_TYPE_WECHAT"

                // 微信支付时，若选中的是 month 为 7 的条目，则改为选中第二项
                var index = mAdapter.data.indexOfFirst { it.month == 7 }
                // The month-7 item is not kept selected under WeChat. If it sits at index 0 in
                // [m7, m1, m12], index 0 is cleared, index 1 is selected and mPosition becomes 1;
                // this path reads data[1], so it needs at least two items.
                if (index != -1 && mAdapter.data[index].isSelected) {
                    val bean = mAdapter.data[index]
                    bean.isSelected = false
                    // setData replaces the item and notifies that position, so convert redraws it
                    // with the new flag.
                    mAdapter.setData(index, bean)
                    val beanOne = mAdapter.data[1]
                    beanOne.isSelected = true
                    mAdapter.setData(1, beanOne)
                    mPosition = 1
                }
            }
        }
    }

    /**
     * Only openMembershipButton registers this listener, so each click starts a payment with the
     * channel currently held in mPayType.
     */
    override fun onClick(v: View?) {
        startPay(mPayType)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mPosition = position

        val data = mAdapter.data

        // Clears the one item currently selected, which the product collector seeds at index 0,
        // then selects the tapped position. Tapping the already selected item clears and resets
        // the same entry.
        val index = data.indexOfFirst { it.isSelected }
        val bean = data[index]
        bean.isSelected = false
        mAdapter.setData(index, bean)

        val itemBean = data[position]
        itemBean.isSelected = true
        mAdapter.setData(position, itemBean)

        val indexOfFirst = data.indexOfFirst { it.month == 7 }
        // Picking the month-7 item switches the radio group back to Alipay, because the WeChat
        // branch of onCheckedChanged moves the selection away from it.
        if (indexOfFirst != -1 && data[indexOfFirst].isSelected) {
            mBinding.aliPayButton.isChecked = true
        }

    }

    override fun onLeftClick(titleBar: TitleBar?) {
        // The title bar's back action closes the page without any payment.
        this@VipCenterActivity.finish()
    }

    /** 会员等级适配器 */
    inner class VipCenterAdapter :
        BaseQuickAdapter<VipCenterBean.ItemListData, BaseViewHolder>(R.layout.layout_item_vip_list_two) {
        /**
         * Each row's views take isSelected from the item so their selector backgrounds and colours
         * follow the current choice.
         */
        override fun convert(holder: BaseViewHolder, item: VipCenterBean.ItemListData) {
            holder.getView<LinearLayoutCompat>(R.id.layout).run {
                isSelected = item.isSelected
            }
            holder.getView<AppCompatTextView>(R.id.value).run {
                isSelected = item.isSelected
                text = item.name
            }
            holder.getView<AppCompatTextView>(R.id.currency_symbol).run {
                isSelected = item.isSelected
                // For price 68 the text is "¥\t68"; the size span covers only index 0..1, so just
                // the currency symbol is drawn at 14dp.
                val builder = SpannableStringBuilder("¥\t${item.price}")
                builder.setSpan(
                    AbsoluteSizeSpan(ConvertUtils.dp2px(14f)),
                    0,
                    builder.toString().indexOf("¥") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = builder
            }
            holder.getView<AppCompatTextView>(R.id.delete_the_line).run {
                isSelected = item.isSelected
                // The original price is struck through and drawn at half opacity unless its row is
                // selected.
                alpha = if (item.isSelected) 1F else 0.5F
                text = "¥${item.originalPrice}"
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            holder.getView<AppCompatTextView>(R.id.activity_name).run {
                isSelected = item.isSelected
                text = if (item.month == 7) "限时活动" else "限时特惠"
            }
            // The logo shows only for month 7 or month 1; month 7 gets the activity badge and
            // month 1 gets the special-offer badge.
            holder.setGone(R.id.activity_name_logo, item.month != 7 && item.month != 1)
            holder.setImageResource(
                R.id.activity_name_logo,
                if (item.month == 7) R.drawable.bg_activity_logo else R.drawable.bg_special_offer
            )

        }
    }
}

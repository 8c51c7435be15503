/*
 * Startup screen that hides the system bars, asks the view model for the VIP switch state and the
 * app config, and then routes the user onward. If the consent flag in GlobalCache is set and a
 * config is already cached, it waits one second and opens either the login or the main screen.
 * Otherwise it waits for the config flow. If consent is still missing, it shows a consent dialog
 * that cannot be dismissed. Accepting the dialog with the checkbox ticked reports activation
 * events for two channels, registers the WeChat app, stores consent and opens MainActivity.
 * mIsChecked links the dialog's checkbox to its OK handler, and mHandler holds the delayed
 * navigation that onDestroy cancels.
 */
package com.garnolia.restore.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.PhoneUtils
import com.fast.mvvm.base.BaseVMActivity
import com.fast.mvvm.event.Message
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.garnolia.restore.App
import com.garnolia.restore.common.Constants
import com.garnolia.restore.common.GlobalCache
import com.garnolia.restore.entity.UploadActiveDataBean
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.ext.accessChannelType
import com.garnolia.restore.viewmodel.UserInfoViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.lanriren.xuwei.databinding.ActivitySplashBinding
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import device.DeviceHelper
import dou.yin.one.R
import logging.DebugLog

class SplashActivity : BaseVMActivity<ActivitySplashBinding, UserInfoViewModel>() {

    /**
     * Snapshot of the cached user info taken in initData. Only the fast path reads it, for
     * needBindUser.
     */
    private  var mUserInfo: UserInfoBean.Info ?= null
    /**
     * Starts false, so tapping OK before ticking the checkbox only shows a tip.
     */
    var mIsChecked = false
    // Runs the delayed switch to the next screen; what it still holds is dropped when this screen
    // is destroyed.
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * FLAG_HIDE_BAR hides both the status bar and the navigation bar for a full-screen splash.
     */
    override fun immersionBar(): ImmersionBar {
        return ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR)
    }

    /**
     * The lint suppression covers the permission-guarded identifier call made in the dialog's OK
     * handler.
     */
    @SuppressLint("MissingPermission")
    override fun initData(savedInstanceState: Bundle?) {

        mUserInfo = GlobalCache.userInfo?.info

        // Both requests are fired here, and their results arrive later through the vipState and
        // appConfig flows collected below.
        viewModel.getVipSwitchState()
        viewModel.getAppConfig()
        // Each emitted VIP state overwrites the global copy. This runs whichever navigation branch
        // is taken.
        lifecycleScope.launchWhenCreated {
            viewModel.vipState.collect {
                GlobalCache.vipSwitchConfig = it
                DebugLog.d("vip信息："+GlobalCache.vipSwitchConfig)
            }
        }

        // 已同意协议且配置已缓存时延迟跳转，否则先拉取配置
        if (GlobalCache.isFirstEnterApp() && GlobalCache.appConfigInfo != null) {
            // A missing user or a missing field counts as true. With no cached user the result is
            // true and MainActivity opens. needBindUser == false opens RegisterAndLoginActivity.
            val isBindUser = mUserInfo?.needBindUser ?: true
            // The runnable goes through mHandler so that onDestroy can drop it if the screen dies
            // within the second. finish keeps the splash out of the back stack.
            mHandler.postDelayed({
               if(!isBindUser){
                   startActivity(Intent(this,RegisterAndLoginActivity::class.java))
               }else{
                   startActivity(Intent(this,MainActivity::class.java))
               }
                finish()
            }, 1000) // 1000毫秒，即1秒
        } else {
            // Runs for every config the flow emits. Each one is cached first, then the consent
            // flag decides between the dialog and a delayed jump.
            lifecycleScope.launchWhenCreated {
                viewModel.appConfig.collect {
                    GlobalCache.appConfigInfo = it
                    if (!GlobalCache.isFirstEnterApp()) {
                        // In the DialogX button handlers, returning false lets the dialog close
                        // and returning true keeps it open.
                        MessageDialog.show("服务协议和隐私政策", "", "同意并继续", "不同意")
                            .setOkButton { dialog, v ->
                                if (mIsChecked) {  // 选中了

                                    // Initialised with the application instance before getOaid is
                                    // called below.
                                    DeviceHelper.init(App.INSTANCE)
                                    val source = AppUtils.getAppPackageName()
                                    // The channel comes from the package name. Only "douyin" and
                                    // "guangdiantong", compared ignoring case, trigger uploads.
                                    // Other channels skip reporting but still finish the consent
                                    // flow.
                                    val channel = source.accessChannelType()
                                    // 上报激活数据以及注册信息
                                    val bean = UploadActiveDataBean.AppDataBean(
                                        AppUtils.getAppPackageName(),
                                        "android",
                                        channel,
                                        AppUtils.getAppVersionName()
                                    )
                                    // Replaced on both branches below, so this initial value is
                                    // never sent.
                                    var imei = "imei"
                                    // On API 28 and below the identifier is the IMEI. Newer
                                    // versions use the OAID from DeviceHelper.
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                        imei = PhoneUtils.getIMEI()
                                    } else {
                                        imei = DeviceHelper.getOaid(this@SplashActivity)
                                    }
                                    // May be null when no user is cached, and is passed to both
                                    // uploads unchanged.
                                    val userId = GlobalCache.userInfo?.info?.id
                                    if ("douyin".equals(channel, true)) {
                                        //抖音渠道
                                        val deviceData =
                                            UploadActiveDataBean.DeviceDataBean(null, imei, null)
                                        // Two events go out in this order, "active" then
                                        // "active_register". Both share the same app bean and
                                        // device data, with the identifier unhashed in the device
                                        // bean's second slot.
                                        viewModel.uploadDouyinData(
                                            UploadActiveDataBean(
                                                null,
                                                null,
                                                0,
                                                null,
                                                null,
                                                null,
                                                userId,
                                                514004,
                                                "active",
                                                bean,
                                                deviceData
                                            )
                                        )
                                        viewModel.uploadDouyinData(
                                            UploadActiveDataBean(
                                                null,
                                                null,
                                                0,
                                                null,
                                                null,
                                                null,
                                                userId,
                                                514004,
                                                "active_register",
                                                bean,
                                                deviceData
                                            )
                                        )
                                    } else if ("guangdiantong".equals(channel, true)) {
                                        //广点通渠道
                                        val deviceData = UploadActiveDataBean.DeviceDataBean(
                                            null,
                                            null,
                                            EncryptUtils.encryptMD5ToString(imei).lowercase()
                                        )
                                        // For this channel the identifier goes in the device
                                        // bean's third slot as a lowercase 32-character MD5 hex
                                        // string. Two events are sent in order, "ACTIVATE_APP"
                                        // then "REGISTER".
                                        viewModel.uploadGuangdiantongData(
                                            UploadActiveDataBean(
                                                null, null, 0, null,
                                                null, null, userId, 24273177,
                                                "ACTIVATE_APP", bean, deviceData
                                            )
                                        )
                                        viewModel.uploadGuangdiantongData(
                                            UploadActiveDataBean(
                                                null, null, 0, null,
                                                null, null, userId, 24273177,
                                                "REGISTER", bean, deviceData
                                            )
                                        )
                                    }
                                    // The WeChat app id is registered only after the user has
                                    // agreed.
                                    WXAPIFactory.createWXAPI(this@SplashActivity, null)
                                        .registerApp(Constants.WX_APP_ID)
                                    // Stored before navigating, so the next launch takes the fast
                                    // path once a config is also cached.
                                    GlobalCache.setIsFirstEnterApp(true)
                                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                                    finish()
                                    // Returning false lets the dialog close after navigation has
                                    // started.
                                    false
                                } else {  // 没有选中
                                    PopTip.show(getString(R.string.text_selected_agreement))
                                    // Returning true keeps the dialog open, so the user can tick
                                    // the box and press OK again.
                                    true
                                }
                            }
                            .setCancelButton { dialog, v ->
                                AppUtils.exitApp()
                                // The app exits before this return value matters.
                                false
                            }
                            .setCancelable(false)
                            .setCustomView(object : OnBindView<MessageDialog>(R.layout.custom_privacy_agreement_dialog) {
                                // Runs when the custom layout is bound. It turns the description
                                // into text with two links and wires the checkbox to mIsChecked.
                                override fun onBind(dialog: MessageDialog?, v: View?) {

                                    DebugLog.d("onbind =================")

                                    v?.findViewById<AppCompatTextView>(R.id.tv_service_description)?.let {
                                        // 设置文本的点击移动方式
                                        val activity: Activity = this@SplashActivity
                                        // Without LinkMovementMethod the ClickableSpans below
                                        // would draw but would not respond to taps.
                                        it.movementMethod = LinkMovementMethod.getInstance()

                                        val text =
                                            SpannableStringBuilder(getString(R.string.text_service_description))
                                        // 查找第一个《的位置
                                        val startIndex = text.indexOf("《")
// 查找第一个》之后的位置
                                        val endIndex = text.indexOf("》") + 1
// 使用ClickableSpan设置点击事件
                                        text.setSpan(
                                            object : ClickableSpan() {
                                                override fun onClick(widget: View) {
                                                    // 处理点击事件
                                                    activity.startActivity(
                                                        Intent(
                                                            this@SplashActivity,
                                                            MoreFunctionActivity::class.java
                                                        ).apply {
                                                            putExtra(
                                                                "FUNCTION_TYPE",
                                                                "AGREEMENT"
                                                            )
                                                            putExtra(
                                                                "AGREEMENT_TYPE",
                                                                "AGREEMENT_TYPE_USER"
                                                            )
                                                        })
                                                }

                                                // The link keeps the brand colour and drops the
                                                // default underline.
                                                override fun updateDrawState(ds: TextPaint) {
                                                    ds.color = ContextCompat.getColor(
                                                        this@SplashActivity,
                                                        R.color.color_0068EC
                                                    )
                                                    ds.isUnderlineText = false
                                                }
                                            },
                                            startIndex,
                                            endIndex,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        // The last 《…》 pair becomes the privacy link. With only
                                        // one pair in the text, both spans cover the same range.
                                        val startIndex2 = text.lastIndexOf("《")
// 查找最后一个》之后的位置
                                        val endIndex2 = text.lastIndexOf("》") + 1
                                        text.setSpan(
                                            object : ClickableSpan() {
                                                override fun onClick(widget: View) {
                                                    // 处理点击事件
                                                    activity.startActivity(
                                                        Intent(
                                                            this@SplashActivity,
                                                            MoreFunctionActivity::class.java
                                                        ).apply {
                                                            putExtra(
                                                                "FUNCTION_TYPE",
                                                                "AGREEMENT"
                                                            )
                                                            putExtra(
                                                                "AGREEMENT_TYPE",
                                                                "AGREEMENT_TYPE_PRIVACY"
                                                            )
                                                        })
                                                }

                                                override fun updateDrawState(ds: TextPaint) {
                                                    ds.isUnderlineText = false
                                                    ds.color = ContextCompat.getColor(
                                                        this@SplashActivity,
                                                        R.color.color_0068EC
                                                    )
                                                }
                                            },
                                            startIndex2,
                                            endIndex2,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        // Assigned after both spans are attached, so the view
                                        // shows the finished text.
                                        it.text = text
                                    }
                                    // The checkbox state is kept only in mIsChecked, which the OK
                                    // handler reads when it is tapped.
                                    v?.findViewById<AppCompatCheckBox>(R.id.checkbox)
                                        ?.let { checkbox ->
                                            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                                                mIsChecked = isChecked
                                            }
                                        }
                                }
                            })
                    } else {
                        // This path is taken when consent was already given but no config was
                        // cached yet. It always opens MainActivity and skips the needBindUser
                        // check.
                        mHandler.postDelayed({
                            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                            finish()
                        }, 1000) // 1000毫秒，即1秒
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        // Removes any pending delayed navigation, so no activity is started from a destroyed
        // splash.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * This screen ignores message events.
     */
    override fun repMsgEvent(msg: Message) {

    }
}

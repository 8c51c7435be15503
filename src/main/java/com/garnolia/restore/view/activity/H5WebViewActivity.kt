/*
 * Hosts an AgentWeb page that is either a support chat or a payment page, chosen by the
 * "h5_pay_url" extra, which also sets the title. The URL comes from the "h5_uri" extra, or else
 * from a chat page path under a configured server URL. Once a pay page starts loading, the pay
 * flag makes every later resume show a blocking dialog where the user confirms payment, reloads or
 * leaves. The web view's pause, resume and destroy are forwarded from the matching activity
 * callbacks.
 */
package com.garnolia.restore.view.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fast.mvvm.base.BaseActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.lanriren.xuwei.databinding.ActivityH5WebviewBinding
import dou.yin.one.R

class H5WebViewActivity : BaseActivity<ActivityH5WebviewBinding>(), OnTitleBarListener {
    private lateinit var mAgentWeb: AgentWeb
    private var mUrl: String? = null
    /**
     * Stays false until a page of the pay flow starts loading, and is checked in onResume.
     */
    private var mIsWechatPay: Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        // The extra picks the title. The flag is reset right after, and from then on it means a
        // page of the pay flow has started loading.
        mIsWechatPay = intent.getBooleanExtra("h5_pay_url", false)
        // The fallback reads the app.server.url system property, then a fixed base, before
        // appending the chat page path.
        mUrl = intent.getStringExtra("h5_uri") ?: ((System.getProperty("app.server.url") ?: "https://api.service.example/") + "static/chat.html")
        mBinding.titleBar.setTitle(if (mIsWechatPay) "微信支付" else "在线客服")
        mIsWechatPay = false
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.llLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setWebViewClient(object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    // Set on a page start of the pay flow only, so a later resume there shows the
                    // payment check dialog.
                    mIsWechatPay = intent.getBooleanExtra("h5_pay_url", false)
                }
            })
            .additionalHttpHeader(mUrl, mapOf("Referer" to "https://web.service.example/#/"))
            .createAgentWeb().ready().go(mUrl)
        mBinding.titleBar.setOnTitleBarListener(this)
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    override fun onPause() {
        // The web view is paused and destroyed before the activity's own callbacks run, and in
        // onResume it is resumed before super.
        mAgentWeb.getWebLifeCycle().onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        mAgentWeb.getWebLifeCycle().onResume()
        // The flag is never cleared here, so every resume after a pay page has started shows this
        // dialog again, including after a reload.
        if (mIsWechatPay) {
            mIsWechatPay = true
            // The dialog is not cancelable, so it closes only through one of its three buttons.
            // Each listener returns false so that the dialog closes after its action.
            MessageDialog.show(
                "请确认微信支付是已否完成",
                "",
                "已完成支付",
                "支付遇到问题，重新支付",
                "取消支付"
            ).setCancelable(false)
                .setOkTextInfo(TextInfo().apply {
                    fontColor = ContextCompat.getColor(this@H5WebViewActivity, R.color.color_E51414)
                    isBold = true
                }).setButtonOrientation(LinearLayout.VERTICAL)
                .setOkButton { baseDialog, v ->
                    val intent = Intent(this@H5WebViewActivity, VipCenterActivity::class.java).apply {
                        // Tells VipCenterActivity that the user reports the payment as done, and
                        // this screen finishes behind it.
                        putExtra("h5_pay_state", true)
                    }
                    startActivity(intent)
                    finish()
                    return@setOkButton false
                }.setCancelButton { baseDialog, v ->
                    mAgentWeb.getWebCreator()?.getWebView()?.reload()
                    return@setCancelButton false
                }.setOtherButton { baseDialog, v ->
                    finish()
                    return@setOtherButton false
                }.show()
        }
        super.onResume()
    }
}

/*
 * Works as the launch screen: it requests the app configuration and then moves on to MainActivity.
 * Until the user agrees, it first shows a service and privacy consent dialog. GlobalCache holds
 * both the configuration and the consent flag that these steps read and write. When the flag is
 * already set and a configuration is cached, the screen leaves at once. Otherwise it waits on the
 * configuration flow and decides afresh for each value emitted.
 */
package dou.yin.one.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.fast.mvvm.base.BaseVMActivity
import com.fast.mvvm.event.Message
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import dou.yin.one.R
import dou.yin.one.common.GlobalCache
import dou.yin.one.databinding.ActivitySplashBinding
import dou.yin.one.viewmodel.UserInfoViewModel
import logging.DebugLog

class SplashActivity : BaseVMActivity<ActivitySplashBinding, UserInfoViewModel>() {

    override fun initData(savedInstanceState: Bundle?) {
        // Started before the branch below, so a fresh configuration is requested even when the
        // cached one lets the screen leave immediately.
        viewModel.getAppConfig()

        // Both conditions are needed; a set flag with no cached configuration still goes through
        // the collector below.
        if(GlobalCache.isFirstEnterApp()&&GlobalCache.appConfigInfo!=null){
            ActivityUtils.startActivity(Intent(this,MainActivity::class.java))
            finish()
        }else{
            lifecycleScope.launchWhenCreated {
                // Each emitted configuration overwrites the cached one before the consent flag is
                // checked.
                viewModel.appConfig.collect {
                    GlobalCache.setAppConfigInfo(it)
                    if(!GlobalCache.isFirstEnterApp()){
                        // The message is left empty because the custom view bound below supplies
                        // the text. setCancelable(false) means only the two buttons can close the
                        // dialog.
                        val messageDialog= MessageDialog.show("服务协议和隐私政策","","同意并继续","不同意")
                        messageDialog.setOkButton(
                            OnDialogButtonClickListener<MessageDialog> { _, _ ->
                                GlobalCache.setIsFirstEnterApp(true)
                                // The consent flag was set just above, so later launches skip this
                                // dialog.
                                startActivity(Intent(this@SplashActivity,MainActivity::class.java))
                                finish()
                                return@OnDialogButtonClickListener  false
                            }).setCancelButton { _, _ ->
                                // Declining closes the app's only screen.
                                finish()
                                false
                            }.setCancelable(false)
                            .setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_privacy_policy_layout){
                                override fun onBind(dialog: MessageDialog?, v: View?) {
                                    DebugLog.d("onbind =================")
                                    val tvMessage = v?.findViewById<AppCompatTextView>(R.id.tv_message)
                                    if (tvMessage != null) {
                                        // LinkMovementMethod is what lets the clickable spans
                                        // below react to taps.
                                        tvMessage.movementMethod = LinkMovementMethod.getInstance()
                                        val builder = SpannableStringBuilder(getString(R.string.prompt_message))
                                        val userAgreementSpan =object:ClickableSpan(){
                                            override fun onClick(widget: View) {
                                                val intent= Intent(this@SplashActivity, MoreFunctionActivity::class.java)
                                                intent.putExtra("FUNCTION_TYPE","AGREEMENT")
                                                intent.putExtra("AGREEMENT_TYPE","AGREEMENT_TYPE_USER")
                                                startActivity(intent)
                                            }
                                            override fun updateDrawState(ds: TextPaint) {
                                                // Links are drawn in the app's blue with no
                                                // underline.
                                                ds.color=ContextCompat.getColor(this@SplashActivity,R.color.blue)
                                                ds.isUnderlineText=false
                                            }
                                        }
                                        // Marks the first bracketed title, from the first 《
                                        // through the first 》. The end index is exclusive, hence
                                        // the +1: for example, 《 at 10 and 》 at 15 gives the range
                                        // 10 to 16.
                                        builder.setSpan(userAgreementSpan, builder.toString().indexOf("《"), builder.toString().indexOf("》")+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                        val privacySpan= object:ClickableSpan(){
                                            override fun onClick(widget: View) {
                                                val intent= Intent(this@SplashActivity, MoreFunctionActivity::class.java)
                                                intent.putExtra("FUNCTION_TYPE","AGREEMENT")
                                                intent.putExtra("AGREEMENT_TYPE","AGREEMENT_TYPE_PRIVACY")
                                                startActivity(intent)
                                            }
                                            override fun updateDrawState(ds: TextPaint) {
                                                ds.isUnderlineText=false
                                                ds.color=ContextCompat.getColor(this@SplashActivity,R.color.blue)
                                            }
                                        }
                                        // Uses the last pair of brackets for the privacy link;
                                        // with only one pair in the text, both spans would cover
                                        // the same title.
                                        builder.setSpan(privacySpan,builder.toString().lastIndexOf("《"),builder.toString().lastIndexOf("》")+1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                        tvMessage.text = builder
                                    }
                                }
                            })
                    }else{
                        startActivity(Intent(this@SplashActivity,MainActivity::class.java))
                        finish()
                    }
                }
            }
        }
    }

    override fun repMsgEvent(msg: Message) {
        if(msg.msg=="登录已过期"){
        }
        // Every event is logged, whatever its text.
        DebugLog.d("handleEvent =$msg")
    }

    /**
     * Hides both the status bar and the navigation bar for the splash screen.
     */
    override fun immersionBar(): ImmersionBar {
        val immersionBar = ImmersionBar.with(this)
        return immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
    }
}

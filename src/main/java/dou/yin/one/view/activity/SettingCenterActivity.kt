/*
 * Shows a settings menu whose rows all share one click handler. That handler routes by view id to
 * MoreFunctionActivity and tells it which page to show through the FUNCTION_TYPE extra, adding
 * AGREEMENT_TYPE for the two agreement rows. The title bar's left button closes the screen, while
 * its title and right buttons keep the interface defaults.
 */
package dou.yin.one.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fast.mvvm.base.BaseActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import dou.yin.one.R
import dou.yin.one.databinding.ActivitySettingConterBinding

class SettingCenterActivity : BaseActivity<ActivitySettingConterBinding>(),View.OnClickListener,OnTitleBarListener{
    /**
     * Registers this activity as the listener for the title bar and all six rows, so every tap
     * lands in onClick or the title bar callbacks.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.apply {
            titleBar.setOnTitleBarListener(this@SettingCenterActivity)
            accountCenterText.setOnClickListener(this@SettingCenterActivity)
            customerFeedbackText.setOnClickListener(this@SettingCenterActivity)
            privacyAgreementText.setOnClickListener(this@SettingCenterActivity)
            userAgreementText.setOnClickListener(this@SettingCenterActivity)
            rightsManagementText.setOnClickListener(this@SettingCenterActivity)
            moreSettingsText.setOnClickListener(this@SettingCenterActivity)
        }
    }

    override fun onClick(v: View?) {
        // A null view, or an id not listed here, falls through and does nothing.
        when(v?.id){
            R.id.tv_account_center->{
                // Every branch builds a fresh explicit intent to MoreFunctionActivity; only the
                // extras differ.
                val intent= Intent(this,MoreFunctionActivity::class.java)
                intent.putExtra("FUNCTION_TYPE","ACCOUNT_MANAGEMENT")
                startActivity(intent)
            }
            R.id.tv_customer_feedback->{
                val intent= Intent(this,MoreFunctionActivity::class.java)
                intent.putExtra("FUNCTION_TYPE","CUSTOMER_FEEDBACK")
                startActivity(intent)
            }
            // privacyAgreementText and userAgreementText share FUNCTION_TYPE "AGREEMENT"; only
            // AGREEMENT_TYPE tells privacy (privacyAgreementText) from user (userAgreementText).
            R.id.tv_privacy_agreement->{
                val intent= Intent(this,MoreFunctionActivity::class.java)
                intent.putExtra("FUNCTION_TYPE","AGREEMENT")
                intent.putExtra("AGREEMENT_TYPE", "AGREEMENT_TYPE_PRIVACY")
                startActivity(intent)
            }
            R.id.tv_user_agreement->{
                val intent= Intent(this,MoreFunctionActivity::class.java)
                intent.putExtra("FUNCTION_TYPE","AGREEMENT")
                intent.putExtra("AGREEMENT_TYPE", "AGREEMENT_TYPE_USER")
                startActivity(intent)
            }
            R.id.tv_rights_management->{
                val intent= Intent(this,MoreFunctionActivity::class.java)
                intent.putExtra("FUNCTION_TYPE","RIGHTS_MANAGEMENT")
                startActivity(intent)
            }
            R.id.tv_more_settings->{
                val intent= Intent(this,MoreFunctionActivity::class.java)
                intent.putExtra("FUNCTION_TYPE","MORE_SETTINGS")
                startActivity(intent)
            }
        }
    }

    /**
     * The back arrow in the title bar finishes this screen.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
       finish()
    }

    /**
     * Only delegates to the OnTitleBarListener default, as onRightClick does too.
     */
    override fun onTitleClick(titleBar: TitleBar) {
        super.onTitleClick(titleBar)
    }

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
    }
}

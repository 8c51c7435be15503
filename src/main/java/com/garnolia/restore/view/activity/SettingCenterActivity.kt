/*
 * Settings hub screen whose rows each open MoreFunctionActivity, telling it which page to show
 * through string extras. initData registers the activity as the single click listener for the
 * title bar and the six rows. onClick then picks the extras from the tapped view's id. The left
 * title-bar button closes the screen.
 */
package com.garnolia.restore.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fast.mvvm.base.BaseActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lanriren.xuwei.databinding.ActivitySettingConterBinding
import dou.yin.one.R

class SettingCenterActivity : BaseActivity<ActivitySettingConterBinding>(),
    View.OnClickListener, OnTitleBarListener {

    /**
     * Every row click goes to onClick below, and title-bar taps go to the OnTitleBarListener
     * methods. Nothing reacts to taps until this has run.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.titleBar.setOnTitleBarListener(this)
        mBinding.accountCenterText.setOnClickListener(this)
        mBinding.customerFeedbackText.setOnClickListener(this)
        mBinding.privacyAgreementText.setOnClickListener(this)
        mBinding.userAgreementText.setOnClickListener(this)
        mBinding.rightsManagementText.setOnClickListener(this)
        mBinding.moreSettingsText.setOnClickListener(this)
    }


    /**
     * A null view is ignored, and an id that matches no branch does nothing. Every branch starts
     * MoreFunctionActivity without finishing this screen, so back returns here.
     */
    override fun onClick(v: View?) {
        v?.let { view ->
            when (view.id) {  // 分发点击事件
                R.id.tv_account_center ->{
                    var intent = Intent(this,MoreFunctionActivity::class.java)
                    intent.putExtra("FUNCTION_TYPE","ACCOUNT_MANAGEMENT")
                    startActivity(intent)
                }
                R.id.tv_customer_feedback ->{
                    var intent = Intent(this,MoreFunctionActivity::class.java)
                    intent.putExtra("FUNCTION_TYPE","CUSTOMER_FEEDBACK")
                    startActivity(intent)
                }
                R.id.tv_privacy_agreement ->{
                    var intent = Intent(this,MoreFunctionActivity::class.java)
                    intent.putExtra("FUNCTION_TYPE","AGREEMENT")
                    // Both agreement rows send FUNCTION_TYPE "AGREEMENT", and only AGREEMENT_TYPE
                    // tells the privacy page apart from the user page.
                    intent.putExtra("AGREEMENT_TYPE","AGREEMENT_TYPE_PRIVACY")
                    startActivity(intent)
                }
                R.id.tv_user_agreement ->{
                    var intent = Intent(this,MoreFunctionActivity::class.java)
                    intent.putExtra("FUNCTION_TYPE","AGREEMENT")
                    intent.putExtra("AGREEMENT_TYPE","AGREEMENT_TYPE_USER")
                    startActivity(intent)
                }
                R.id.tv_rights_management ->{
                    var intent = Intent(this,MoreFunctionActivity::class.java)
                    intent.putExtra("FUNCTION_TYPE","RIGHTS_MANAGEMENT")
                    startActivity(intent)
                }
                R.id.tv_more_settings ->{
                    var intent = Intent(this,MoreFunctionActivity::class.java)
                    intent.putExtra("FUNCTION_TYPE","MORE_SETTINGS")
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Closing the activity returns to whatever screen is below it in the back stack.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    /**
     * Right and title taps use the listener interface's default handling.
     */
    override fun onRightClick(bar: TitleBar) {
        super.onRightClick(bar)
    }

    override fun onTitleClick(bar: TitleBar) {
        super.onTitleClick(bar)
    }


}

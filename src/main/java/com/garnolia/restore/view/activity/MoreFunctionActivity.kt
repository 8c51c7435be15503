/*
 * Shows one screen chosen by the FUNCTION_TYPE intent extra, setting the title-bar text and
 * placing the matching fragment in the container. The feedback and agreement screens each read a
 * second extra string that both decides the title and is passed to the fragment. The account,
 * settings and rights screens share one fragment class and tell it which screen to show by string.
 * The title bar's left button closes the activity.
 */
package com.garnolia.restore.view.activity

import android.os.Bundle
import com.fast.mvvm.base.BaseActivity
import com.garnolia.restore.view.fragment.AgreementFragment
import com.garnolia.restore.view.fragment.CustomerServiceFeedbackFragment
import com.garnolia.restore.view.fragment.MoreFunctionFragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lanriren.xuwei.databinding.ActivityMoreFunctionBinding
import dou.yin.one.R

/**
 * 最外层容器的Activity，其中装载各种不同功能的碎片
 */
class MoreFunctionActivity : BaseActivity<ActivityMoreFunctionBinding>(), OnTitleBarListener {
    /**
     * The extras are read once here, and each branch sets the title before committing its
     * fragment. A missing or unrecognized FUNCTION_TYPE leaves the container empty and the title
     * unset, with only the title-bar listener attached.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //titleBar设置点击监听
        mBinding.titleBar.setOnTitleBarListener(this)
        //获取功能类型
        val functionType = intent.getStringExtra("FUNCTION_TYPE")
        //根据功能类型显示不同界面
        if (functionType != null){
            // Each branch uses replace, so only the newest fragment stays in container. For
            // AGREEMENT, a missing AGREEMENT_TYPE becomes an empty string, which falls to the
            // renewal-agreement title and is passed unchanged to AgreementFragment.
            when (functionType) {
                //意见反馈
                "CUSTOMER_FEEDBACK" -> {
                    //H5页面地址
                    val h5Uri = intent.getStringExtra("h5_uri")
                    //设置标题  有H5页面地址时显示微信支付
                    mBinding.titleBar.setTitle(
                        if (h5Uri != null){
                            "微信支付"
                        }else {
                            // Without h5_uri the localized feedback title is used, and the null
                            // h5Uri is still passed to CustomerServiceFeedbackFragment; with it, a
                            // fixed payment title is shown instead.
                            getString(R.string.text_customer_feedback)
                        }
                    )
                    //切换碎片
                    supportFragmentManager.beginTransaction().replace(R.id.container,
                        CustomerServiceFeedbackFragment.newInstance(h5Uri)).commitAllowingStateLoss()
                }
                //协议
                "AGREEMENT" -> {
                    //获取协议类型
                    val agreementType = intent.getStringExtra("AGREEMENT_TYPE") ?: ""
                    //设置适配的标题
                    mBinding.titleBar.setTitle(getString(
                        when(agreementType) {
                            "AGREEMENT_TYPE_USER" -> R.string.text_user_agreement_2
                            "AGREEMENT_TYPE_PRIVACY" -> R.string.text_privacy_agreement
                            else -> R.string.text_renewal_agreement
                        }
                    ))
                    //切换碎片
                    supportFragmentManager.beginTransaction().replace(R.id.container,
                        AgreementFragment.newInstance(agreementType)).commitAllowingStateLoss()
                }
                //账号管理
                "ACCOUNT_MANAGEMENT" -> {
                    //设置适配的标题
                    mBinding.titleBar.setTitle(getString(R.string.text_account_management))
                    //切换碎片
                    supportFragmentManager.beginTransaction().replace(R.id.container,
                        MoreFunctionFragment.newInstance("ACCOUNT_MANAGEMENT")).commitAllowingStateLoss()
                }
                //更多设置
                "MORE_SETTINGS" -> {
                    //设置适配的标题
                    mBinding.titleBar.setTitle(getString(R.string.text_more_settings))
                    //切换碎片
                    supportFragmentManager.beginTransaction().replace(R.id.container,
                        MoreFunctionFragment.newInstance("MORE_SETTINGS")).commitAllowingStateLoss()
                }
                //权益管理
                "RIGHTS_MANAGEMENT" -> {
                    //设置适配的标题
                    mBinding.titleBar.setTitle(getString(R.string.text_rights_management))
                    //切换碎片
                    supportFragmentManager.beginTransaction().replace(R.id.container,
                        MoreFunctionFragment.newInstance("RIGHTS_MANAGEMENT")).commitAllowingStateLoss()
                }
            }
        }
    }
    /**
     * Title and right clicks go to the listener interface's default handlers.
     */
    override fun onTitleClick(titleBar: TitleBar?) {
        super.onTitleClick(titleBar)
    }
    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
    }

    /**
     * The left title-bar button ends the activity straight away, with no confirmation dialog like
     * the one MainActivity shows on back.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }
}

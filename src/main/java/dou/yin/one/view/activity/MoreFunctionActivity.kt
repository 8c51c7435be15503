/*
 * Chooses which fragment and title to show from the FUNCTION_TYPE intent extra, replacing the
 * container's content in initData. Three types share MoreFunctionFragment and differ only in the
 * type string passed to it, while CUSTOMER_FEEDBACK uses its own fragment. AGREEMENT reads a
 * second extra to pick both the title and the AgreementFragment argument. An unknown or missing
 * type matches no branch, so this code leaves the container empty and the title unset.
 */
package dou.yin.one.view.activity

import android.os.Bundle
import com.fast.mvvm.base.BaseActivity
import com.hjq.bar.TitleBar
import dou.yin.one.R
import dou.yin.one.databinding.ActivityMoreFunctionBinding
import dou.yin.one.view.fragment.AgreementFragment
import dou.yin.one.view.fragment.CustomerServiceFeedbackFragment
import dou.yin.one.view.fragment.MoreFunctionFragment
import com.hjq.bar.OnTitleBarListener

/**
 * 更多功能页面
 */
class MoreFunctionActivity : BaseActivity<ActivityMoreFunctionBinding>(), OnTitleBarListener {
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.titleBar.setOnTitleBarListener(this)
        // getStringExtra returns null when the extra is absent. The when has no else branch, so
        // nothing is shown in that case.
        when (intent.getStringExtra("FUNCTION_TYPE")) {
            "ACCOUNT_MANAGEMENT" -> {
                mBinding.titleBar.setTitle(getString(R.string.account_management))
                // replace removes any fragment the container already holds, so only the new one
                // remains.
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        MoreFunctionFragment.newInstance("ACCOUNT_MANAGEMENT")
                    )
                    .commitAllowingStateLoss()
            }
            "MORE_SETTINGS" -> {
                mBinding.titleBar.setTitle(getString(R.string.more_settings))
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, MoreFunctionFragment.newInstance("MORE_SETTINGS"))
                    .commitAllowingStateLoss()
            }
            "RIGHTS_MANAGEMENT" -> {
                mBinding.titleBar.setTitle(getString(R.string.rights_management))
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        MoreFunctionFragment.newInstance("RIGHTS_MANAGEMENT")
                    ).commitAllowingStateLoss()
            }
            "CUSTOMER_FEEDBACK" -> {
                mBinding.titleBar.setTitle(getString(R.string.customer_service_feedback))
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        CustomerServiceFeedbackFragment.newInstance()
                    )
                    .commitAllowingStateLoss()
            }
            "AGREEMENT" -> {
                // A missing AGREEMENT_TYPE becomes an empty string, which is still passed on to
                // AgreementFragment.
                val agreementType: String =
                    intent.getStringExtra("AGREEMENT_TYPE") ?: ""
                // Any value other than the user or privacy types, including an empty string, falls
                // through to the children's privacy title.
                val agreementName: Int = if (agreementType == "AGREEMENT_TYPE_USER") {
                    R.string.user_agreement
                } else if (agreementType == "AGREEMENT_TYPE_PRIVACY") {
                    R.string.privacy
                } else {
                    R.string.children_s_privacy_protection_agreement
                }
                mBinding.titleBar.setTitle(getString(agreementName))
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        AgreementFragment.newInstance(agreementType)
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * The left title-bar button closes this activity. Right-button and title clicks defer to the
     * interface's default methods.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    override fun onRightClick(titleBar: TitleBar?) {
        super<OnTitleBarListener>.onRightClick(titleBar)
    }

    override fun onTitleClick(titleBar: TitleBar?) {
        super<OnTitleBarListener>.onTitleClick(titleBar)
    }
}

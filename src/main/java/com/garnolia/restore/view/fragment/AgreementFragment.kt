/*
 * Loads an agreement web page into the fragment's content layout with AgentWeb, choosing the URL
 * from a type string passed through the arguments. newInstance stores the type, initData builds
 * the web view and loads one URL, and the lifecycle overrides pass pause, resume and destroy on to
 * the web view. Those overrides read the lateinit mAgentWeb, so they need initData to have run
 * first.
 */
package com.garnolia.restore.view.fragment

import android.os.Bundle
import android.widget.LinearLayout
import com.fast.mvvm.base.BaseFragment
import com.garnolia.restore.common.GlobalCache
import dou.yin.one.entity.AppConfigInfoBean
import com.just.agentweb.AgentWeb
import com.lanriren.xuwei.databinding.FragmentAgreementBinding

class AgreementFragment : BaseFragment<FragmentAgreementBinding>() {

    companion object {
        fun newInstance(type: String): AgreementFragment {
            val fragment = AgreementFragment()
            val args = Bundle()
            args.putString("AGREEMENT_TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mAgentWeb: AgentWeb

    override fun initData(savedInstanceState: Bundle?) {
        val urls = GlobalCache.appConfigInfo?.urls
        // "AGREEMENT_TYPE_USER" loads helpUrl and "AGREEMENT_TYPE_RENEWAL" loads subUrl. Any other
        // value, including a missing argument, loads priUrl. If the cached config or its urls is
        // null, null is passed to go.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.contentLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready().go(
                if (arguments?.getString("AGREEMENT_TYPE") == "AGREEMENT_TYPE_USER") {
                    urls?.helpUrl
                } else if (arguments?.getString("AGREEMENT_TYPE") == "AGREEMENT_TYPE_RENEWAL") {
                    urls?.subUrl
                } else {
                    urls?.priUrl
                }
            )
    }

    override fun onDestroy() {
        // The web view is torn down before the fragment's own teardown.
        mAgentWeb.getWebLifeCycle().onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        mAgentWeb.getWebLifeCycle().onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.getWebLifeCycle().onResume()
        super.onResume()
    }
}

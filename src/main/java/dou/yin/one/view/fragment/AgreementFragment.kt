/*
 * Shows one of three agreement web pages inside the fragment's content layout, picking the address
 * from the cached app config by the type string in the fragment's arguments. newInstance stores
 * that type, initData builds the AgentWeb view and loads the page, and the lifecycle overrides
 * pass pause, resume and destroy on to the web view.
 */
package dou.yin.one.view.fragment

import android.os.Bundle
import android.widget.LinearLayout
import com.fast.mvvm.base.BaseFragment
import com.just.agentweb.AgentWeb
import dou.yin.one.common.GlobalCache
import dou.yin.one.databinding.FragmentAgreementBinding

class AgreementFragment : BaseFragment<FragmentAgreementBinding>() {

    private lateinit var mAgentWeb : AgentWeb

    companion object {
        /**
         * The type goes into the arguments bundle under AGREEMENT_TYPE, which initData reads back.
         */
        fun newInstance(type : String): AgreementFragment {
            val fragment = AgreementFragment()
            val bundle = Bundle()
            bundle.putString("AGREEMENT_TYPE",type)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initData(savedInstanceState: Bundle?) {

        val appConfigInfo = GlobalCache.appConfigInfo
        // When no app config is cached, urls is null, so the chosen address is null as well.
        val urls = appConfigInfo?.urls
        // Assigned only here; onPause, onResume and onDestroy read it, so they rely on initData
        // having run first.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.contentLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(if (arguments?.getString("AGREEMENT_TYPE") == "AGREEMENT_TYPE_USER") {
                // AGREEMENT_TYPE_USER loads helpUrl and AGREEMENT_TYPE_RENEWAL loads subUrl.
                urls?.helpUrl
            } else if(arguments?.getString("AGREEMENT_TYPE") == "AGREEMENT_TYPE_RENEWAL"){
                urls?.subUrl
            }else{
                // Any other type, or missing arguments, falls through to priUrl.
                urls?.priUrl
            })
    }

    override fun onDestroy() {
        // The web view is destroyed before the fragment's own teardown runs.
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

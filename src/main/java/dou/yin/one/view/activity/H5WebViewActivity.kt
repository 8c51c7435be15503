/*
 * Hosts an AgentWeb page inside contentLayout; it is built once in initData and kept in mAgentWeb.
 * onPause and onDestroy forward to the web lifecycle before calling super, so mAgentWeb must
 * already be assigned by then.
 */
package dou.yin.one.view.activity

import android.os.Bundle
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.fast.mvvm.base.BaseActivity
import com.just.agentweb.AgentWeb
import dou.yin.one.databinding.ActivityH5WebviewBinding

/**
 * Shows one fixed chat page inside contentLayout at full width and height (MATCH_PARENT),
 * with a 25f top margin.
 */
class H5WebViewActivity : BaseActivity<ActivityH5WebviewBinding>() {

    /**
     * Reading this before initData assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mAgentWeb: AgentWeb

    override fun initData(savedInstanceState: Bundle?) {
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.contentLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                topMargin = ConvertUtils.dp2px(25f)
            })
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go("https://app-api.service.example/static/chat.html")
    }

    override fun onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        mAgentWeb.getWebLifeCycle().onPause()
        super.onPause()
    }
}

package dou.yin.one.view.activity

import android.os.Bundle
import android.widget.LinearLayout
import com.blankj.utilcode.util.f_2
import com.fast.mvvm.base.BaseActivity
import com.just.agentweb.AgentWeb
import dou.yin.one.databinding.ActivityH5WebviewBinding

/**
 * Shows one fixed chat page inside contentLayout at full width and height (-1 is MATCH_PARENT),
 * with a 25f top margin.
 */
class H5WebViewActivity : BaseActivity<ActivityH5WebviewBinding>() {

    private lateinit var mAgentWeb: AgentWeb

    override fun initData(savedInstanceState: Bundle?) {
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.contentLayout, LinearLayout.LayoutParams(-1, -1).apply {
                topMargin = f_2.a(25f)
            })
            .a()
            .a()
            .b()
            .a("https://app-api.service.example/static/chat.html")
    }

    /**
     * Both lifecycle hooks call into the web view before the superclass call.
     */
    override fun onDestroy() {
        mAgentWeb.n().a()
        super.onDestroy()
    }

    override fun onPause() {
        mAgentWeb.n().b()
        super.onPause()
    }
}

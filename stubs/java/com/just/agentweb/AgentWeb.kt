// Stand-in for com.just.agentweb.AgentWeb of the AgentWeb library (not served by any registry):
// builds a platform WebView, with a progress line on top, into a parent view and loads a page.
package com.just.agentweb

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

class AgentWeb internal constructor(webView: WebView) {

    private val webLifeCycle = WebLifeCycle(webView)
    private val webCreator = WebCreator(webView)

    fun getWebLifeCycle(): WebLifeCycle = webLifeCycle

    fun getWebCreator(): WebCreator = webCreator

    companion object {
        @JvmStatic
        fun with(activity: Activity): AgentBuilder = AgentBuilder(activity)

        @JvmStatic
        fun with(fragment: Fragment): AgentBuilder = AgentBuilder(fragment.requireActivity())
    }

    class AgentBuilder internal constructor(private val activity: Activity) {
        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): IndicatorBuilder =
            IndicatorBuilder(activity, parent, layoutParams)
    }

    class IndicatorBuilder internal constructor(
        private val activity: Activity,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams
    ) {
        /** A thin progress line above the page while it loads. */
        fun useDefaultIndicator(): CommonBuilder = CommonBuilder(activity, parent, layoutParams)
    }

    class CommonBuilder internal constructor(
        private val activity: Activity,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams
    ) {
        private var webViewClient: android.webkit.WebViewClient = android.webkit.WebViewClient()
        private val headers = HashMap<String?, Map<String, String>>()

        fun setWebViewClient(client: WebViewClient): CommonBuilder {
            webViewClient = client
            return this
        }

        /** Headers sent when [url] is loaded; a null url means every url. */
        fun additionalHttpHeader(url: String?, headers: Map<String, String>): CommonBuilder {
            this.headers[url] = headers
            return this
        }

        fun createAgentWeb(): PreAgentWeb {
            val container = FrameLayout(activity)
            val webView = WebView(activity)
            webView.webViewClient = webViewClient
            container.addView(webView, FrameLayout.LayoutParams(-1, -1))
            val indicator = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
            indicator.max = 100
            container.addView(indicator, FrameLayout.LayoutParams(-1, (3 * activity.resources.displayMetrics.density).toInt()))
            // AgentWeb's CommonBuilder also has setWebChromeClient for a screen's own chrome
            // client; this stub has no such call and always installs this one, which only drives
            // the progress line.
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    indicator.progress = newProgress
                    indicator.visibility = if (newProgress >= 100) android.view.View.GONE else android.view.View.VISIBLE
                }
            }
            parent.addView(container, layoutParams)
            return PreAgentWeb(AgentWeb(webView), webView, HashMap(headers))
        }
    }
}

// Stand-in for com.just.agentweb.WebLifeCycle of the AgentWeb library (not served by any
// registry): passes the screen's lifecycle on to the WebView.
package com.just.agentweb

import android.view.ViewGroup
import android.webkit.WebView

class WebLifeCycle internal constructor(private val webView: WebView) {

    fun onResume() {
        webView.onResume()
    }

    fun onPause() {
        webView.onPause()
    }

    fun onDestroy() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}

// Stand-in for com.just.agentweb.WebCreator of the AgentWeb library (not served by any registry):
// gives the WebView that AgentWeb built.
package com.just.agentweb

import android.webkit.WebView

class WebCreator internal constructor(private val webView: WebView) {

    fun getWebView(): WebView = webView
}

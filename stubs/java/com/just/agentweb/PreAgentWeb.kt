// Stand-in for com.just.agentweb.PreAgentWeb of the AgentWeb library (not served by any
// registry): the built WebView before its first page is loaded.
package com.just.agentweb

import android.webkit.WebView

class PreAgentWeb internal constructor(
    private val agentWeb: AgentWeb,
    private val webView: WebView,
    private val headers: Map<String?, Map<String, String>>
) {
    /** Sets the page up: scripts and DOM storage on. */
    fun ready(): PreAgentWeb {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        return this
    }

    /** Loads [url] with its additional headers; a null or empty url loads nothing. */
    fun go(url: String?): AgentWeb {
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url, (headers[null] ?: emptyMap()) + (headers[url] ?: emptyMap()))
        }
        return agentWeb
    }
}

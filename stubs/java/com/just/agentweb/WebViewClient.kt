// Stand-in for com.just.agentweb.WebViewClient of the AgentWeb library (not served by any
// registry): the client a page's callbacks go to, over the platform WebViewClient. Links of
// schemes other than web pages (weixin://, alipays://) open in the app that handles them.
package com.just.agentweb

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

open class WebViewClient : android.webkit.WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val scheme = Uri.parse(url).scheme
        if (scheme == "http" || scheme == "https") return super.shouldOverrideUrlLoading(view, url)
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        return true
    }
}

// Stand-in for com.just.agentweb.WebViewClient of the AgentWeb library (not served by any
// registry): the client a page's callbacks go to, over the platform WebViewClient.
package com.just.agentweb

open class WebViewClient : android.webkit.WebViewClient()

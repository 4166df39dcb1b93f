/*
 * Loads a bound HTML string into a WebView as base64 data, so characters such as # or % are not
 * read as URL syntax.
 */
package de.rennetra.dalnevia.utils.viewbinder

import android.util.Base64
import android.webkit.WebView
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["htmlData"])
fun bindHtmlData(webView: WebView, description: String?) {
    description?.let {
        val encodedHtml: String = Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
        webView.loadData(encodedHtml, "text/html; charset=utf-8", "base64")
    }
}

// Stands in for the kotlin-android-extensions accessors of layout web_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.web_activity

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import ch.css.active365.R

/**
 * rootView is typed as plain ViewGroup, so any container under that id satisfies it; every read
 * repeats the search, and an absent id throws NullPointerException.
 */
val Activity.rootView: ViewGroup
    get() = findViewById<ViewGroup>(R.id.rootView)!!

val Activity.webView: WebView
    get() = findViewById<WebView>(R.id.webView)!!

/**
 * This name keeps the id's snake_case, unlike the two above.
 */
val Activity.activity_webview_pb: ProgressBar
    get() = findViewById<ProgressBar>(R.id.activity_webview_pb)!!

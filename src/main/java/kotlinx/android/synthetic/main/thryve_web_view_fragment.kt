// Stands in for the kotlin-android-extensions accessors of layout garlerex_web_view_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.thryve_web_view_fragment

import android.webkit.WebView
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * This goes through requireView(), so it throws IllegalStateException before the fragment's view
 * is created or after it is destroyed.
 */
val Fragment.webView: WebView
    get() = requireView().findViewById<WebView>(R.id.webView)!!

// Stands in for the kotlin-android-extensions accessors of layout survey_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.survey_fragment

import ch.css.active365.R

/**
 * These extend Activity, not Fragment, and search the activity window despite the layout's name.
 * Code inside a fragment must use its host activity as the receiver, or the !! throws when the id
 * is not found there.
 */
val android.app.Activity.ll_progressbar: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_progressbar)!!

val android.app.Activity.noDataLayout: de.rennetra.dalnevia.views.noData.NoDataView
    get() = findViewById<de.rennetra.dalnevia.views.noData.NoDataView>(R.id.noDataLayout)!!

val android.app.Activity.root: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.root)!!

val android.app.Activity.webView: android.webkit.WebView
    get() = findViewById<android.webkit.WebView>(R.id.webView)!!

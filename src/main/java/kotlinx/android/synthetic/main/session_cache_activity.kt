// Stands in for the kotlin-android-extensions accessors of layout session_cache_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.session_cache_activity

import ch.css.active365.R

/**
 * downloadText and downloadTitle are distinct TextViews. Every read walks the activity's view tree
 * again and throws through !! when the id is missing.
 */
val android.app.Activity.downloadText: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.downloadText)!!

val android.app.Activity.downloadTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.downloadTitle)!!

/**
 * errorView is typed as plain View, so any widget under R.id.errorView passes the cast. Callers
 * get only View methods such as visibility.
 */
val android.app.Activity.errorView: android.view.View
    get() = findViewById<android.view.View>(R.id.errorView)!!

val android.app.Activity.progressBar: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.progressBar)!!

val android.app.Activity.root: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.root)!!

val android.app.Activity.startButton: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.startButton)!!

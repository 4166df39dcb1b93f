// Stands in for the kotlin-android-extensions accessors of layout login_account_recovery_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.login_account_recovery_activity

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import ch.css.active365.R

/**
 * Gives an activity its root ViewGroup and the FrameLayout under R.id.fragmentContainer, each
 * found afresh and valid only once setContentView has run.
 */
val Activity.root: ViewGroup
    get() = findViewById<ViewGroup>(R.id.root)!!

val Activity.fragmentContainer: FrameLayout
    get() = findViewById<FrameLayout>(R.id.fragmentContainer)!!

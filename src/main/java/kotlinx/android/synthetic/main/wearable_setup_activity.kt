// Stands in for the kotlin-android-extensions accessors of layout wearable_setup_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.wearable_setup_activity

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R

/**
 * Shares name, id and type with the other activity accessors called root; each read repeats the
 * search, and an absent id throws NullPointerException.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

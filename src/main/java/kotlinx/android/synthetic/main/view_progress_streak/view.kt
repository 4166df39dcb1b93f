// Stands in for the kotlin-android-extensions accessors of layout view_progress_streak: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.view_progress_streak.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R

/**
 * Searched for on every read from the receiver down; the !! throws NullPointerException when no
 * view there carries streakViewContainer.
 */
val View.streakViewContainer: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.streakViewContainer)!!

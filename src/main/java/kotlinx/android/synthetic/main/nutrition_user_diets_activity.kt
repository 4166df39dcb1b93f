// Stands in for the kotlin-android-extensions accessors of layout nutrition_user_diets_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.nutrition_user_diets_activity

import android.app.Activity
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R

/**
 * Despite the m prefix, this is an extension property and not a field. Nothing is stored: each
 * read calls findViewById and throws NullPointerException if the id is absent from the current
 * content view.
 */
val Activity.mRecyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.mRecyclerView)!!

val Activity.progress: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progress)!!

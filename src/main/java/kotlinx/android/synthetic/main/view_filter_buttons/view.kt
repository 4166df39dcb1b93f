// Stands in for the kotlin-android-extensions accessors of layout view_filter_buttons: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.view_filter_buttons.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R

/**
 * The search covers the receiver and its descendants, so any ancestor of the filter-buttons views
 * can be the receiver; an absent id throws NullPointerException through the !!.
 */
val View.FrameFilter: FrameLayout
    get() = findViewById<FrameLayout>(R.id.FrameFilter)!!

/**
 * Same name and id as tvTitle for the gallery layout; the import decides which one a file uses.
 */
val View.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val View.arrow: ImageButton
    get() = findViewById<ImageButton>(R.id.arrow)!!

val View.rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv)!!

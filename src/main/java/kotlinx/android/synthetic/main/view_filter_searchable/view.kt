// Stands in for the kotlin-android-extensions accessors of layout view_filter_searchable: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.view_filter_searchable.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.views.BEAutoCompleteView

/**
 * filterAutoComplete is the app's own BEAutoCompleteView and rvSelected a RecyclerView; both are
 * searched for again on every read, and the !! throws NullPointerException when the receiver's
 * subtree lacks the id.
 */
val View.filterAutoComplete: BEAutoCompleteView
    get() = findViewById<BEAutoCompleteView>(R.id.filterAutoComplete)!!

val View.rvSelected: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvSelected)!!

// Stands in for the kotlin-android-extensions accessors of layout connected_google_fit_tracker_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.connected_google_fit_tracker_fragment

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * This searches only the fragment's own view, so it finds the toolbar in the fragment layout and
 * never one the hosting activity places outside it.
 */
val Fragment.toolbar: Toolbar
    get() = requireView().findViewById<Toolbar>(R.id.toolbar)!!

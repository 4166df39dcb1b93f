// Stands in for the kotlin-android-extensions accessors of layout login_other_recovery_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.login_other_recovery_fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * Reads six TextViews and one ImageView from a fragment's view by ids matching the property names;
 * requireView() throws when the fragment has no view and !! throws when the id is absent. Repeated
 * reads each search the tree again.
 */
val Fragment.u6: TextView
    get() = requireView().findViewById<TextView>(R.id.u6)!!

val Fragment.Ye: TextView
    get() = requireView().findViewById<TextView>(R.id.Ye)!!

val Fragment.K3: TextView
    get() = requireView().findViewById<TextView>(R.id.K3)!!

val Fragment.V1: TextView
    get() = requireView().findViewById<TextView>(R.id.V1)!!

val Fragment.f9: TextView
    get() = requireView().findViewById<TextView>(R.id.f9)!!

val Fragment.c: TextView
    get() = requireView().findViewById<TextView>(R.id.c)!!

val Fragment.x9: ImageView
    get() = requireView().findViewById<ImageView>(R.id.x9)!!

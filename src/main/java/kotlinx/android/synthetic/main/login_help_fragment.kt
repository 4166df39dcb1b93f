// Stands in for the kotlin-android-extensions accessors of layout login_help_fragment: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.login_help_fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R

/**
 * Four lookups in a fragment's view, one ImageView and three TextViews under ids spelled like the
 * properties; each needs the fragment's view to exist and the id to be present.
 */
val Fragment.Va: ImageView
    get() = requireView().findViewById<ImageView>(R.id.Va)!!

val Fragment.Xa: TextView
    get() = requireView().findViewById<TextView>(R.id.Xa)!!

val Fragment.Ua: TextView
    get() = requireView().findViewById<TextView>(R.id.Ua)!!

val Fragment.y4: TextView
    get() = requireView().findViewById<TextView>(R.id.y4)!!

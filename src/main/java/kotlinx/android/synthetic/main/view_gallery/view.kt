// Stands in for the kotlin-android-extensions accessors of layout view_gallery: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.view_gallery.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R

/**
 * Shares its name and id with tvTitle for the filter buttons, so the import picks the accessor;
 * like the rest here it is searched for on every read and throws NullPointerException when absent.
 */
val View.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val View.tvChooseTitle: TextView
    get() = findViewById<TextView>(R.id.tvChooseTitle)!!

val View.rvGallery: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvGallery)!!

val View.llNickname: LinearLayout
    get() = findViewById<LinearLayout>(R.id.llNickname)!!

val View.tvNickname: TextView
    get() = findViewById<TextView>(R.id.tvNickname)!!

/**
 * etNickname hands back the live EditText, so text read through it is whatever the user has typed
 * so far.
 */
val View.etNickname: EditText
    get() = findViewById<EditText>(R.id.etNickname)!!

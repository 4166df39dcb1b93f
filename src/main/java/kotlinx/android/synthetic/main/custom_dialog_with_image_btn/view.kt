// Stands in for the kotlin-android-extensions accessors of layout custom_dialog_with_image_btn: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.custom_dialog_with_image_btn.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ch.css.active365.R

/**
 * Call these on the inflated dialog view; they search only that view and its children, so they
 * already work before the dialog is shown.
 */
val View.ivClose: ImageView
    get() = findViewById<ImageView>(R.id.ivClose)!!

val View.ivImage: ImageView
    get() = findViewById<ImageView>(R.id.ivImage)!!

val View.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val View.tvText: TextView
    get() = findViewById<TextView>(R.id.tvText)!!

/**
 * btnApply must be a Button or a subclass under its id, or the read throws ClassCastException.
 */
val View.btnApply: Button
    get() = findViewById<Button>(R.id.btnApply)!!

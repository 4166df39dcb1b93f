// Stands in for the kotlin-android-extensions accessors of layout favourites_item_list: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.favourites_item_list.view

import ch.css.active365.R

/**
 * ImageButton extends ImageView, so an ImageButton under this id would also pass an ImageView
 * getter, while an ImageView here fails this ImageButton cast.
 */
val android.view.View.ibAddRemove: android.widget.ImageButton
    get() = findViewById<android.widget.ImageButton>(R.id.ibAddRemove)!!

val android.view.View.image: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.image)!!

val android.view.View.tvHeader: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvHeader)!!

val android.view.View.tvSubtitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSubtitle)!!

/**
 * This tvTitle shares its name and id with the View getter in custom_dialog_with_image_btn, so
 * importing both packages makes a call ambiguous.
 */
val android.view.View.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)!!

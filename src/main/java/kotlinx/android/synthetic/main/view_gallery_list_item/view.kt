// Stands in for the kotlin-android-extensions accessors of layout view_gallery_list_item: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.view_gallery_list_item.view

import android.view.View
import android.widget.ImageView
import ch.css.active365.R

/**
 * galleryImage, gif and selected are all ImageViews, searched for again on every read from the
 * item view down; an absent id throws NullPointerException through the !!.
 */
val View.galleryImage: ImageView
    get() = findViewById<ImageView>(R.id.galleryImage)!!

val View.gif: ImageView
    get() = findViewById<ImageView>(R.id.gif)!!

val View.selected: ImageView
    get() = findViewById<ImageView>(R.id.selected)!!

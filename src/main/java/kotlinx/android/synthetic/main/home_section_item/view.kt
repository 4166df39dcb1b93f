// Stands in for the kotlin-android-extensions accessors of layout home_section_item: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.home_section_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ch.css.active365.R

/**
 * Accessors for a home section item row; itemImage and itemTitle repeat the receiver and ids of
 * home_section_large_item, so importing both packages makes these names ambiguous.
 */
val View.itemImage: ImageView
    get() = findViewById<ImageView>(R.id.itemImage)!!

val View.itemTitle: TextView
    get() = findViewById<TextView>(R.id.itemTitle)!!

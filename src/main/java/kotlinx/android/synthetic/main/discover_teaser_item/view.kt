// Stands in for the kotlin-android-extensions accessors of layout discover_teaser_item: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.discover_teaser_item.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ch.css.active365.R

/**
 * Each getter searches the teaser item view it is called on; a holder can keep the four views so
 * that every bind skips the search.
 */
val View.discoverTeaserTitle: TextView
    get() = findViewById<TextView>(R.id.discoverTeaserTitle)!!

val View.discoverTeaserSubtitle: TextView
    get() = findViewById<TextView>(R.id.discoverTeaserSubtitle)!!

/**
 * The Button cast rejects other clickable views under R.id.discoverTeaserButton.
 */
val View.discoverTeaserButton: Button
    get() = findViewById<Button>(R.id.discoverTeaserButton)!!

val View.discoverTeaserImage: ImageView
    get() = findViewById<ImageView>(R.id.discoverTeaserImage)!!

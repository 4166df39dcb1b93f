// Stands in for the kotlin-android-extensions accessors of layout home_section_item_teaser: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.home_section_item_teaser.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import ch.css.active365.R

/**
 * Reads the teaser card's views from a home section teaser item view, each getter walking the
 * receiver's subtree for its id and throwing NullPointerException if the layout lacks it. Because
 * lookups repeat on every access, binding code that touches several of these for the same row does
 * one tree search per read.
 */
val View.teaserButton: Button
    get() = findViewById<Button>(R.id.teaserButton)!!

val View.teaserTitle: TextView
    get() = findViewById<TextView>(R.id.teaserTitle)!!

val View.teaserSubtitle: TextView
    get() = findViewById<TextView>(R.id.teaserSubtitle)!!

val View.teaserSectionTitle: TextView
    get() = findViewById<TextView>(R.id.teaserSectionTitle)!!

val View.teaserCard: CardView
    get() = findViewById<CardView>(R.id.teaserCard)!!

val View.teaserImage: ImageView
    get() = findViewById<ImageView>(R.id.teaserImage)!!

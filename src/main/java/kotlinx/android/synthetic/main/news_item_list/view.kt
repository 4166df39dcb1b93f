// Stands in for the kotlin-android-extensions accessors of layout news_item_list: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.news_item_list.view

import ch.css.active365.R

/**
 * Reads the parts of a news list row from its root view: date, description, source, subtitle and
 * title TextViews, an ImageView and an unseen indicator View. Searches cover only the receiver's
 * subtree, so binding one recycled row never reaches another, and every access repeats the search,
 * which row binding code can avoid by reading each view once.
 */
val android.view.View.newsDate: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.newsDate)!!

val android.view.View.newsDescription: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.newsDescription)!!

val android.view.View.newsImage: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.newsImage)!!

val android.view.View.newsSource: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.newsSource)!!

val android.view.View.newsSubtitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.newsSubtitle)!!

val android.view.View.newsTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.newsTitle)!!

val android.view.View.newsUnseenIndicator: android.view.View
    get() = findViewById<android.view.View>(R.id.newsUnseenIndicator)!!

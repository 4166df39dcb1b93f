// Stands in for the kotlin-android-extensions accessors of layout messages_list_item: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.messages_list_item.view

import ch.css.active365.R

/**
 * Finds one ImageView, three TextViews and a plain View inside a messages list item, searching
 * only the receiver and its descendants so each row resolves its own children; an absent id throws
 * NullPointerException.
 */
val android.view.View.pb: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.pb)!!

val android.view.View.rb: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.rb)!!

val android.view.View.nb: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.nb)!!

val android.view.View.ob: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.ob)!!

val android.view.View.mc: android.view.View
    get() = findViewById<android.view.View>(R.id.mc)!!

// Stands in for the kotlin-android-extensions accessors of layout challenge_personal_faq_list_item: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.challenge_personal_faq_list_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ch.css.active365.R

/**
 * Called on an inflated question row, these getters search only that row, so each row's
 * imgQuestion, txtQuestion and txtAnswer stay separate.
 */
val View.imgQuestion: ImageView
    get() = findViewById<ImageView>(R.id.imgQuestion)!!

/**
 * Each read searches the row again; a holder can keep the TextViews.
 */
val View.txtAnswer: TextView
    get() = findViewById<TextView>(R.id.txtAnswer)!!

val View.txtQuestion: TextView
    get() = findViewById<TextView>(R.id.txtQuestion)!!

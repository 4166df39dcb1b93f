// Stands in for the kotlin-android-extensions accessors of layout challenge_personal_faq_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.challenge_personal_faq_activity

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R

/**
 * Each getter searches the window filled by setContentView and throws through !! when that window
 * holds no view with the id.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

val Activity.challenge_description: TextView
    get() = findViewById<TextView>(R.id.challenge_description)!!

val Activity.challenge_image: ImageView
    get() = findViewById<ImageView>(R.id.challenge_image)!!

val Activity.challenge_title: TextView
    get() = findViewById<TextView>(R.id.challenge_title)!!

val Activity.faq_title: TextView
    get() = findViewById<TextView>(R.id.faq_title)!!

/**
 * The lookup returns the same RecyclerView on every read while the content view stays unchanged,
 * so setting the adapter once is enough.
 */
val Activity.questions_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.questions_list)!!

// Stands in for the kotlin-android-extensions accessors of layout activity_introduction: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.activity_introduction

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import de.rennetra.dalnevia.signup.custom.AnimatedBgImage

/**
 * Each access searches the activity's content again; call it after setContentView, or !! throws.
 */
val Activity.signUpButton: TextView
    get() = findViewById<TextView>(R.id.signUpButton)!!

val Activity.loginButton: TextView
    get() = findViewById<TextView>(R.id.loginButton)!!

/**
 * backgroundImage reads the id bg, and the cast to AnimatedBgImage fails if that id belongs to a
 * view of another type.
 */
val Activity.backgroundImage: AnimatedBgImage
    get() = findViewById<AnimatedBgImage>(R.id.bg)!!

val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

// Stands in for the kotlin-android-extensions accessors of layout profile_change_activation_code_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.profile_change_activation_code_activity

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ch.css.active365.R

/**
 * Each read walks the window tree and casts to ViewGroup. If this layout is not the content view,
 * the !! throws NullPointerException.
 */
val Activity.root: ViewGroup
    get() = findViewById<ViewGroup>(R.id.root)!!

val Activity.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

/**
 * activationCodeLayout and activationCodeInput are separate lookups. The TextInputLayout is the
 * wrapper that shows hint and error, and the TextInputEditText inside it holds the typed text.
 */
val Activity.activationCodeLayout: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.activationCodeLayout)!!

val Activity.activationCodeInput: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.activationCodeInput)!!

val Activity.changeIdButton: Button
    get() = findViewById<Button>(R.id.changeIdButton)!!

val Activity.enterNewIdText: TextView
    get() = findViewById<TextView>(R.id.enterNewIdText)!!

// Stands in for the kotlin-android-extensions accessors of layout view_input_edittext: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.view_input_edittext.view

import android.view.View
import android.widget.TextView
import ch.css.active365.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Several names differ from the ids they read: errorText uses error, actionText btnAction,
 * passwordInputLayout etLayout and inputEdit etInput.
 */
val View.errorText: TextView
    get() = findViewById<TextView>(R.id.error)!!

val View.actionText: TextView
    get() = findViewById<TextView>(R.id.btnAction)!!

/**
 * actionDivider reads the id view and is typed as plain View, so any kind of view under that id
 * satisfies it.
 */
val View.actionDivider: View
    get() = findViewById<View>(R.id.view)!!

val View.passwordInputLayout: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.etLayout)!!

val View.inputEdit: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.etInput)!!

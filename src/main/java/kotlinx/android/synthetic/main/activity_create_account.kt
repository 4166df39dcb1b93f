// Stands in for the kotlin-android-extensions accessors of layout activity_create_account: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.activity_create_account

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import com.github.ybq.android.spinkit.SpinKitView
import de.rennetra.dalnevia.views.InputEditText

/**
 * Activity.findViewById searches the window's content, so these work only after setContentView has
 * set this layout; before that, !! throws NullPointerException.
 */
val Activity.m_title: TextView
    get() = findViewById<TextView>(R.id.txtCreateAccountTitle)!!

/**
 * Property names do not match the ids: mgoogleSignUp reads googleButton, and the m_ and mInput
 * names map to the txt and edtxt ids beside them.
 */
val Activity.mgoogleSignUp: TextView
    get() = findViewById<TextView>(R.id.googleButton)!!

val Activity.m_registerEmailTitle: TextView
    get() = findViewById<TextView>(R.id.txtRegisterWithEmailTitle)!!

val Activity.m_emailLabel: TextView
    get() = findViewById<TextView>(R.id.txtEmailTitle)!!

val Activity.mInputMail: InputEditText
    get() = findViewById<InputEditText>(R.id.edtxtUsername)!!

val Activity.m_passwordLabel: TextView
    get() = findViewById<TextView>(R.id.txtPasswordTitle)!!

val Activity.mInput: InputEditText
    get() = findViewById<InputEditText>(R.id.edtxtPasswordRegister)!!

val Activity.m_character: TextView
    get() = findViewById<TextView>(R.id.passwordCharRequirement)!!

val Activity.m_letter: TextView
    get() = findViewById<TextView>(R.id.passwordLetterRequirement)!!

/**
 * progressView and root are also declared under the same names in other synthetic packages, so one
 * file can import only one of each by simple name without an alias.
 */
val Activity.progressView: SpinKitView
    get() = findViewById<SpinKitView>(R.id.progressView)!!

val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

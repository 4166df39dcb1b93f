// Stands in for the kotlin-android-extensions accessors of layout payout_onboarding_list_item: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.payout_onboarding_list_item.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ch.css.active365.R

/**
 * These search the receiver view's own subtree, so call them on an inflated
 * payout_onboarding_list_item and not on the activity. Each inflated item then resolves its own
 * widgets.
 */
val View.onboardingImage: ImageView
    get() = findViewById<ImageView>(R.id.onboardingImage)!!

val View.onboardingTitle: TextView
    get() = findViewById<TextView>(R.id.onboardingTitle)!!

val View.onboardingCaption: TextView
    get() = findViewById<TextView>(R.id.onboardingCaption)!!

val View.onboardingDescription: TextView
    get() = findViewById<TextView>(R.id.onboardingDescription)!!

/**
 * session_quiz_fragment also declares nextButton, on Fragment. The receiver type and the import
 * tell them apart.
 */
val View.backButton: Button
    get() = findViewById<Button>(R.id.backButton)!!

val View.nextButton: Button
    get() = findViewById<Button>(R.id.nextButton)!!

// Stands in for the kotlin-android-extensions accessors of layout rewards_photo_upload_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.rewards_photo_upload_activity

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R

/**
 * The property name differs from the id: retakePhotoButton reads R.id.takePhotoAgainButton, so
 * search the layout for that id, not for the property name.
 */
val Activity.retakePhotoButton: Button
    get() = findViewById<Button>(R.id.takePhotoAgainButton)!!

/**
 * submitText is typed as TextView although its id is submitPhotoButton. The cast also succeeds for
 * a Button, since Button extends TextView.
 */
val Activity.submitText: TextView
    get() = findViewById<TextView>(R.id.submitPhotoButton)!!

val Activity.confirmationText: TextView
    get() = findViewById<TextView>(R.id.confirmationText)!!

val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

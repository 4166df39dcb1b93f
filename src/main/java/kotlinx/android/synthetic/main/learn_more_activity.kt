// Stands in for the kotlin-android-extensions accessors of layout learn_more_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.learn_more_activity

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R

/**
 * Exposes the TextViews of the learn_more_activity layout to its activity, grouped by topic as a
 * title, point values and explanatory texts. Every property performs its own findViewById on the
 * activity, so it works only after setContentView has inflated this layout, and an id absent from
 * that layout makes the !! throw NullPointerException. The getters hold no state, so they can be
 * read in any order and as often as needed, each read searching the view tree again.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

val Activity.progressTitle: TextView
    get() = findViewById<TextView>(R.id.progressTitle)!!

val Activity.howToAchieveTitle: TextView
    get() = findViewById<TextView>(R.id.howToAchieveTitle)!!

val Activity.whoTitle: TextView
    get() = findViewById<TextView>(R.id.whoTitle)!!

val Activity.physicalActivityInfoTitle: TextView
    get() = findViewById<TextView>(R.id.physicalActivityInfoTitle)!!

val Activity.physicalActivityInfoTitlePts: TextView
    get() = findViewById<TextView>(R.id.physicalActivityInfoTitlePts)!!

val Activity.exercisePts: TextView
    get() = findViewById<TextView>(R.id.exercisePts)!!

val Activity.physicalActivityInfo: TextView
    get() = findViewById<TextView>(R.id.physicalActivityInfo)!!

val Activity.lowIntensityInfo: TextView
    get() = findViewById<TextView>(R.id.lowIntensityInfo)!!

val Activity.lowIntensityInfoText: TextView
    get() = findViewById<TextView>(R.id.lowIntensityInfoText)!!

/**
 * lowIntensityInfoText and lowIntensityInfoText2 are distinct ids, and the high intensity group
 * mirrors this pair.
 */
val Activity.lowIntensityInfoText2: TextView
    get() = findViewById<TextView>(R.id.lowIntensityInfoText2)!!

val Activity.highIntensityInfo: TextView
    get() = findViewById<TextView>(R.id.highIntensityInfo)!!

val Activity.highIntensityInfoText: TextView
    get() = findViewById<TextView>(R.id.highIntensityInfoText)!!

val Activity.highIntensityInfoText2: TextView
    get() = findViewById<TextView>(R.id.highIntensityInfoText2)!!

val Activity.mindfulnessInfoTitle: TextView
    get() = findViewById<TextView>(R.id.mindfulnessInfoTitle)!!

/**
 * Each info group has its own points TextView: exercisePts, mindfulnessPoints and
 * educationalPoints, each under a separate id.
 */
val Activity.mindfulnessPoints: TextView
    get() = findViewById<TextView>(R.id.mindfulnessPoints)!!

val Activity.mindfulnessInfo: TextView
    get() = findViewById<TextView>(R.id.mindfulnessInfo)!!

val Activity.educationalInfoTitle: TextView
    get() = findViewById<TextView>(R.id.educationalInfoTitle)!!

val Activity.educationalPoints: TextView
    get() = findViewById<TextView>(R.id.educationalPoints)!!

val Activity.educationalInfo: TextView
    get() = findViewById<TextView>(R.id.educationalInfo)!!

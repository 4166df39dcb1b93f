// Stands in for the kotlin-android-extensions accessors of layout payout_info_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.payout_info_activity

import android.app.Activity
import android.widget.ScrollView
import android.widget.TextView
import ch.css.active365.R

/**
 * Every property below searches the whole activity view tree from the top on each read. Code that
 * updates many of these TextViews in one pass does one tree walk per access, so keep references in
 * locals where that matters.
 */
val Activity.scroll: ScrollView
    get() = findViewById<ScrollView>(R.id.scroll)!!

val Activity.base_courses_TextView: TextView
    get() = findViewById<TextView>(R.id.base_courses_TextView)!!

val Activity.base_conditions_TextView: TextView
    get() = findViewById<TextView>(R.id.base_conditions_TextView)!!

/**
 * Each name maps directly to the R.id of the same spelling. Renaming an id in the layout without
 * changing it here fails at compile time through R.id.
 */
val Activity.base_completed_course_TextView: TextView
    get() = findViewById<TextView>(R.id.base_completed_course_TextView)!!

val Activity.base_description1_TextView: TextView
    get() = findViewById<TextView>(R.id.base_description1_TextView)!!

val Activity.base_reach_points_TextView: TextView
    get() = findViewById<TextView>(R.id.base_reach_points_TextView)!!

val Activity.base_description2_TextView: TextView
    get() = findViewById<TextView>(R.id.base_description2_TextView)!!

val Activity.base_documents_TextView: TextView
    get() = findViewById<TextView>(R.id.base_documents_TextView)!!

/**
 * The subtitle accessors stop at 4, while the enter accessors continue to 6. Each number is part
 * of its id and not an index.
 */
val Activity.base_subtitle1_TextView: TextView
    get() = findViewById<TextView>(R.id.base_subtitle1_TextView)!!

val Activity.base_enter1_TextView: TextView
    get() = findViewById<TextView>(R.id.base_enter1_TextView)!!

val Activity.base_subtitle2_TextView: TextView
    get() = findViewById<TextView>(R.id.base_subtitle2_TextView)!!

val Activity.base_enter2_TextView: TextView
    get() = findViewById<TextView>(R.id.base_enter2_TextView)!!

val Activity.base_subtitle3_TextView: TextView
    get() = findViewById<TextView>(R.id.base_subtitle3_TextView)!!

val Activity.base_enter3_TextView: TextView
    get() = findViewById<TextView>(R.id.base_enter3_TextView)!!

val Activity.base_subtitle4_TextView: TextView
    get() = findViewById<TextView>(R.id.base_subtitle4_TextView)!!

val Activity.base_enter4_TextView: TextView
    get() = findViewById<TextView>(R.id.base_enter4_TextView)!!

/**
 * base_enter5_TextView and base_enter6_TextView have no subtitle5 or subtitle6 counterpart in this
 * file.
 */
val Activity.base_enter5_TextView: TextView
    get() = findViewById<TextView>(R.id.base_enter5_TextView)!!

val Activity.base_enter6_TextView: TextView
    get() = findViewById<TextView>(R.id.base_enter6_TextView)!!

/**
 * base_points_TextView is a single view, separate from the four numbered base_enter_points views
 * that follow.
 */
val Activity.base_points_TextView: TextView
    get() = findViewById<TextView>(R.id.base_points_TextView)!!

/**
 * The digit in each name belongs to the id itself. There is no array or loop, so adding a fifth
 * view needs a new property and a matching id in the layout.
 */
val Activity.base_enter_points1_TextView: TextView
    get() = findViewById<TextView>(R.id.base_enter_points1_TextView)!!

val Activity.base_enter_points2_TextView: TextView
    get() = findViewById<TextView>(R.id.base_enter_points2_TextView)!!

val Activity.base_enter_points3_TextView: TextView
    get() = findViewById<TextView>(R.id.base_enter_points3_TextView)!!

val Activity.base_enter_points4_TextView: TextView
    get() = findViewById<TextView>(R.id.base_enter_points4_TextView)!!

/**
 * Only two periods views are exposed. If either is missing from the inflated layout, its first
 * read throws NullPointerException through !!.
 */
val Activity.base_periods1_TextView: TextView
    get() = findViewById<TextView>(R.id.base_periods1_TextView)!!

val Activity.base_periods2_TextView: TextView
    get() = findViewById<TextView>(R.id.base_periods2_TextView)!!

// Stands in for the kotlin-android-extensions accessors of layout nutrition_details_activity: each property
// is a findViewById on its receiver, under the id the layout gives that view.
package kotlinx.android.synthetic.main.nutrition_details_activity

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import de.rennetra.dalnevia.views.noData.NoDataView

/**
 * Exposes the views of the nutrition details layout to its activity: a collapsing app bar with
 * toolbar and header image, label and value TextView pairs for calories, carbs, fat and protein,
 * portion buttons, RecyclerViews for ingredients and cooking steps, dividers, and loading and
 * empty-state views. Each property runs findViewById on the activity when read, so it is valid
 * only after setContentView with this layout, and the !! throws NullPointerException for an id the
 * layout lacks. Nothing is cached, so each access searches the tree again.
 */
val Activity.root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root)!!

val Activity.appBar_layout: AppBarLayout
    get() = findViewById<AppBarLayout>(R.id.appBar_layout)!!

val Activity.caloriesLabel: TextView
    get() = findViewById<TextView>(R.id.caloriesLabel)!!

/**
 * Each nutrient has a label and a value under separate ids, so updating a value leaves its label
 * untouched.
 */
val Activity.caloriesValue: TextView
    get() = findViewById<TextView>(R.id.caloriesValue)!!

val Activity.carbsLabel: TextView
    get() = findViewById<TextView>(R.id.carbsLabel)!!

val Activity.carbsValue: TextView
    get() = findViewById<TextView>(R.id.carbsValue)!!

val Activity.fatLabel: TextView
    get() = findViewById<TextView>(R.id.fatLabel)!!

val Activity.fatValue: TextView
    get() = findViewById<TextView>(R.id.fatValue)!!

val Activity.proteinLabel: TextView
    get() = findViewById<TextView>(R.id.proteinLabel)!!

val Activity.proteinValue: TextView
    get() = findViewById<TextView>(R.id.proteinValue)!!

val Activity.cl_content: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.cl_content)!!

val Activity.collapsingToolbar: CollapsingToolbarLayout
    get() = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)!!

val Activity.cookingStepsDivider: View
    get() = findViewById<View>(R.id.cookingStepsDivider)!!

/**
 * cookingStepsList and ingredientsList are two separate RecyclerViews, each needing its own
 * adapter and layout manager before it shows items.
 */
val Activity.cookingStepsList: RecyclerView
    get() = findViewById<RecyclerView>(R.id.cookingStepsList)!!

/**
 * Both portion buttons are cast to ImageButton, so a plain ImageView under either id would fail
 * the cast.
 */
val Activity.decreasePortionButton: ImageButton
    get() = findViewById<ImageButton>(R.id.decreasePortionButton)!!

val Activity.increasePortionButton: ImageButton
    get() = findViewById<ImageButton>(R.id.increasePortionButton)!!

val Activity.headerImage: ImageView
    get() = findViewById<ImageView>(R.id.headerImage)!!

val Activity.ingredientsList: RecyclerView
    get() = findViewById<RecyclerView>(R.id.ingredientsList)!!

val Activity.ingredientsTitle: TextView
    get() = findViewById<TextView>(R.id.ingredientsTitle)!!

val Activity.linkButton: Button
    get() = findViewById<Button>(R.id.linkButton)!!

val Activity.ll_no_data: NoDataView
    get() = findViewById<NoDataView>(R.id.ll_no_data)!!

val Activity.nutritionDescription: TextView
    get() = findViewById<TextView>(R.id.nutritionDescription)!!

val Activity.nutritionPerServingLabel: TextView
    get() = findViewById<TextView>(R.id.nutritionPerServingLabel)!!

val Activity.nutritionTitle: TextView
    get() = findViewById<TextView>(R.id.nutritionTitle)!!

val Activity.nutritionValuesDivider: View
    get() = findViewById<View>(R.id.nutritionValuesDivider)!!

val Activity.nutritionValuesLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.nutritionValuesLayout)!!

val Activity.portionSizeText: TextView
    get() = findViewById<TextView>(R.id.portionSizeText)!!

val Activity.preparationTimeText: TextView
    get() = findViewById<TextView>(R.id.preparationTimeText)!!

val Activity.preparationTitle: TextView
    get() = findViewById<TextView>(R.id.preparationTitle)!!

/**
 * Activity.progress_bar has a different receiver from Fragment.progress_bar in the email entry
 * package, so the two do not clash.
 */
val Activity.progress_bar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progress_bar)!!

val Activity.tipDivider: View
    get() = findViewById<View>(R.id.tipDivider)!!

val Activity.tipText: TextView
    get() = findViewById<TextView>(R.id.tipText)!!

/**
 * Returns the androidx Toolbar, not android.widget.Toolbar, so the layout must use that class
 * under R.id.toolbar.
 */
val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.totalTimeText: TextView
    get() = findViewById<TextView>(R.id.totalTimeText)!!

val Activity.videoButton: Button
    get() = findViewById<Button>(R.id.videoButton)!!

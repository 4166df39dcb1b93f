/*
 * Shows one category's image, its exercise and session counts, and a list of its subcategories,
 * all read from a CategoryDetails parcelable in the launch intent. onCreate enables the up button
 * and sets the two static labels. It then either binds the details or finishes when the extra is
 * missing. The view model turns subcategories into adapter items. The activity itself is the row
 * listener and opens SubcategoryDetailsActivity for the tapped position.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.progress.model.CategoryDetails
import de.rennetra.dalnevia.progress.ui.adapters.CategoriesOverviewAdapter
import de.rennetra.dalnevia.progress.veiwmodel.CategoryDetailsViewModel
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phraseText
import org.koin.android.viewmodel.ext.android.viewModel

class CategoryDetailsActivity : BaseActivity(), CategoriesOverviewAdapter.CategoriesOverviewListener {

    val viewModel: CategoryDetailsViewModel by viewModel()

    override fun createSnackbarContainer(): ViewGroup = findViewById<ConstraintLayout>(R.id.yf)

    override fun getLayoutResId(): Int = ch.css.active365.R.layout.progress_category_details_activity

    /**
     * Only the tapped row's position is passed to SubcategoryDetailsActivity.createIntent; no
     * subcategory data goes with it.
     */
    override fun onItemClick(position: Int) {
        startActivityWithDirection(SubcategoryDetailsActivity.createIntent(this, position), Direction.LEFT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupLabels()

        val categoryDetails = intent?.extras?.getParcelable<CategoryDetails>("ARG_CATEGORY_DETAILS")
        // Without the extra there is nothing to bind, so the screen closes at once; setupLabels
        // has already run by this point.
        if (categoryDetails == null) {
            finish()
        } else {
            bindCategoryDetails(categoryDetails)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow does the same as the system back action.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun setupLabels() {
        findViewById<TextView>(R.id.ya)?.let { it.text = it.phraseText(ch.css.active365.R.string.sessions_generic) }
        findViewById<TextView>(R.id.wa)?.let { it.text = it.phraseText(ch.css.active365.R.string.exercises_generic) }
    }

    fun bindCategoryDetails(categoryDetails: CategoryDetails) {
        findViewById<ImageView>(R.id.W2).loadImage(this, categoryDetails.image)
        findViewById<TextView>(R.id.d7).text = categoryDetails.exercisesDone.toString()
        findViewById<TextView>(R.id.kg).text = categoryDetails.sessionsDone.toString()
        // The activity is passed both as the first argument and as the listener, so its
        // onItemClick receives the row taps.
        findViewById<RecyclerView>(R.id.eh).adapter = CategoriesOverviewAdapter(
            this,
            viewModel.mapToAdapterItems(categoryDetails.subcategories),
            this
        )
    }

    companion object {
    }
}

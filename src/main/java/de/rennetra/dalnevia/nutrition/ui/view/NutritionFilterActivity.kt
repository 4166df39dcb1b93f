/*
 * Fits the shared filter screen to nutrition by sending each hook of FilterActivity to
 * NutritionFilterViewModel. A search goes out through searchIngredients and comes back on
 * searchWordsData, where showSearchResult sends it to the matching searchable row. Filter state
 * arrives on filterStateData and goes to renderState. Saving goes through applyFilters, and the
 * clear action refills the adapter from refreshFilters before finishing.
 */
package de.rennetra.dalnevia.nutrition.ui.view

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.filter.model.FilterObject
import de.rennetra.dalnevia.filter.view.FilterActivity
import de.rennetra.dalnevia.filter.view.FilterAdapter
import de.rennetra.dalnevia.nutrition.viewmodel.NutritionFilterViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.views.filter.model.FilterItem
import de.rennetra.dalnevia.views.filter.model.SearchWordResponse
import org.koin.android.viewmodel.ext.android.viewModel

class NutritionFilterActivity : FilterActivity() {

    private val viewModel: NutritionFilterViewModel by viewModel()

    companion object {
        // Callers open this screen through this intent, which carries no extras.
        fun createIntent(context: Context): Intent {
            return Intent(context, NutritionFilterActivity::class.java)
        }
    }

    override fun onSearch(criteria: String, searchString: String, selectedItems: ArrayList<FilterItem>) {
        viewModel.searchIngredients(criteria, searchString, selectedItems)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_clear -> {
                // The clear action refills the adapter with refreshFilters' output, the same list
                // getSelectedFilters returns, and then finishes.
                findViewById<RecyclerView?>(R.id.A7)?.apply {
                    (adapter as? FilterAdapter)?.replaceFilterObjects(viewModel.refreshFilters())
                }
                finishWithResult()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getSelectedFilters(): ArrayList<FilterObject> = viewModel.refreshFilters()

    override fun reloadFilters() {
        viewModel.loadFilters(null)
    }

    override fun applyFilters(filters: ArrayList<FilterObject>?) {
        viewModel.saveFilters(filters)
    }

    override fun setupFilterList() {
        // Observers attach only after the base list is set up, so results can reach an existing
        // adapter.
        super.setupFilterList()
        viewModel.searchWordsData.observe(this, Observer {
            showSearchResult(it)
        })
        viewModel.filterStateData.observe(this, Observer {
            handleScreenState(it)
        })
    }

    private fun handleScreenState(state: ScreenState<ArrayList<FilterObject>>?) {
        renderState(state)
    }

    private fun showSearchResult(response: SearchWordResponse?) {
        response?.let {
            // Returns early if the adapter is missing or no row matches response.criteria.
            val searchPosition: Int =
                (findViewById<RecyclerView?>(R.id.A7)?.adapter as? FilterAdapter)
                    ?.findPositionByCriteria(response.criteria) ?: return
            // A missing RecyclerView counts as zero items. With five items, position 5 fails the
            // check and nothing is shown.
            if (searchPosition < findViewById<RecyclerView?>(R.id.A7)?.adapter?.itemCount ?: 0) {
                (findViewById<RecyclerView?>(R.id.A7)?.findViewHolderForAdapterPosition(
                    searchPosition
                ) as? FilterAdapter.SearchableViewHolder)?.showResults(response.result)
            }
        }
    }

}

/*
 * Shows a paged, filterable list of favourites, each a session or a recipe, and lets the user open
 * or remove them. The activity holds no list data itself. It passes user actions (filter taps,
 * scrolling to the end, retry, remove) to the view model and renders three observed states: the
 * favourites list, the filter buttons and the result of a removal. A filter index can come in the
 * launching intent and is handed to the view model before the observers are attached. Page 1 of a
 * result replaces the adapter contents and resets paging, while later pages are appended.
 */
package de.rennetra.dalnevia.favourites.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import ch.css.active365.BuildConfig
import ch.css.active365.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.favourites.model.FavouriteType
import de.rennetra.dalnevia.favourites.model.FavouritesList
import de.rennetra.dalnevia.favourites.model.RemoveFavResponse
import de.rennetra.dalnevia.favourites.ui.adapters.FavouritesAdapter
import de.rennetra.dalnevia.favourites.viewmodel.FavouritesViewModel
import de.rennetra.dalnevia.nutrition.ui.view.NutritionDetailsActivity
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.views.PagingRecyclerView
import de.rennetra.dalnevia.views.filter.FilterButtons
import de.rennetra.dalnevia.views.filter.model.FilterItem
import de.rennetra.dalnevia.views.noData.NoDataView
import kotlinx.android.synthetic.main.favourites_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class FavouritesActivity : BaseActivity(),
    FavouritesAdapter.FavouritesListener, PagingRecyclerView.PagingListener, NoDataView.NoDataListener {

    private val viewModel: FavouritesViewModel by viewModel()

    companion object {
        private const val FILTER_ARG = "FILTER"

        // Stores the filter as its enum ordinal, so reordering the Filter constants changes which
        // filter an existing intent selects; setupViews reads it back with -1 as the default.
        fun createIntent(context: Context, filter: Filter): Intent {
            val intent = Intent(context, FavouritesActivity::class.java)
            intent.putExtra(FILTER_ARG, filter.ordinal)
            return intent
        }
    }

    override fun getLayoutResId() = R.layout.favourites_activity

    /**
     * Returns the root layout as the container the base class asks for, which showSnackBar uses
     * for the error messages below.
     */
    override fun createSnackbarContainer(): ViewGroup = root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item acts like the back button, but super still runs afterwards, so the
        // returned value comes from the base class.
        if (item.itemId == R.id.action_close) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the paging list. A next page of 10 is requested only when the last row is visible
     * and the view model still has unloaded items, so end callbacks after everything has loaded do
     * nothing. Passing false keeps the current items, and renderList appends the page when its
     * number is above 1.
     */
    override fun onReachedEnd() {
        if (CommonUtils.isLastItemVisible(recyclerView) && viewModel.hasUnloadedItems()) {
            recyclerView.increasePageSize()
            viewModel.loadFavourites(false, 10)
        }
    }

    /**
     * Each branch logs a click event with the item id and the section "other", then opens the
     * detail screen with a left transition; any other favourite type is ignored.
     */
    override fun onItemClicked(id: Int, type: FavouriteType) {
        when (type) {
            FavouriteType.SESSION -> {
                viewModel.trackEvent(
                    FirebaseEventNameEnum.SessionClicked.eventName,
                    listOf(
                        "session_id" to id.toString(),
                        "section" to "other"
                    )
                )
                startActivityWithDirection(
                    SessionOverviewActivity.createSearchIntent(this, id, null),
                    Direction.LEFT,
                    3
                )
            }
            FavouriteType.RECIPE -> {
                viewModel.trackEvent(
                    FirebaseEventNameEnum.RecipeClicked.eventName,
                    listOf(
                        "session_id" to id.toString(),
                        "section" to "other"
                    )
                )
                startActivityWithDirection(NutritionDetailsActivity.createIntent(this, id, null), Direction.LEFT, 3)
            }
            else -> {}
        }
    }

    /**
     * A retry from the error view reloads from the first page, so the list is rebuilt rather than
     * extended.
     */
    override fun onTry() {
        viewModel.loadFavourites(true, 10)
    }

    /**
     * A detail screen returning result code 3 can report the favourite's state. retryRemove is
     * called only when IS_FAV is explicitly false and both a type and an id are present. A missing
     * IS_FAV defaults to true, so nothing is removed. getInt returns 0 when ID is absent but
     * extras exist, so id is null only when there are no extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 3) {
            val item = data?.getSerializableExtra("TYPE") as? FavouriteType
            val id = data?.extras?.getInt("ID")
            val isFav = data?.extras?.getBoolean("IS_FAV") ?: true

            if (item != null && id != null && !isFav) {
                viewModel.retryRemove(id, item)
            }
        }
    }

    /**
     * The result of the removal comes back through getRemoveState into renderRemoveResult.
     */
    override fun onItemButtonClicked(id: Int, type: FavouriteType) {
        viewModel.removeFavourite(id, type)
    }

    private fun setupViews() {
        recyclerView.addItemDecoration(SpacingItemDecoration())
        recyclerView.pagingListener = this
        recyclerView.adapter = FavouritesAdapter(this)

        // A missing extra reads as -1, and takeIf turns that, like any negative value, into null,
        // which means no filter is preselected.
        viewModel.setSelectedFilterId(
            intent?.getIntExtra(FILTER_ARG, -1)
                ?.takeIf { it >= 0 })

        // The observers are registered with this activity as lifecycle owner before
        // refreshFilters, so the filter states it publishes are rendered.
        viewModel.getRemoveState().observe(this, Observer { renderRemoveResult(it) })
        viewModel.getFavouritesState().observe(this, Observer { renderList(it) })
        viewModel.getFiltersState().observe(this, Observer { renderFilters(it) })
        viewModel.refreshFilters()

        filterButtons.listener = object : FilterButtons.FilterButtonsListener {
            // Both callbacks keep only the first selected id, so at most one filter is applied,
            // and both reload from page one; only a direct tap is also tracked.
            override fun onItemClicked(item: FilterItem, items: ArrayList<Int>) {
                viewModel.trackFilterSelection(item.id)
                viewModel.setSelectedFilterId(items.firstOrNull())
                viewModel.loadFavourites(true, 10)
            }

            override fun onSelectionChanged(items: ArrayList<Int>) {
                viewModel.setSelectedFilterId(items.firstOrNull())
                viewModel.loadFavourites(true, 10)
            }
        }

        // Screen tracking runs only in the build flavor named here.
        if (BuildConfig.FLAVOR == "css") {
            viewModel.trackFavouritesScreen()
        }
    }

    private fun renderList(state: ScreenState<FavouritesList>) {
        when (state) {
            // Loading hides both the list and the empty view and leaves only the progress bar
            // showing.
            ScreenState.Loading -> {
                recyclerView?.visibility = View.GONE
                noDataLayout?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
            }
            ScreenState.NoData -> {
                showNoData()
                noDataLayout.setNoDataView(
                    getPhrase(R.string.whoops_generic),
                    getPhrase(R.string.no_filter_results),
                    R.drawable.view_no_filter_results,
                    null,
                    null
                )
            }
            is ScreenState.Success -> {
                recyclerView?.visibility = View.VISIBLE
                noDataLayout?.visibility = View.GONE
                progressBar?.visibility = View.GONE

                // Page 1 resets the paging size, scrolls to the top and replaces the items,
                // passing totalElements to the adapter. Later pages, such as page 2 requested by
                // onReachedEnd, are appended to what is already shown.
                if (state.data.page.number > 1) {
                    (recyclerView?.adapter as? FavouritesAdapter)?.appendItems(state.data.items)
                } else {
                    recyclerView.resetPageSize()
                    recyclerView?.scrollToPosition(0)
                    (recyclerView?.adapter as? FavouritesAdapter)?.replaceItems(
                        state.data.items,
                        state.data.page.totalElements
                    )
                }
            }
            is ScreenState.Error -> {
                showNoData()
                // Offline shows the no-connection view and online shows the server error view; in
                // both cases the retry button calls onTry.
                if (isNetworkAvailable()) {
                    noDataLayout.setServerErrorView()
                } else {
                    noDataLayout.setNoConnectionView()
                }
                noDataLayout.tryListener = this
            }
            else -> {}
        }
    }

    /**
     * The progress bar is shared with the list and removal states, so the state that arrives last
     * decides whether it shows. Loading and Error use INVISIBLE, which keeps the filter row's
     * space, while NoData removes it with GONE.
     */
    private fun renderFilters(state: ScreenState<List<FilterItem>>) {
        when (state) {
            is ScreenState.Loading -> {
                progressBar.visibility = View.VISIBLE
                filterButtons?.visibility = View.INVISIBLE
            }
            ScreenState.NoData -> {
                progressBar.visibility = View.GONE
                filterButtons?.visibility = View.GONE
            }
            is ScreenState.Success -> {
                progressBar.visibility = View.GONE
                filterButtons?.visibility = View.VISIBLE
                filterButtons?.setItems(state.data, false, false, null)
            }
            is ScreenState.Error -> {
                progressBar.visibility = View.GONE
                filterButtons?.visibility = View.INVISIBLE
                showSnackBar(getPhrase(R.string.something_went_wrong))
            }
            else -> {}
        }
    }

    private fun renderRemoveResult(result: ScreenState<RemoveFavResponse>) {
        when (result) {
            ScreenState.Loading -> {
                progressBar?.visibility = View.VISIBLE
            }
            ScreenState.NoData -> {
                showNoData()
                noDataLayout.setNoDataView(
                    getPhrase(R.string.whoops_generic),
                    getPhrase(R.string.no_filter_results),
                    R.drawable.view_no_filter_results,
                    null,
                    null
                )
            }
            is ScreenState.Success -> {
                // On success the row at the response's removedIndex is removed, then the
                // response's newItems are appended after the remaining rows.
                progressBar?.visibility = View.GONE

                // remove item from adapter
                (recyclerView?.adapter as? FavouritesAdapter)?.removeItem(result.data.removedIndex)
                // append new items
                (recyclerView?.adapter as? FavouritesAdapter)?.appendItems(result.data.newItems)

            }
            is ScreenState.Error -> {
                progressBar?.visibility = View.GONE
                showSnackBar(getPhrase(R.string.something_went_wrong))
            }
            else -> {}
        }
    }

    /**
     * Used by the list and removal states. It shows the empty view and hides the list and spinner;
     * the caller fills the view's content afterwards.
     */
    private fun showNoData() {
        recyclerView?.visibility = View.GONE
        noDataLayout?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
    }
}

/*
 * Shows a paged, sortable and filterable list of recipes backed by NutritionListViewModel.
 * onCreate wires the RecyclerView to its adapter and paging listener, requests the first page of
 * 10 and renders each screen state the view model publishes: a first page replaces the rows, later
 * pages are appended. Scrolling to the end, picking a sort order, a retry on the no-data view and
 * results from the filter or details screens each call back into the view model. The options menu
 * is invalidated whenever filter or order changes, so onPrepareOptionsMenu can recolour it.
 */
package de.rennetra.dalnevia.nutrition.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.nutrition.model.NutritionList
import de.rennetra.dalnevia.nutrition.model.NutritionPreview
import de.rennetra.dalnevia.nutrition.ui.adapters.NutritionListAdapter
import de.rennetra.dalnevia.nutrition.viewmodel.NutritionListViewModel
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.views.PagingRecyclerView
import de.rennetra.dalnevia.views.noData.NoDataView
import kotlinx.android.synthetic.main.nutrition_list_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class NutritionListActivity : BaseActivity(), NutritionListAdapter.NutritionListListener,
    PagingRecyclerView.PagingListener, NoDataView.NoDataListener {

    override fun getLayoutResId(): Int = R.layout.nutrition_list_activity

    private val viewModel: NutritionListViewModel by viewModel()

    companion object {
        // Builds the launch intent. The id extra is written only when non-null, and
        // handleIntentArguments opens the details screen straight away for any id above zero.
        fun newIntent(context: Context, nutritionId: Int?): Intent {
            val intent = Intent(context, NutritionListActivity::class.java)
            nutritionId?.let {
                intent.putExtra("ARG_NUTRITION_ID", nutritionId)
            }
            return intent
        }
    }

    /**
     * Called by PagingRecyclerView at the end of the list. A further page is requested only when
     * the last row is visible and the view model reports another page. The page size is increased
     * before the call with firstPage false, so the result arrives with a page number above 1 and
     * is appended in renderState.
     */
    override fun onReachedEnd() {
        if (CommonUtils.isLastItemVisible(recyclerView) && viewModel.hasNextPage()) {
            recyclerView.increasePageSize()
            loadNutritions(false)
        }
    }

    /**
     * Records the click, then opens the details screen with the given image, using request code 3
     * so its favourite change can be handled in onActivityResult.
     */
    override fun onPreviewOpen(nutrition: NutritionPreview, transitionImage: ImageView, image: String) {
        viewModel.trackRecipeClicked(nutrition.id)
        startActivityWithDirection(
            NutritionDetailsActivity.createIntent(this, nutrition.id, image),
            direction = Direction.NONE,
            requestCode = 3
        )
    }

    override fun onFavouriteToggled(nutrition: NutritionPreview, isFavourite: Boolean) {
        viewModel.setFavourite(nutrition, isFavourite)
    }

    /**
     * Retry from the no-data view, registered in the Error branch of renderState; it always
     * restarts from the first page.
     */
    override fun onTry() {
        loadNutritions(true)
    }

    /**
     * Branches on the result code only, not on the request code, so any screen returning 2 or 3
     * triggers these paths.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2: filters were changed, 3: a favourite state came back from the details screen
        if (resultCode == 2) {
            // Filters may have changed, so the list is reloaded from the first page. The menu is
            // refreshed so the filter icon reflects viewModel.hasFilters().
            loadNutritions(true)
            invalidateOptionsMenu()
        } else if (resultCode == 3) {
            if (data != null && data.extras != null) {
                val id: Int = data.extras?.getInt("ID", -1) ?: -1
                val isFav: Boolean = data.extras?.getBoolean("IS_FAV", false) ?: false
                viewModel.setFavouriteInList(id, isFav)
                // Setting the favourite in the view model runs even when the id is missing. The
                // row removal is skipped for -1, the default when no "ID" extra was returned, and
                // for recipes that are still favourites.
                if (id != -1 && !isFav) {
                    (recyclerView.adapter as NutritionListAdapter).removeById(id)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // setupList runs before the first load so the adapter and paging listener are in place
        // when states or scroll callbacks arrive.
        setupList()
        // Only on a fresh start, so after recreation the details screen is not launched a second
        // time from the same intent.
        if (savedInstanceState == null) handleIntentArguments()
        loadNutritions(true)

        viewModel.screenState.observe(this) {
            this.renderState(it)
        }

        if ("css" == "css") {
            viewModel.trackRecipeScreen()
        }
    }

    /**
     * Sets plain titles; onPrepareOptionsMenu, which runs after this and after each
     * invalidateOptionsMenu, replaces them with coloured ones.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.nutrition_list, menu)

        menu.findItem(R.id.action_newest)?.let {
            it.title = getPhrase(R.string.newest_generic)
        }
        menu.findItem(R.id.action_popularity)?.let {
            it.title = getPhrase(R.string.popularity_generic)
        }
        menu.findItem(R.id.action_duration)?.let {
            it.title = getPhrase(R.string.duration_generic)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            R.id.action_newest -> {
                sortNutritions(NutritionListViewModel.SortNutrition.NEWEST)
                return true
            }
            R.id.action_popularity -> {
                sortNutritions(NutritionListViewModel.SortNutrition.POPULARITY)
                return true
            }
            R.id.action_duration -> {
                sortNutritions(NutritionListViewModel.SortNutrition.PREPARATION_TIME)
                return true
            }
            R.id.action_filter -> {
                startActivityWithDirection(
                    NutritionFilterActivity.createIntent(this),
                    Direction.TOP,
                    requestCode = 2
                )
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The filter icon uses the selected drawable while the view model holds any filter, otherwise
     * the unselected one.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (viewModel.hasFilters()) {
            menu.findItem(R.id.action_filter).setIcon(ContextCompat.getDrawable(this, R.drawable.icon_filter))
        } else {
            menu.findItem(R.id.action_filter).setIcon(ContextCompat.getDrawable(this, R.drawable.icon_filter_unselected))
        }

        updateSortMenuTitles(menu)

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Every request asks for 10 items; firstPage true restarts the list, false continues it.
     */
    private fun loadNutritions(firstPage: Boolean) {
        viewModel.callNutritionSearch(firstPage, 10)
    }

    /**
     * The menu is invalidated so the new order is highlighted, then the list is reloaded from the
     * first page in that order.
     */
    private fun sortNutritions(sortOrder: NutritionListViewModel.SortNutrition) {
        viewModel.setOrder(sortOrder)
        invalidateOptionsMenu()
        loadNutritions(true)
    }

    /**
     * Bundle.getInt gives 0 when the extras exist without the id, and the chain gives null when
     * there are no extras. Both fail the check, so only a positive id opens the details screen,
     * with request code 3 like a tap on a row.
     */
    private fun handleIntentArguments() {
        val nutritionId = intent?.extras?.getInt("ARG_NUTRITION_ID")
        if (nutritionId != null && nutritionId > 0) {
            startActivityWithDirection(
                NutritionDetailsActivity.createIntent(this, nutritionId, null),
                direction = Direction.LEFT,
                requestCode = 3
            )
        }
    }

    /**
     * For each handled state exactly one of list, no-data view and progress bar is visible;
     * unhandled states leave the views as they are.
     */
    private fun renderState(state: ScreenState<NutritionList>) {
        when (state) {
            ScreenState.Loading -> {
                recyclerView?.visibility = View.GONE
                noDataView?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
            }
            is ScreenState.Success -> {
                recyclerView?.visibility = View.VISIBLE
                noDataView?.visibility = View.GONE
                progressBar?.visibility = View.GONE

                val list = state.data
                // Page numbers are treated as starting at 1. Page 2 or later is appended to the
                // rows already shown, while page 1 resets the paging size, scrolls to the top and
                // replaces all rows, passing the total element count to the adapter.
                if (list.page.number > 1) {
                    (recyclerView?.adapter as? NutritionListAdapter)?.appendItems(list.nutritions)
                } else {
                    recyclerView.resetPageSize()
                    recyclerView?.scrollToPosition(0)
                    (recyclerView.adapter as? NutritionListAdapter)?.setItems(list.nutritions, list.page.totalElements)
                }
            }
            ScreenState.NoData -> {
                showNoDataView()
                noDataView?.setNoDataView(
                    getPhrase(R.string.whoops_generic),
                    getPhrase(R.string.no_filter_results),
                    R.drawable.view_no_filter_results,
                    null,
                    null
                )
            }
            is ScreenState.Error -> {
                showNoDataView()
                // The message depends on connectivity at render time: server error when a network
                // is available, no-connection otherwise. Setting tryListener lets the retry button
                // reach onTry.
                if (isNetworkAvailable()) {
                    noDataView?.setServerErrorView()
                } else {
                    noDataView?.setNoConnectionView()
                }
                noDataView?.tryListener = this
            }
            else -> {}
        }
    }


    private fun setupList() {
        // getDimension returns pixels as a float; toInt drops the fraction.
        recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.list_spacing).toInt()))
        recyclerView.pagingListener = (this)
        recyclerView.adapter = NutritionListAdapter(this, listener = this)
    }

    private fun showNoDataView() {
        recyclerView?.visibility = View.GONE
        noDataView?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
    }

    /**
     * Snackbars shown through BaseActivity attach to the layout's root view.
     */
    override fun createSnackbarContainer(): ViewGroup {
        return root
    }

    /**
     * The title of the active sort order is tinted color_main and the other two icon_unselected.
     * With POPULARITY selected, for example, only the popularity title gets the main colour. Each
     * span covers its whole string, from 0 to its length.
     */
    private fun updateSortMenuTitles(menu: Menu) {
        val newestMenuIcon = menu.findItem(R.id.action_newest)
        val popularityMenuIcon = menu.findItem(R.id.action_popularity)
        val durationMenuIcon = menu.findItem(R.id.action_duration)
        val newestText = SpannableString(getPhrase(R.string.newest_generic))
        val popularityText = SpannableString(getPhrase(R.string.popularity_generic))
        val durationText = SpannableString(getPhrase(R.string.duration_generic))
        val blackSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_main))
        val greySpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.icon_unselected))
        when (viewModel.getOrder()) {
            NutritionListViewModel.SortNutrition.NEWEST -> {
                newestText.setSpan(blackSpan, 0, newestText.length, 0)
                popularityText.setSpan(greySpan, 0, popularityText.length, 0)
                durationText.setSpan(greySpan, 0, durationText.length, 0)
            }
            NutritionListViewModel.SortNutrition.POPULARITY -> {
                newestText.setSpan(greySpan, 0, newestText.length, 0)
                popularityText.setSpan(blackSpan, 0, popularityText.length, 0)
                durationText.setSpan(greySpan, 0, durationText.length, 0)
            }
            NutritionListViewModel.SortNutrition.PREPARATION_TIME -> {
                newestText.setSpan(greySpan, 0, newestText.length, 0)
                popularityText.setSpan(greySpan, 0, popularityText.length, 0)
                durationText.setSpan(blackSpan, 0, durationText.length, 0)
            }
        }
        newestMenuIcon.title = newestText
        popularityMenuIcon.title = popularityText
        durationMenuIcon.title = durationText
    }
}

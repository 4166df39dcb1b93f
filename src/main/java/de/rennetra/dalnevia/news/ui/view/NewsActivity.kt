/*
 * Shows a paged news list with optional filter buttons and opens articles in WebActivity. Work
 * runs through NewsViewModel: loadNews asks it for a page, and the activity renders the article
 * and filter states it exposes through the observers registered in onCreate. The recycler's
 * end-of-list callback loads more pages. A returned article id marks that article seen in both the
 * view model and the adapter. An article id passed in the launch intent opens that article
 * straight away.
 */
package de.rennetra.dalnevia.news.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.news.model.NewsArticle
import de.rennetra.dalnevia.news.model.NewsArticleList
import de.rennetra.dalnevia.news.ui.adapters.NewsAdapter
import de.rennetra.dalnevia.news.viewmodel.NewsViewModel
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.utils.phraseKey
import de.rennetra.dalnevia.views.PagingRecyclerView
import de.rennetra.dalnevia.views.filter.FilterButtons
import de.rennetra.dalnevia.views.filter.model.FilterItem
import de.rennetra.dalnevia.views.noData.NoDataView
import de.rennetra.dalnevia.web.WebActivity
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Acts as the listener for the no-data retry button, the recycler's paging and article clicks, so
 * every user action ends in a view model call.
 */
class NewsActivity : BaseActivity(), NoDataView.NoDataListener, PagingRecyclerView.PagingListener, NewsAdapter.NewsListener {

    private val viewModel: NewsViewModel by viewModel()

    override fun getLayoutResId(): Int = ch.css.active365.R.layout.news_activity

    override fun createSnackbarContainer(): ViewGroup = findViewById<ConstraintLayout>(R.id.root)

    /**
     * Loads a page only when the view model reports more pages and the last row is really on
     * screen. The recycler's page size is raised before the load, and reset is false so the result
     * is appended.
     */
    override fun onReachedEnd() {
        if (viewModel.hasMorePages()) {
            val rv = findViewById<PagingRecyclerView>(R.id.newsRecyclerView)
            if (CommonUtils.isLastItemVisible(rv)) {
                rv.increasePageSize()
                loadNews(false)
            }
        }
    }

    override fun onArticleClicked(newsArticle: NewsArticle) {
        viewModel.trackArticleClick(newsArticle.id)
        // Opened by id, as the app's news links open an article, so Back hands the id back and marks it seen.
        startActivityWithDirection(WebActivity.createIntentForId(this, newsArticle.id), Direction.LEFT, REQUEST_ID)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_ID -> {
                // -1 marks a missing result or extra, so a plain Back with no data changes
                // nothing.
                val id = data?.getIntExtra(EXTRA_ID, -1) ?: -1
                if (id != -1) {
                    val rv: PagingRecyclerView? = findViewById(R.id.newsRecyclerView)
                    // Both the view model and the adapter are updated, so the seen mark stays in
                    // the shown rows and in the view model's state, and only while the list has
                    // its adapter.
                    if (rv?.adapter != null) {
                        viewModel.markArticleSeen(id)
                        (rv.adapter as? NewsAdapter)?.markArticleSeen(id)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupRecyclerView()

        // Brand checks: the filter buttons are set up only for the core brand and hidden for brands
        // outside both; the list loads for every brand
        if ("clientbrand" == "corebrand") {
            setupFilters()
        }

        if (!listOf("clientbrand", "corebrand").contains("clientbrand")) {
            findViewById<FilterButtons?>(R.id.filterButtons)?.visibility = View.GONE
        }
        loadNews(true)

        // The id arrives as a string and is parsed here. It opens only on a fresh start, since
        // savedInstanceState is null then, so recreating the activity does not open the article
        // again.
        val argId: String? = intent?.extras?.getString(ARG_ID)
        try {
            val articleId = argId?.toInt() ?: -1
            if (articleId != -1 && savedInstanceState == null) {
                startActivityWithDirection(WebActivity.createIntentForId(this, articleId), Direction.LEFT)
            }
        } catch (exception: NumberFormatException) {
            // An id that is not a number is ignored
        }

        viewModel.getArticlesState().observe(this, ::renderNewsState)
        viewModel.getFiltersState().observe(this, ::renderFilterState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // The super result is returned even when home was handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * reset true asks for the first page again, with PAGE_SIZE 10.
     */
    private fun loadNews(reset: Boolean) = viewModel.loadArticles(reset, PAGE_SIZE)

    private fun setupRecyclerView() {
        findViewById<PagingRecyclerView>(R.id.newsRecyclerView).apply {
            addItemDecoration(SpacingItemDecoration())
            pagingListener = this@NewsActivity
            adapter = NewsAdapter(this@NewsActivity, this@NewsActivity)
        }
    }

    /**
     * Shared by the NoData and Error states, which then fill the no-data view with their own text.
     */
    private fun hideAllContent() {
        findViewById<ProgressBar?>(R.id.progressBar)?.visibility = View.GONE
        if ("clientbrand" == "corebrand") { findViewById<FilterButtons?>(R.id.filterButtons)?.visibility = View.GONE }
        findViewById<PagingRecyclerView?>(R.id.newsRecyclerView)?.visibility = View.GONE
        findViewById<NoDataView?>(R.id.noDataView)?.visibility = View.VISIBLE
    }

    /**
     * Each state sets the visibility of the progress bar, list and no-data view, so exactly one of
     * them is meant to show at a time.
     */
    private fun renderNewsState(state: ScreenState<NewsArticleList>) {
        if (state == ScreenState.Loading) {
            findViewById<ProgressBar?>(R.id.progressBar)?.visibility = View.VISIBLE
            if ("clientbrand" == "corebrand") { findViewById<FilterButtons?>(R.id.filterButtons)?.visibility = View.GONE }
            findViewById<PagingRecyclerView?>(R.id.newsRecyclerView)?.visibility = View.GONE
            findViewById<NoDataView?>(R.id.noDataView)?.visibility = View.GONE
        }
        else if (state == ScreenState.NoData) {
            hideAllContent()
            findViewById<NoDataView>(R.id.noDataView).setNoDataView(phraseKey(ch.css.active365.R.string.whoops_generic), phraseKey(ch.css.active365.R.string.no_filter_results), ch.css.active365.R.drawable.view_no_filter_results, null, null)
        }
        else if (state is ScreenState.Success) {
            findViewById<ProgressBar?>(R.id.progressBar)?.visibility = View.GONE
            if ("clientbrand" == "corebrand") { findViewById<FilterButtons?>(R.id.filterButtons)?.visibility = View.VISIBLE }
            findViewById<PagingRecyclerView?>(R.id.newsRecyclerView)?.visibility = View.VISIBLE
            findViewById<NoDataView?>(R.id.noDataView)?.visibility = View.GONE

            // Page numbers above 1 come from paging and are appended. Page 1 is a fresh load or
            // filter change: the page size resets, the list scrolls to the top and the rows are
            // replaced, with totalElements passed along. For example, a first load gives page 1
            // and setItems, and scrolling to the end then gives page 2 and appendItems.
            if (state.data.page.number > 1) {
                (findViewById<PagingRecyclerView?>(R.id.newsRecyclerView)?.adapter as? NewsAdapter)?.appendItems(state.data.newsList)
            } else {
                findViewById<PagingRecyclerView?>(R.id.newsRecyclerView)?.let { rv ->
                    rv.resetPageSize()
                    rv.scrollToPosition(0)
                    (rv.adapter as? NewsAdapter)?.setItems(state.data.newsList, state.data.page.totalElements)
                }
            }
        }
        else if (state is ScreenState.Error) {
            hideAllContent()
            // Picks the message by connectivity: a server error when the network is up, else a
            // no-connection view.
            if(isNetworkAvailable()) { findViewById<NoDataView?>(R.id.noDataView)?.setServerErrorView() }
            else { findViewById<NoDataView?>(R.id.noDataView)?.setNoConnectionView() }
            // The retry button then calls onTry, which reloads from the first page.
            findViewById<NoDataView?>(R.id.noDataView)?.tryListener = this
        }
    }

    /**
     * Filter failures only hide the buttons and show an error, and the news list stays as it is.
     */
    private fun renderFilterState(state: ScreenState<ArrayList<FilterItem>>) {
        if (state == ScreenState.NoData) {
            findViewById<FilterButtons?>(R.id.filterButtons)?.visibility = View.GONE
        }
        else if (state is ScreenState.Success) {
            findViewById<FilterButtons?>(R.id.filterButtons)?.setItems(state.data, false, false, null)
        }
        else if (state is ScreenState.Error) {
            findViewById<FilterButtons?>(R.id.filterButtons)?.visibility = View.GONE
            showError(state.errorMessage)
        }
    }

    /**
     * Retry always restarts at page one rather than repeating the failed page.
     */
    override fun onTry() {
        loadNews(true)
    }

    private fun setupFilters() {
        // Both callbacks store the selected ids in the view model before reloading, so
        // loadArticles sees the new selection, and both start again from page one.
        findViewById<FilterButtons>(R.id.filterButtons).listener = (object : FilterButtons.FilterButtonsListener {
            override fun onItemClicked(item: FilterItem, items: ArrayList<Int>) {
                viewModel.selectedFilterIds = items
                loadNews(true)
            }

            override fun onSelectionChanged(items: ArrayList<Int>) {
                viewModel.selectedFilterIds = items
                loadNews(true)
            }
        })
        // Filters are requested after the listener is set, and their result arrives through the
        // filter state observed in onCreate.
        viewModel.loadFilters()
    }

    companion object {
        private const val PAGE_SIZE = 10
        /**
         * Matches the requestCode branch in onActivityResult, and EXTRA_ID is the key read from
         * the returned data.
         */
        private const val REQUEST_ID = 2
        private const val ARG_ID = "ARG_ID"
        private const val EXTRA_ID = "DATA_ID"

        /**
         * ARG_ID is put in only when argId is non-null, and onCreate converts it to a number,
         * ignoring values that do not parse.
         */
        fun createIntent(context: Context, argId: String? = null): Intent = Intent(context, NewsActivity::class.java).apply {
            argId?.let { putExtra(ARG_ID, it) }
        }
    }

}

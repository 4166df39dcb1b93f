/*
 * Shows a paged list of weekly progress history entries loaded by a view model. onCreate sets the
 * static texts, then creates the adapter, attaches it and the paging listener to the list,
 * subscribes to the view model's history state and requests the first page. renderState maps each
 * state to a show method. First-page results reveal the content, while later pages are added after
 * the loading footer is hidden. Reaching the end shows the footer and requests the next page.
 * Tapping an entry tracks it and opens its details with its streaks.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.progress.model.Streaks
import de.rennetra.dalnevia.progress.model.WeeklyProgressHistory
import de.rennetra.dalnevia.progress.ui.adapters.WeeklyProgressHistoryAdapter
import de.rennetra.dalnevia.progress.veiwmodel.WeeklyProgressHistoryViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.views.PagingRecyclerView
import de.rennetra.dalnevia.views.noData.NoDataView
import org.koin.android.viewmodel.ext.android.viewModel

class WeeklyProgressHistoryActivity : BaseActivity(), NoDataView.NoDataListener, PagingRecyclerView.PagingListener {

    /**
     * Null only until setUpAdapter runs in onCreate. Every show method reaches it through a safe
     * call.
     */
    private var adapter: WeeklyProgressHistoryAdapter? = null

    private val viewModel: WeeklyProgressHistoryViewModel by viewModel()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTexts()
        setUpAdapter()
    }

    private fun setUpAdapter() {
        adapter = WeeklyProgressHistoryAdapter()
        adapter?.onItemClickListener = { openDetails(it) }
        // The paging listener and adapter are attached before the first page is requested.
        findViewById<PagingRecyclerView>(R.id.Zl)?.pagingListener = this
        findViewById<PagingRecyclerView>(R.id.Zl)?.adapter = adapter
        // Observation starts before the first loadNextPage so the states of that load reach
        // renderState.
        observeViewModel()
        viewModel.loadNextPage()
    }

    private fun setTexts() {
        findViewById<TextView>(R.id.pe)?.let { it.text = it.getPhrase(ch.css.active365.R.string.progress_history) }
        findViewById<TextView>(R.id.d)?.let { it.text = it.getPhrase(ch.css.active365.R.string.history_generic) }
        findViewById<TextView>(R.id.Xg)?.let { it.text = it.getPhrase(ch.css.active365.R.string.goal_achieved) }
        findViewById<TextView>(R.id.X0)?.let { it.text = it.getPhrase(ch.css.active365.R.string.progress_history_beginning) }

    }

    private fun observeViewModel() {
        viewModel.historyState.observe(this) { renderState(it) }
    }

    override fun createSnackbarContainer(): ViewGroup = findViewById<ConstraintLayout>(R.id.yf)

    /**
     * The footer shows a loading row while the next page is requested. Every load-more outcome
     * hides it again: success, error or an empty update.
     */
    override fun onReachedEnd() {
        adapter?.showFooter()
        viewModel.loadNextPage()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ch.css.active365.R.menu.close_dark, menu)
        return true
    }

    /**
     * Only the close item is handled. Every other item returns false without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ch.css.active365.R.id.action_close -> {
                finish()
                return true
            }
        }
        return false
    }

    override fun getLayoutResId(): Int = ch.css.active365.R.layout.activity_weekly_progress_history_layout

    fun openDetails(weeklyProgressHistory: WeeklyProgressHistory) {
        viewModel.trackHistoryDetail(weeklyProgressHistory)
        // The view model derives the streak values from the entry. They are wrapped in Streaks and
        // sent with the entry to the details screen.
        startActivityWithDirection(ProgressHistoryDetailsActivity.createIntent(this, weeklyProgressHistory, Streaks(viewModel.toStreaks(weeklyProgressHistory))), Direction.RIGHT)
    }

    /**
     * Handles a failed first load. Connectivity picks the server-error or no-connection view, the
     * footer is hidden, the spinner is removed, and retry is routed to onTry.
     */
    fun showError(errorMessage: String?) {
        if(hasNetworkConnection()){
            findViewById<NoDataView>(R.id.ac)?.setServerErrorView()
        }else{
            findViewById<NoDataView>(R.id.ac)?.setNoConnectionView()
        }
        adapter?.hideFooter()
        findViewById<NoDataView>(R.id.ac)?.visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.ne)?.visibility = View.GONE
        findViewById<NoDataView>(R.id.ac)?.tryListener = this
    }

    /**
     * A load-more failure keeps the items already shown. The message goes to a snackbar, with an
     * empty string when it is null.
     */
    fun showLoadMoreError(errorMessage: String?) {
        showSnackBar(errorMessage.orEmpty())
        adapter?.hideFooter()
    }

    /**
     * An empty later page only removes the footer, and the list stays as it is.
     */
    fun showNoDataOnUpdate() {
        adapter?.hideFooter()
    }

    fun showLoading() {
        findViewById<ProgressBar>(R.id.ne).visibility = View.VISIBLE
    }

    fun showSuccess(data: List<WeeklyProgressHistory>) {
        adapter?.appendItems(data)
        findViewById<ProgressBar>(R.id.ne)?.visibility = View.GONE
        // The content container becomes visible only once the first page has arrived.
        findViewById<ConstraintLayout>(R.id.p5)?.visibility = View.VISIBLE
    }

    fun showLoadMoreSuccess(data: List<WeeklyProgressHistory>) {
        adapter?.hideFooter()
        adapter?.addItems(data)
    }

    /**
     * Retry uses the same loadNextPage call as paging.
     */
    override fun onTry() {
        viewModel.loadNextPage()
    }

    /**
     * Any state without a branch is ignored and leaves the screen unchanged.
     */
    private fun renderState(state: ScreenState<List<WeeklyProgressHistory>>) {
        when (state) {
            is ScreenState.Loading -> showLoading()
            is ScreenState.NoDataOnUpdate -> showNoDataOnUpdate()
            is ScreenState.Success -> showSuccess(state.data)
            is ScreenState.SuccessOnLoadMore -> showLoadMoreSuccess(state.data)
            is ScreenState.Error -> showError(state.errorMessage)
            is ScreenState.ErrorOnLoadMore -> showLoadMoreError(state.errorMessage)
            else -> {}
        }
    }

    companion object {

        /**
         * The intent carries no extras, because all list data comes from the view model.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, WeeklyProgressHistoryActivity::class.java)
        }

    }

}

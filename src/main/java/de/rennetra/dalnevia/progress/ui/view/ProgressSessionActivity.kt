/*
 * Shows a user's session counts per category as a month line chart, with category buttons and a
 * retry or discover screen. onCreate starts loadSessions and observes screenState, and renderState
 * switches between three containers: the progress spinner, mainLayout and noDataLayout. On
 * success, the same list feeds the chart and the category buttons. A button tap highlights that
 * line, and a month change on the chart fills the session count and title for that line. The error
 * view's retry goes back to loadSessions through onTry.
 */
package de.rennetra.dalnevia.progress.ui.view

import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.progress.model.SessionProgress
import de.rennetra.dalnevia.progress.ui.adapters.CategoryButtonsAdapter
import de.rennetra.dalnevia.progress.ui.utils.monthGraph.MonthLineChartView
import de.rennetra.dalnevia.progress.veiwmodel.ProgressSessionViewModel
import de.rennetra.dalnevia.search.ui.view.SearchProgrammeActivity
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.phraseFor
import de.rennetra.dalnevia.views.noData.NoDataView
import kotlinx.android.synthetic.main.progress_session_activity.*
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Date

class ProgressSessionActivity : BaseActivity(),
    CategoryButtonsAdapter.CategoryButtonListener,
    MonthLineChartView.MonthChartListener,
    NoDataView.NoDataListener {

    companion object

    private val viewModel: ProgressSessionViewModel by viewModel()

    override fun createSnackbarContainer(): ViewGroup = root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enables the up arrow, which onOptionsItemSelected handles as back.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        showCategoryTitle()
        viewModel.loadSessions()
        sessionDone.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        viewModel.screenState.observe(this) { renderState(it) }
    }

    /**
     * Only the up (home) item is consumed here; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val optionsItemSelected: Boolean
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                optionsItemSelected = true
            }
            else -> {
                optionsItemSelected = super.onOptionsItemSelected(item)
            }
        }
        return optionsItemSelected
    }

    /**
     * In each handled state exactly one of spinner, mainLayout and noDataLayout is visible; any
     * state not listed falls into the empty else branch and leaves the views unchanged.
     */
    private fun renderState(state: ScreenState<List<SessionProgress>>) = when (state) {
        ScreenState.Loading -> {
            progress.visibility = View.VISIBLE
            mainLayout.visibility = View.GONE
            noDataLayout.visibility = View.GONE
        }
        ScreenState.NoData -> {
            showNoDataState()
            // With no sessions, the call-to-action opens programme search, sliding in from the
            // top, with null as its second argument.
            noDataLayout.setNoDataView(
                phrase(R.string.progress_no_sessions_yet),
                phrase(R.string.progress_graph_empty),
                R.drawable.view_no_programmes,
                phrase(R.string.discover_programmes),
                object : NoDataView.CTAListener {
                    override fun onCta() {
                        startActivityWithDirection(
                            SearchProgrammeActivity.createIntent(this@ProgressSessionActivity, null),
                            Direction.TOP
                        )
                    }
                }
            )
        }
        is ScreenState.Success -> {
            progress.visibility = View.GONE
            mainLayout.visibility = View.VISIBLE
            noDataLayout.visibility = View.GONE
            // The listener is attached before the data and refresh, so month changes from the new
            // chart reach onMonthChanged.
            lineChatView.monthChartListener = this
            lineChatView.setLinesData(state.data)
            lineChatView.refreshChart()
            // The activity is both the context and the CategoryButtonListener, so taps arrive at
            // onCategorySelected.
            categories.adapter = CategoryButtonsAdapter(this, this, state.data)
        }
        is ScreenState.Error -> {
            showNoDataState()
            // Picks the error message by connectivity: the no-connection view when offline,
            // otherwise the server-error view.
            if (hasNetworkConnection()) {
                noDataLayout.setServerErrorView()
            } else {
                noDataLayout.setNoConnectionView()
            }
            // Retry taps call onTry, which reloads and sends the screen back through Loading.
            noDataLayout.tryListener = this
        }
        else -> {}
    }

    /**
     * Safe call: if the title view is absent from the layout, nothing is set.
     */
    private fun showCategoryTitle() = categoryTitle?.run {
        text = phraseFor(R.string.select_category)
    }

    /**
     * The SessionProgress id serves as both the chart line id and the tracked category.
     */
    override fun onCategorySelected(item: SessionProgress) {
        lineChatView?.selectLine(item.id)
        viewModel.trackCategorySelected(item.id)
    }

    private fun showNoDataState() {
        progress.visibility = View.GONE
        mainLayout.visibility = View.GONE
        noDataLayout.visibility = View.VISIBLE
    }

    /**
     * Both texts come from the view model for the given line and month; the views are
     * null-checked, so a layout without them only skips the text update.
     */
    override fun onMonthChanged(date: Date, lineId: Int) {
        viewModel.trackGraphClicked(lineId, date)
        sessionDoneNumber?.run {
            text = viewModel.getSessionsDone(date, lineId).toString()
        }
        sessionDone?.run {
            text = phraseFor(R.string.sessions_done_android,
                    viewModel.getSessionTitle(lineId))
        }
    }

    override fun onTry() = viewModel.loadSessions()

    override fun getLayoutResId(): Int = R.layout.progress_session_activity
}

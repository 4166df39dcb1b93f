/*
 * Displays a score broken down by month. onCreate binds the fixed texts, observes the view model's
 * screen state and starts a load; updateState then shows exactly one of the progress bar, content
 * or no-data view. On success bindScore builds the month tabs and a fresh legend adapter, and each
 * tab selection fetches that month's score from the view model to redraw the pie chart and legend.
 * The error view retries through onTry, and both the info menu item and the explanation text open
 * the info screen with the view model's max score.
 */
package de.rennetra.dalnevia.healthscore.ui.view

import de.rennetra.dalnevia.progress.ui.view.hasNetworkConnection
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import ch.css.active365.R
import com.google.android.material.tabs.TabLayout
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.healthscore.model.HealthScore
import de.rennetra.dalnevia.healthscore.model.MonthScore
import de.rennetra.dalnevia.healthscore.ui.adapters.LegendAdapter
import de.rennetra.dalnevia.healthscore.viewmodel.HealthScoreViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.noData.NoDataView
import kotlinx.android.synthetic.main.health_score_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class HealthScoreActivity : BaseActivity(), TabLayout.OnTabSelectedListener, NoDataView.NoDataListener {

    companion object {}

    override fun getLayoutResId(): Int = R.layout.health_score_activity

    override fun createSnackbarContainer(): ViewGroup = rootView

    private val viewModel: HealthScoreViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bindTexts()

        viewModel.screenState.observe(this) { updateState(it) }

        viewModel.loadHealthScore()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.info, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow in the action bar behaves like the back button.
                onBackPressed()
                true
            }
            R.id.action_info -> {
                showInfo()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showInfo() {
        // createIntent puts viewModel.maxScore into the intent, which the info screen reads back.
        startActivityWithDirection(
            HealthScoreInfoActivity.createIntent(this, viewModel.maxScore),
            Direction.BOTTOM
        )
    }

    private fun updateState(state: ScreenState<HealthScore>) {
        when (state) {
            ScreenState.Loading -> {
                contentLayout?.visibility = View.GONE
                noDataView?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
            }
            is ScreenState.Success -> {
                contentLayout?.visibility = View.VISIBLE
                noDataView?.visibility = View.GONE
                progressBar?.visibility = View.GONE

                bindScore(state.data)
            }
            is ScreenState.Error -> {
                contentLayout?.visibility = View.GONE
                noDataView?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE

                // With a connection the failure is shown as a server error, otherwise as a missing
                // connection.
                when {
                    hasNetworkConnection() -> noDataView.setServerErrorView()
                    else -> noDataView.setNoConnectionView()
                }

                // The retry action on the no-data view calls onTry, which loads again and passes
                // the new states through here.
                noDataView.tryListener = this
            }
            else -> {}
        }
    }

    private fun bindTexts() {
        scoreTitle?.let { it.text = it.phrase(R.string.dalnevia_score) }

        scoreAward?.let {
            it.text = it.phrase(R.string.scoring_award_android, "exampleapp")
        }

        scoreExplanation?.let {
            it.text = it.phrase(R.string.score_explanation)
        }
    }

    private fun bindScore(score: HealthScore) {
        legendList.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.list_spacing).toInt()))
        // The new adapter starts empty; its rows are filled by showMonth once a tab is selected.
        legendList.adapter = LegendAdapter(this)

        // Attached before the tabs are added and one is selected, so that selection reaches
        // onTabSelected.
        monthTabs.addOnTabSelectedListener(this)

        score.months.forEach { monthScore ->

            val phrases = viewModel.formatMonthLabels(monthScore)

            // formatMonthLabels must return at least two strings; the first two become the tab's
            // labels.
            monthTabs.addTab(phrases[0], phrases[1])
        }

        val selectedIndex = viewModel.getLastMonthIndex()

        monthTabs?.selectTabLater(selectedIndex)

        // Disables the view after a click and enables it again after 300 ms to ignore repeated taps
        fun getHealthScoreClickListener(view: View) = object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (!view.isClickable) return

                view.isClickable = false

                showInfo()

                view.postDelayed({ view.isClickable = true }, 300L)
            }
        }

        scoreExplanation?.setOnClickListener(getHealthScoreClickListener(scoreExplanation))
    }

    private fun showMonth(score: MonthScore) {

        when {
            // A positive score draws the chart with the score as its label; zero or less shows the
            // empty chart.
            score.score > 0 -> pie?.showChart(score.score.toString(), viewModel.toPieItems(score))

            else -> pie?.showEmptyChart()
        }

        (legendList?.adapter as? LegendAdapter)?.setItems(score.units)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A missing tab or position -1, which TabLayout uses for a tab not in the layout, ends the
        // call early.
        val index = if (tab?.position != -1 && tab != null)
            tab.position
        else
            return

        // A null month score leaves the chart and legend as they were.
        viewModel.getMonthScore(index)?.let { showMonth(it) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTry() {
        viewModel.loadHealthScore()
    }
}

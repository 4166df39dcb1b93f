/*
 * Lists goals in t8 through a GoalCarouselAdapter and shows the sub goals of the current goal
 * page, with data from SearchProgrammeViewModel. onCreate prepares hh with a SubGoalsListAdapter,
 * observes goalsState and starts a load. renderState then switches the visible views for loading,
 * success or error, and on success it installs the carousel adapter. updateSubGoals reads the
 * current page index to pick the goal, once at setup and again on each page change. Tapping a sub
 * goal opens ProgrammeListActivity.
 */
package de.rennetra.dalnevia.search.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import ch.css.active365.R

import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.search.model.Goal
import de.rennetra.dalnevia.search.model.SubGoal
import de.rennetra.dalnevia.search.ui.adapter.GoalCarouselAdapter
import de.rennetra.dalnevia.search.ui.adapter.SubGoalsListAdapter
import de.rennetra.dalnevia.search.viewmodel.SearchProgrammeViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.views.noData.NoDataView

import kotlinx.android.synthetic.main.search_program_activity.*

import org.koin.android.viewmodel.ext.android.viewModel

class SearchProgrammeActivity : BaseActivity(), GoalCarouselAdapter.CarouselAdapterListener, SubGoalsListAdapter.SubGoalListListener {

    private val viewModel: SearchProgrammeViewModel by viewModel()

    override fun createSnackbarContainer(): ViewGroup {
        return yf
    }

    /**
     * Moves t8 to the tapped goal with animation. No list update is done here, because the
     * listener added in setupGoalCarousel refreshes the sub goals when the page changes.
     */
    override fun onGoalClicked(item: Goal, position: Int) {
        t8.setCurrentItem(position, true)
        t8.currentItem
    }

    /**
     * Records the tap with its list position and sub goal id, then opens the programme list for
     * that id, entering with Direction.LEFT.
     */
    override fun onSubGoalClick(position: Int, subGoal: SubGoal) {
        viewModel.trackCategoryClicked(position, subGoal.id)
        startActivityWithDirection(ProgrammeListActivity.createIntent(this, subGoal.id), Direction.LEFT)
    }

    override fun getLayoutResId(): Int = R.layout.search_program_activity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Either code matching 20001 is enough: the code and data are handed on unchanged to the
        // caller of this screen, and this screen then closes.
        if (requestCode == 20001 || resultCode == 20001) {
            setResult(20001, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // hh gets its decoration and adapter before goalsState is observed, because updateSubGoals
        // reaches the adapter through an as? cast and would skip the list update if no adapter
        // were set yet.
        hh.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.list_spacing).toInt()))
        hh.adapter = SubGoalsListAdapter(this, this)

        viewModel.goalsState.observe(this) { onScreenStateChanged(it) }

        refresh()

        if ("css" == "css") {
            viewModel.trackProgrammesScreen()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun refresh() {
        viewModel.loadGoals()
    }

    private fun onScreenStateChanged(state: ScreenState<List<Goal>>) {
        renderState(state)
    }

    private fun renderState(state: ScreenState<List<Goal>>) {
        when (state) {
            ScreenState.Loading -> {
                Pd.visibility = View.VISIBLE
                hh.visibility = View.GONE
                u8.visibility = View.GONE
                t8.visibility = View.GONE
                cc.visibility = View.GONE
                g5.visibility = View.GONE
            }
            is ScreenState.Success -> {
                Pd.visibility = View.GONE
                hh.visibility = View.VISIBLE
                u8.visibility = View.VISIBLE
                t8.visibility = View.VISIBLE
                g5.visibility = View.VISIBLE
                cc.visibility = View.GONE

                setupGoalCarousel(state.data)
            }
            is ScreenState.Error -> {
                Pd.visibility = View.GONE
                hh.visibility = View.GONE
                u8.visibility = View.GONE
                t8.visibility = View.GONE
                g5.visibility = View.GONE
                cc.visibility = View.VISIBLE

                // Shows a server error when the network is up and a no-connection view otherwise.
                if (isNetworkAvailable()) {
                    cc.setServerErrorView()
                } else {
                    cc.setNoConnectionView()
                }

                // The retry listener is set again on every error, and its onTry calls loadGoals
                // afresh through retryLoad.
                cc.tryListener = (object : NoDataView.NoDataListener {
                    override fun onTry() = retryLoad()
                })
            }
            else -> {}
        }
    }

    private fun retryLoad() {
        refresh()
    }

    private fun setupGoalCarousel(list: List<Goal>) {
        t8.adapter = GoalCarouselAdapter(this, list)

        // Called directly because the page listener below only fires on later page selections, so
        // without this call the list would not reflect the current goal.
        updateSubGoals()

        t8.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                onGoalPageChanged()
            }
        })
    }

    private fun onGoalPageChanged() {
        updateSubGoals()
    }

    /**
     * Called from setupGoalCarousel and on every page selection. If hh's adapter is not a
     * SubGoalsListAdapter, the as? cast turns the list update into a no-op while the header text
     * still changes.
     */
    private fun updateSubGoals() {
        // The goal is looked up by currentItem. When no goal exists at that index,
        // the header text is cleared and the list is emptied with id -1.
        val goal = viewModel.getGoalAt(t8.currentItem)
        if (goal == null) {
            u8.text = ""
            (hh.adapter as? SubGoalsListAdapter)?.setSubGoals(arrayListOf(), -1)
        } else {
            u8.text = goal.title
            (hh.adapter as? SubGoalsListAdapter)?.setSubGoals(goal.subgoals, goal.id)
        }
    }

    companion object {
        fun createIntent(context: Context, integer: Int?) = Intent(context, SearchProgrammeActivity::class.java).apply {
            putExtra("ARG_CATEGORY_ID", integer)
        }
    }
}

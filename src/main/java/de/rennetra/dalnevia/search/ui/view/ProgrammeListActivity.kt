package de.rennetra.dalnevia.search.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.search.model.ExperienceLevel
import de.rennetra.dalnevia.search.model.Programme
import de.rennetra.dalnevia.search.model.ProgrammeList
import de.rennetra.dalnevia.search.model.SubGoal
import de.rennetra.dalnevia.search.ui.adapter.ProgrammeListAdapter
import de.rennetra.dalnevia.search.utils.ExperienceLevelHelper
import de.rennetra.dalnevia.search.viewmodel.ProgrammeListViewModel
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.views.PagingRecyclerView
import de.rennetra.dalnevia.views.noData.NoDataView
import kotlinx.android.synthetic.main.search_programme_list_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class ProgrammeListActivity : BaseActivity(),
                              PagingRecyclerView.PagingListener,
                              NoDataView.NoDataListener {
    private val viewModel: ProgrammeListViewModel by viewModel()
    private val experienceLevelHelper = ExperienceLevelHelper()
    private var closeButton = false

    override fun getLayoutResId() = R.layout.search_programme_list_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // containsKey is checked first because getInt would return 0 for a missing key. Without
        // the extra, the view model gets null instead of goal id 0.
        viewModel.setSubGoalId(if (intent?.extras?.containsKey(ARG_GOAL_ID) == true) {
            intent?.extras?.getInt(ARG_GOAL_ID)
        } else {
            null
        })
        closeButton = intent?.extras?.getBoolean(ARG_CLOSE_BUTTON, false) ?: false
        // When no main goal was passed, null is set explicitly, matching the optional extra in
        // createIntent.
        viewModel.setCategoryShort(if (intent?.extras?.containsKey(ARG_MAIN_GOAL) == true) {
            intent?.extras?.getString(ARG_MAIN_GOAL)
        } else {
            null
        })
        // A close button in the menu and the up arrow are mutually exclusive. Both end up calling
        // onBackPressed.
        if (!closeButton) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (closeButton) {
            menuInflater.inflate(R.menu.close_dark, menu)
            return true
        } else {
            return super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_close -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupViews() {
        list.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.list_spacing).toInt()))
        list.pagingListener = this
        list.adapter = ProgrammeListAdapter(::openProgrammeDetails) { level ->
            showExperienceLevelDialog(level)
        }
        viewModel.programmeListState.observe(this, Observer(::showProgrammeState))
        viewModel.subGoalState.observe(this, Observer(::applySubGoal))
        viewModel.loadSubGoal()
        // The range 0 to 50 is passed before the first page load, so the ids are requested before
        // the first call to loadProgrammes.
        viewModel.collectIds(0, 50)
        loadProgrammes(true)
    }

    private fun applySubGoal(state: ScreenState<SubGoal>?) {
        when(state) {
            is ScreenState.Success -> {
                (list?.adapter as? ProgrammeListAdapter)?.showSubGoal(state.data)
            }
        }
    }

    private fun showExperienceLevelDialog(level: ExperienceLevel?) {
        val dialog = ExperienceLevelSelectorDialog.newInstance(level?.type?.shortCode, level?.level?.levelToken)
        dialog.listener = (object : ExperienceLevelSelectorDialog.ExperienceLevelSelectorListener {
            override fun onExperienceLevelSelected(shortCode: String, levelToken: String) {
                // The adapter's level and the list are refreshed only in the callback that
                // selectExperienceLevel is given, so an empty selection never reloads the list.
                viewModel.selectExperienceLevel(levelToken,
                        {
                            (list?.adapter as? ProgrammeListAdapter)?.updateExperienceLevel(experienceLevelHelper.findLevel(shortCode, levelToken))
                            loadProgrammes(true)
                        })
            }
        })
        showDialogFragment(dialog, ExperienceLevelSelectorDialog::class.toString())
    }

    private fun openProgrammeDetails(programme: Programme, view: View) {
        viewModel.trackProgramClick(programme.id)
        // 20001 is the request code whose result gets passed back to the caller in onActivityResult
        startWithDirection(ProgrammeDetailsActivity.createIntent(this, programme), Direction.LEFT, 20001)
    }

    override fun onTry() {
        loadProgrammes(true)
    }

    override fun onReachedEnd() {
        // onReachedEnd can fire while the last row is not yet on screen, or when no page is left.
        // Only when both checks pass does the page size grow by one step and the next page load
        // without reload.
        if (CommonUtils.isLastItemVisible(list) && viewModel.hasNextPage()) {
            list.increasePageSize()
            loadProgrammes(false)
        }
    }

    private fun loadProgrammes(reload: Boolean) {
        // Every request asks for 10 items. reload decides whether a fresh first page is fetched or
        // the next page is.
        viewModel.loadProgrammes(reload, 10)
    }

    private fun showProgrammeState(state: ScreenState<ProgrammeList>?) {
        when(state) {
            ScreenState.Loading -> {
                list?.visibility = View.GONE
                noDataView?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
            }
            is ScreenState.Success -> {
                when {
                    // Page numbers above 1 are follow-up pages from onReachedEnd, so they are
                    // appended and the scroll position stays. Page 1 or lower replaces the whole
                    // list, even when it comes back empty.
                    state.data.page.number > 1 -> {
                        showList()
                        (list?.adapter as? ProgrammeListAdapter)?.appendProgrammes(state.data.programmes)
                    }
                    state.data.programmes.size > 0 -> {
                        showList()
                        // A fresh first page starts paging over: the page size grown by
                        // increasePageSize goes back to its start value and the view jumps to the
                        // top.
                        list.resetPageSize()
                        list?.scrollToPosition(0)
                        (list?.adapter as? ProgrammeListAdapter)?.setProgrammes(state.data.programmes, state.data.page.totalElements)
                    }
                    else -> {
                        showNoData()
                        noDataView.showNoDataView(
                                title = phrase(R.string.whoops_generic),
                                message = phrase(R.string.no_filter_results),
                                drawable = R.drawable.view_no_filter_results
                        )
                    }
                }
                // This runs after any success branch, including the empty one, so the level shown
                // in the adapter follows whatever the server last returned.
                val experienceLevel = state.data.experienceLevel
                if (experienceLevel != null) {
                    (list?.adapter as? ProgrammeListAdapter)?.updateExperienceLevel(experienceLevel)
                }
            }
            is ScreenState.Error -> {
                showNoData()
                // With a connection, the failure is shown as a server error; without one, the
                // offline view is shown. Either way, the Try button calls onTry, which reloads
                // from the first page.
                noDataView.let {
                    if (isNetworkAvailable()) {
                        it.setServerErrorView()
                    } else {
                        it.setNoConnectionView()
                    }
                    it.tryListener = this
                }
            }
        }
    }

    private fun showList() {
        list?.visibility = View.VISIBLE
        noDataView?.visibility = View.GONE
        progressBar?.visibility = View.GONE
    }

    private fun showNoData() {
        list?.visibility = View.GONE
        noDataView?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
    }

    override fun createSnackbarContainer(): ViewGroup = root

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Either check forwards the result: a request started here with code 20001, or a result
        // code of 20001 coming back from any child. The result is passed to this screen's own
        // caller unchanged, with its data.
        if (requestCode == 20001 || resultCode == 20001) {
            setResult(20001, data)
        }
    }

    companion object {
        private const val ARG_GOAL_ID = "ARG_GOAL_ID"
        private const val ARG_CLOSE_BUTTON = "ARG_CLOSE_BUTTON"
        private const val ARG_MAIN_GOAL = "ARG_MAIN_GOAL"

        /**
         * Extras for goal id and main goal are added only when non-null, which is what the
         * containsKey checks in onCreate rely on. The close flag is always written.
         */
        fun createIntent(context: Context, goalId: Int?, closeButton: Boolean = false, mainGoal: String? = null): Intent {
            val intent = Intent(context, ProgrammeListActivity::class.java)
            if (goalId != null) {
                intent.putExtra(ARG_GOAL_ID, goalId)
            }
            intent.putExtra(ARG_CLOSE_BUTTON, closeButton)
            if (mainGoal != null) {
                intent.putExtra(ARG_MAIN_GOAL, mainGoal)
            }
            return intent
        }
    }
}

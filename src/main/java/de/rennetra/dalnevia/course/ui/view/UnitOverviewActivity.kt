/*
 * Shows one course unit: the launching intent supplies the unit and course ids to the view model,
 * and the screen renders the ScreenState that the view model emits as loading, content or error.
 * On success the header is filled and the routines go to a UnitListAdapter, whose taps come back
 * through onUnitSelected and open a quiz or session screen with request code 3. When that child
 * returns result code 3 with DATA_DONE, the routine is unlocked and the list redrawn, and this
 * screen may finish with its own result code 3. isBonusProgram lives in the companion object, so
 * every instance shares the value set by the most recent onCreate.
 */
package de.rennetra.dalnevia.course.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import ch.css.active365.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.course.model.UnitDetails
import de.rennetra.dalnevia.course.ui.adapters.UnitListAdapter
import de.rennetra.dalnevia.course.viewmodel.UnitOverviewViewModel
import de.rennetra.dalnevia.sessionflow.ui.view.SessionOverviewActivity
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.noData.NoDataView
import kotlinx.android.synthetic.main.course_unit_overview_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class UnitOverviewActivity : BaseActivity(), UnitListAdapter.UnitAdapterListener,
    NoDataView.NoDataListener {

    /**
     * Riddle sessions open QuizOverviewActivity and all other types open SessionOverviewActivity.
     * In a bonus program, BonusProgramSessions is tracked with course, unit and session ids.
     * Otherwise, only non-riddle taps track SessionClicked with section "other".
     */
    override fun onUnitSelected(sessionId: Int, type: CommonUtils.CourseSessionType) {
        val intentId = 3
        if (isBonusProgram) {
            viewModel.apply {
                trackEvent(
                    FirebaseEventNameEnum.BonusProgramSessions.eventName,
                    listOf(
                        Pair("course_id", "$routineId"),
                        Pair("unit_id", "$unitId"),
                        Pair("session_id", "$sessionId")
                    )
                )
            }
        }

        if (type == CommonUtils.CourseSessionType.riddle) {
            val intent = QuizOverviewActivity.createIntent(
                this,
                viewModel.routineId,
                viewModel.unitId,
                sessionId,
                isBonusProgram
            )
            startActivityWithDirection(intent, Direction.LEFT, intentId)
        } else {
            if (!isBonusProgram) {
                viewModel.trackEvent(
                    FirebaseEventNameEnum.SessionClicked.eventName, listOf(
                        Pair("session_id", sessionId.toString()),
                        Pair("section", "other")
                    )
                )
            }
            val intent = SessionOverviewActivity.createCourseIntent(
                this,
                viewModel.routineId,
                viewModel.unitId,
                sessionId,
                isBonusProgram
            )
            startActivityWithDirection(intent, Direction.LEFT, intentId)
        }
    }

    /**
     * Called by NoDataView when the user retries after an error, and repeats the initial load.
     */
    override fun onTry() {
        viewModel.loadUnitDetails()
    }

    override fun getLayoutResId() = R.layout.course_unit_overview_activity

    /**
     * Snackbars attach to the layout's root view.
     */
    override fun createSnackbarContainer(): ViewGroup {
        return root
    }

    companion object {
        private const val ARG_UNIT_ID = "ARG_UNIT_ID"
        private const val ARG_COURSE_ID = "ARG_COURSE_ID"
        private const val ARG_POSITION = "ARG_POSITION"
        /**
         * The bonus flag uses the literal key "IS_BONUS_PROGRAM" instead of a constant, so
         * createIntent and onCreate must keep that string identical.
         */
        private const val ARG_CLOSE_AFTER_ALL_DONE = "ARG_CLOSE_AFTER_ALL_DONE"

        // Taken from the launching intent in onCreate
        @JvmField
        var isBonusProgram: Boolean = false

        /**
         * courseId is stored under ARG_COURSE_ID and later read into viewModel.routineId. position
         * and closeAfterAllDone are only read back in onActivityResult, to decide whether to close
         * and what to report.
         */
        fun createIntent(
            context: Context,
            unitId: Int,
            courseId: Int,
            position: Int,
            closeAfterAllDone: Boolean,
            isBonusProgram: Boolean
        ): Intent {
            val intent = Intent(context, UnitOverviewActivity::class.java)
            intent.putExtra(ARG_UNIT_ID, unitId)
            intent.putExtra(ARG_COURSE_ID, courseId)
            intent.putExtra(ARG_POSITION, position)
            intent.putExtra(ARG_CLOSE_AFTER_ALL_DONE, closeAfterAllDone)
            intent.putExtra("IS_BONUS_PROGRAM", isBonusProgram)
            return intent
        }
    }

    /**
     * Resolved lazily through the Koin viewModel delegate, so it survives configuration changes
     * with the activity.
     */
    val viewModel by viewModel<UnitOverviewViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Missing extras fall back to -1 for both ids.
        viewModel.unitId = intent?.extras?.getInt(ARG_UNIT_ID, -1) ?: -1
        viewModel.routineId = intent?.extras?.getInt(ARG_COURSE_ID, -1) ?: -1
        isBonusProgram = intent.extras?.getBoolean("IS_BONUS_PROGRAM") ?: false
        // The observer is registered before the load starts, so states produced by loadUnitDetails
        // reach renderState.
        viewModel.getUnitState().observe(this, Observer { renderState(it) })
        viewModel.loadUnitDetails()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result code 3 is handled, whatever the request code. For example, a child returning
        // ID=7 and DATA_DONE=true unlocks routine 7 and redraws the list. If routine 7 then counts
        // as unlocked and closeAfterAllDone is true, this screen finishes with DATA_POSITION and
        // DATA_GROUP_ID.
        if (resultCode == 3) {
            val id = data?.extras?.getInt("ID", -1) ?: -1
            val done = data?.extras?.getBoolean("DATA_DONE", false) ?: false

            if (done) {
                viewModel.unlockRoutine(id)
                recyclerView?.adapter?.notifyDataSetChanged()
                // An absent extra counts as true, so closing after completion is the default.
                val closeAfterAllDone = intent?.extras?.getBoolean(ARG_CLOSE_AFTER_ALL_DONE, true)
                    ?: true
                if (viewModel.isRoutineUnlocked(id) && closeAfterAllDone) {
                    val position = intent?.extras?.getInt(ARG_POSITION, -1) ?: -1
                    val data = Intent()
                    data.putExtra("DATA_DONE", true)
                    data.putExtra("DATA_POSITION", position)
                    data.putExtra("DATA_GROUP_ID", viewModel.routineId)
                    setResult(3, data)
                    finish()
                }
            }
        }
        // super runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in onCreate behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each state shows exactly one of progress, scrollView or noDataView.
     */
    fun renderState(state: ScreenState<UnitDetails>) {
        when (state) {
            ScreenState.Loading -> {
                progress?.visibility = View.VISIBLE
                scrollView?.visibility = View.GONE
                noDataView?.visibility = View.GONE
            }

            is ScreenState.Success -> {
                progress?.visibility = View.GONE
                scrollView?.visibility = View.VISIBLE
                noDataView?.visibility = View.GONE
                // The subtitle formats orderNo into the unit_placeholder_android string.
                titleView?.text = state.data.title
                subtitleView?.apply {
                    text = phrase(
                        this,
                        R.string.unit_placeholder_android,
                        "${state.data.orderNo}"
                    )
                }
                descriptionView?.text = state.data.description
                recyclerView?.addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimension(R.dimen.list_spacing).toInt()
                    )
                )
                // The activity serves as both context and listener. The enabled flag is read once,
                // when the adapter is built.
                recyclerView?.adapter = UnitListAdapter(
                    this,
                    state.data.routines,
                    this,
                    isRoutineEnabled()
                )
            }

            is ScreenState.Error -> {
                progress?.visibility = View.GONE
                scrollView?.visibility = View.GONE
                noDataView?.let {
                    it.visibility = View.VISIBLE
                    // The error view shows no-connection when the network is unavailable and a
                    // server error otherwise. Setting tryListener routes its retry back to onTry.
                    if (isNetworkAvailable()) {
                        it.setServerErrorView()
                    } else {
                        it.setNoConnectionView()
                    }
                    it.tryListener = this
                }
            }
            else -> {}
        }
    }

    /**
     * Passed into UnitListAdapter and taken straight from the view model's preference flag.
     */
    fun isRoutineEnabled(): Boolean {
        return viewModel.isPreferenceEnabled
    }
}

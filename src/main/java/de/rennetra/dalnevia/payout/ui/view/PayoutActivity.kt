/*
 * Shows the user's payout progress, driven by the screen state that PayoutViewModel publishes.
 * onCreate fills static labels, starts a load and observes the state, which renderState maps onto
 * the loading, content or error views. On success bindPayout fills in points, the cashout timer
 * and the course card, and wires the buttons that open course, cashout and info screens. Each
 * load, whether first, retried from the error view or triggered by a returning screen, goes
 * through reloadData and reaches the UI only through the observer.
 */
package de.rennetra.dalnevia.payout.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R as AppR
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.course.ui.view.CourseDetailsActivity
import de.rennetra.dalnevia.course.ui.view.CourseListActivity
import de.rennetra.dalnevia.course.ui.view.CoursesListHealthScoreActivity
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.payout.model.Payout
import de.rennetra.dalnevia.payout.viewmodel.PayoutViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.setOnReactClickListener
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import de.rennetra.dalnevia.views.noData.NoDataView
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Acts as the NoDataView retry listener so the error view's retry action can start a new load.
 */
class PayoutActivity : BaseActivity(), NoDataView.NoDataListener {
    /**
     * Resolved lazily through Koin.
     */
    val viewModel: PayoutViewModel by viewModel()

    /**
     * Snackbars are attached to the root FrameLayout of payout_activity.
     */
    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<FrameLayout>(R.id.rootView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Screens started with finish code 2 trigger a reload when they return it
        if (resultCode == 2) {
            reloadData()
        }
        // requestCode is not checked, so any returning screen that reports result code 2 causes a
        // reload, not only the ones this class starts with 2.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Static labels are set once here; bindPayout only changes their visibility and the
        // data-driven texts.
        setTextContent()

        reloadData()
        intent?.extras?.getBoolean("ANSWERED_ONBOARDING_QUESTIONS")

        // The observer is registered after the load has been requested, and each state it receives
        // is passed to renderState.
        viewModel.getScreenState.observe(this) { renderState(it) }
    }

    override fun getLayoutResId() = AppR.layout.payout_activity

    /**
     * Adds the info action, which onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(AppR.menu.info, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opens the info screen but still returns the superclass result instead of true.
            AppR.id.action_info -> {
                startActivityWithDirection(PayoutInfoActivity.createIntent(this), Direction.LEFT)
                super.onOptionsItemSelected(item)
            }
            // The up arrow enabled in onCreate behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called by NoDataView once renderState has registered this activity as its tryListener.
     */
    override fun onTry() {
        reloadData()
    }

    /**
     * Only asks the view model to load; the result comes back through getScreenState and
     * renderState.
     */
    fun reloadData() {
        viewModel.loadPayout()
    }

    /**
     * Both course lists get 2 as the third argument, the same number onActivityResult compares
     * against the result code.
     */
    fun navigateToCourses(){
        val FINISH_FROM_AUDIO = 2

        // The "incentive" feature flag decides between the plain course list and the health score
        // course list.
        if(AppConfig.isFeatureEnabled("incentive")) {
            startActivityWithDirection(CourseListActivity.createIntent(this), Direction.LEFT, FINISH_FROM_AUDIO)
        } else {
            startActivityWithDirection(CoursesListHealthScoreActivity.createIntent(this), Direction.LEFT, FINISH_FROM_AUDIO)
        }
    }

    /**
     * Only one of progress bar, content and error view is visible per state; a state that is none
     * of Loading, Success or Error leaves the views as they are.
     */
    fun renderState(state: ScreenState<Payout>) {
        // Loading is compared by equality, while Success and Error are matched by type because
        // they carry data.
        if (state == ScreenState.Loading) {
            findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.VISIBLE
            findViewById<ScrollView>(R.id.contentScrollView).visibility = View.GONE
            findViewById<NoDataView>(R.id.noDataView).visibility = View.GONE
        } else if (state is ScreenState.Success) {
            findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.GONE
            findViewById<ScrollView>(R.id.contentScrollView).visibility = View.VISIBLE
            findViewById<NoDataView>(R.id.noDataView).visibility = View.GONE
            bindPayout(state.data)
        } else if (state is ScreenState.Error) {
            findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.GONE
            findViewById<ScrollView>(R.id.contentScrollView).visibility = View.GONE
            findViewById<NoDataView>(R.id.noDataView).visibility = View.VISIBLE

            // The same error view shows a server error when the network is available and a
            // no-connection message otherwise.
            if (isNetworkAvailable()) {
                findViewById<NoDataView>(R.id.noDataView).setServerErrorView()
            } else {
                findViewById<NoDataView>(R.id.noDataView).setNoConnectionView()
            }
            findViewById<NoDataView>(R.id.noDataView).tryListener = this
        }
    }

    /**
     * Each view is looked up with a safe call, so a label missing from the layout is skipped
     * rather than crashing; phrase gets the view itself together with the string resource.
     */
    fun setTextContent() {
        findViewById<TextView>(R.id.payoutInfoText)?.text = phrase(findViewById<TextView>(R.id.payoutInfoText), AppR.string.payout_info)
        findViewById<TextView>(R.id.completeCourseText)?.text = phrase(findViewById<TextView>(R.id.completeCourseText), AppR.string.complete_dalnevia_course)
        findViewById<TextView>(R.id.payoutCourseText)?.text = phrase(findViewById<TextView>(R.id.payoutCourseText), AppR.string.payout_course)
        findViewById<TextView>(R.id.selectCourseText)?.text = phrase(findViewById<TextView>(R.id.selectCourseText), AppR.string.select_course)
        findViewById<TextView>(R.id.courseAddText)?.text = phrase(findViewById<TextView>(R.id.courseAddText), AppR.string.course_add)
        findViewById<Button>(R.id.viewListButton)?.text = phrase(findViewById<Button>(R.id.viewListButton), AppR.string.view_list)
        findViewById<TextView>(R.id.courseFinishedText)?.text = phrase(findViewById<TextView>(R.id.courseFinishedText), AppR.string.course_finished)
        findViewById<TextView>(R.id.payoutTimerText)?.text = phrase(findViewById<TextView>(R.id.payoutTimerText), AppR.string.payout_timer)
        findViewById<Button>(R.id.whyTheWaitButton)?.text = phrase(findViewById<Button>(R.id.whyTheWaitButton), AppR.string.why_the_wait)
        findViewById<TextView>(R.id.monthsLabel)?.text = phrase(findViewById<TextView>(R.id.monthsLabel), AppR.string.months_generic)
        findViewById<TextView>(R.id.weeksLabel)?.text = phrase(findViewById<TextView>(R.id.weeksLabel), AppR.string.weeks_value)
        findViewById<TextView>(R.id.daysLabel)?.text = phrase(findViewById<TextView>(R.id.daysLabel), AppR.string.days_value)
        findViewById<TextView>(R.id.euro75Text)?.text = phrase(findViewById<TextView>(R.id.euro75Text), AppR.string.euro_75)
        findViewById<TextView>(R.id.euro75DisclaimerText)?.text = phrase(findViewById<TextView>(R.id.euro75DisclaimerText), AppR.string.euro_75_disclaimer)
        findViewById<TextView>(R.id.payoutReadyText)?.text = phrase(findViewById<TextView>(R.id.payoutReadyText), AppR.string.payout_ready)
        findViewById<TextView>(R.id.payoutSuccessText)?.text = phrase(findViewById<TextView>(R.id.payoutSuccessText), AppR.string.payout_success)
        findViewById<TextView>(R.id.requestDocumentsText)?.text = phrase(findViewById<TextView>(R.id.requestDocumentsText), AppR.string.request_documents)
    }

    /**
     * Runs on every Success, so click listeners are set again on each load; the 300 passed to
     * setOnReactClickListener is the same everywhere.
     */
    fun bindPayout(payout: Payout) {
        findViewById<CardView>(R.id.selectCourseCard)?.setOnReactClickListener(300) { navigateToCourses() }
        findViewById<Button>(R.id.viewListButton)?.setOnReactClickListener(300) { navigateToCourses() }

        // The cashout screen also gets 2 as the third argument.
        findViewById<TextView>(R.id.requestDocumentsText)?.setOnReactClickListener(300) {
            startActivityWithDirection(
                CashoutActivity.createIntent(this),
                Direction.TOP, 2
            )
        }

        findViewById<Button>(R.id.whyTheWaitButton)?.setOnReactClickListener(300) {
            startActivityWithDirection(
                PayoutInfoActivity.createIntent(this, 3),
                Direction.LEFT
            )
        }

        // In the success case this hides the scroll view that renderState has just made visible
        // and shows the success layout in its place.
        if (payout.showSuccess) {
            findViewById<ScrollView>(R.id.contentScrollView).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.successLayout).visibility = View.VISIBLE
        } else {
            findViewById<ScrollView>(R.id.contentScrollView).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.successLayout).visibility = View.GONE

            // The bar's maximum is the total, so with totalPoints 1000 and currentPoints 250 it is
            // filled to a quarter.
            findViewById<ProgressBar>(R.id.pointsProgressBar).max = payout.totalPoints
            findViewById<ProgressBar>(R.id.pointsProgressBar).progress = payout.currentPoints


            findViewById<TextView>(R.id.totalPointsText).text =
                phrase(this, AppR.string.progress_points, payout.totalPoints.toString())
            // Both the current and the total points are passed to the string resource; which
            // figure appears where depends on that resource.
            findViewById<TextView>(R.id.pointsLeftText).text =
                phrase(
                    this, AppR.string.progress_points_left_android,
                    payout.currentPoints.toString(),
                    payout.totalPoints.toString()
                )

            // Without a next cashout date the whole timer block is hidden.
            if (payout.nextCashout == null) {
                findViewById<ConstraintLayout>(R.id.timerLayout).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.timerLayout).visibility = View.VISIBLE

                // Only the time value of nextCashout is passed, and the view model splits it into
                // months, weeks and days for the three value fields.
                val period = viewModel.calculatePeriod(payout.nextCashout!!.time)

                findViewById<TextView>(R.id.monthsValueText).text = period.months.toString()
                findViewById<TextView>(R.id.weeksValueText).text = period.weeks.toString()
                findViewById<TextView>(R.id.daysValueText).text = period.days.toString()
            }

            // Three cases: no course and finished shows the finished text; no course and not
            // finished offers the course selection card; a current course shows its card.
            if (payout.course == null) {
                if (payout.courseFinished) {
                    findViewById<TextView>(R.id.courseFinishedText).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.courseCard).visibility = View.GONE
                    findViewById<CardView>(R.id.selectCourseCard).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.courseFinishedText).visibility = View.GONE
                    findViewById<CardView>(R.id.courseCard).visibility = View.GONE
                    findViewById<CardView>(R.id.selectCourseCard).visibility = View.VISIBLE
                }
            } else {
                findViewById<TextView>(R.id.courseFinishedText).visibility = View.GONE
                findViewById<CardView>(R.id.courseCard).visibility = View.VISIBLE
                findViewById<CardView>(R.id.selectCourseCard).visibility = View.GONE

                // Tapping the current course opens its details, with false as a flag and 2 as the
                // third argument.
                findViewById<CardView>(R.id.courseCard)?.setOnReactClickListener(300) {
                    startActivityWithDirection(
                        CourseDetailsActivity.createIntent(
                            this,
                            payout.course!!.id,
                            false
                        ), Direction.LEFT, 2
                    )
                }

                findViewById<TextView>(R.id.courseTitleText).text = payout.course!!.title
                // The image corners are rounded with the card_radius_normal dimension, read from
                // the image view's own resources.
                findViewById<ImageView>(R.id.courseImage).loadImage(
                    this,
                    payout.course!!.image,
                    RoundedEdgesTransformation(
                        RoundedEdges(
                            true, findViewById<ImageView>(R.id.courseImage).context.resources.getDimension(
                                AppR.dimen.card_radius_normal
                            )
                        )
                    )
                )
                findViewById<TextView>(R.id.courseCurrentUnitText).text = payout.course!!.currentUnit.toString()
                // The unit count is formatted by a string resource, while the current unit is
                // shown as a plain number next to it.
                findViewById<TextView>(R.id.courseUnitCountText).text =
                    phrase(
                        this, AppR.string.progress_unit_counter_android,
                        payout.course!!.unitCount.toString()
                    )
            }
        }
    }

    companion object
}

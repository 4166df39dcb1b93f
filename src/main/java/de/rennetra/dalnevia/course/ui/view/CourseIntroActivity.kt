/*
 * Shows the introduction for the course whose id arrives in the intent and lets the user add that
 * course. onCreate stores the id in the view model, starts the detail load and observes two
 * states: the course details and the result of assigning the course. The details state switches
 * between the spinner, the content views b1 and m5, and the error view ac. The app bar is expanded
 * only while content is shown. A tap on b1 asks the view model to assign the course, and a
 * successful assignment either returns to the caller or moves on to the dashboard. A retry from
 * the error view reloads the details through onTry.
 */
package de.rennetra.dalnevia.course.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import ch.css.active365.R
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.ParalaxActivity
import de.rennetra.dalnevia.course.model.Course
import de.rennetra.dalnevia.course.viewmodel.CourseIntroViewModel
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.model.GoTo
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.model.LinkType
import de.rennetra.dalnevia.utils.AppBarLayoutBehavior
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.getPhraseForView
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.views.noData.NoDataView

import kotlinx.android.synthetic.main.course_intro_activity.*

import org.koin.android.viewmodel.ext.android.viewModel

class CourseIntroActivity : ParalaxActivity(), NoDataView.NoDataListener {

    private val viewModel by viewModel<CourseIntroViewModel>()

    override fun getLayoutResId(): Int {
        return R.layout.course_intro_activity
    }

    override fun createSnackbarContainer(): ViewGroup {
        return zf
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(Ii)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The result is null only when the intent or its extras are missing. In that case the id
        // falls back to -1 and the activity finishes instead of loading.
        val courseId = intent?.extras?.getInt(ARG_COURSE_ID)
        viewModel.courseId = courseId ?: -1

        courseId?.let {
            viewModel.loadCourseDetails()
        } ?: run {
            finish()
        }
        // The static labels are set once here, before any state arrives. Later states only change
        // visibility and data, so they never overwrite these labels.
        applyStaticTexts()
        viewModel.getCourseState().observe(this) { processCourseDetailResponse(it) }
        viewModel.getAssignState().observe(this) { processAssignResponse(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun processAssignResponse(state: ScreenState<Int>) {
        when (state) {
            ScreenState.Loading -> {
                Pd?.visibility = VISIBLE
            }

            is ScreenState.Success -> {
                // The payout flag is read from the intent at the moment the assignment succeeds.
                // createIntent defaults it to null, and that case is treated as false.
                val isPayout = intent?.extras?.getBoolean(ARG_PAYOUT, false) ?: false
                Pd?.visibility = GONE
                if (isPayout) {
                    // When opened with the payout flag, the caller receives result code 2 and
                    // stays in control of what follows. No link is opened and no dashboard is
                    // started.
                    setResult(2, Intent())
                    finish()
                } else {
                    // The sessions link is handed to the view model before the dashboard starts.
                    // This means the dashboard is launched with a pending destination instead of
                    // its default screen.
                    viewModel.openLink(
                        Link(
                            GoTo.SESSIONS,
                            LinkType.INTERNAL,
                            null,
                            null,
                            null,
                            null
                        )
                    )
                    startActivityWithDirection(
                        DashboardActivity.createIntent(this),
                        Direction.LEFT
                    )
                }
            }

            is ScreenState.Error -> {
                Pd?.visibility = GONE
                // Assignment failures offer no retry here. The callback closes the screen once the
                // error is acknowledged.
                showError(
                    getPhrase(R.string.something_went_wrong),
                    {
                        finish()
                    }
                )
            }
            else -> {}
        }
    }

    private fun processCourseDetailResponse(state: ScreenState<Course>) {
        when (state) {
            ScreenState.Loading -> {
                // While loading, both the content and the error view are hidden. The app bar is
                // collapsed and locked so the empty header cannot be dragged open.
                Pd?.visibility = VISIBLE
                b1?.visibility = GONE
                m5?.visibility = GONE
                ac?.visibility = GONE
                setAppBarExpanded(false)
            }

            is ScreenState.Success -> {
                Pd?.visibility = GONE
                b1?.visibility = VISIBLE
                m5?.visibility = VISIBLE
                ac?.visibility = GONE
                setAppBarExpanded(true)
                S4?.text = state.data.title
                state.data.logoUrl?.let {
                    J4?.loadImage(
                        this,
                        it
                    )
                }
                G4?.text = state.data.description
                re?.loadImage(
                    this,
                    state.data.author.image
                )
                se?.text = state.data.author.name
                te?.text = state.data.author.profession
                N4?.text = state.data.quote

                // A new listener is set on every Success, replacing the previous one. As a result,
                // a tap always uses the most recently loaded course.
                b1?.setOnClickListener {
                    // Ignore repeated taps until the button is enabled again
                    if (!it.isClickable) return@setOnClickListener
                    it.isClickable = false
                    // If the loaded course has no id, the tap only disables the button for 300 ms
                    // and assigns nothing.
                    state.data.id?.let { courseId ->
                        viewModel.assignCourseLegacy(
                            courseId
                        )
                    }
                    it.postDelayed(
                        { it.isClickable = true },
                        300L
                    )
                }
            }

            is ScreenState.Error -> {
                Pd?.visibility = GONE
                b1?.visibility = GONE
                m5?.visibility = GONE
                ac?.visibility = VISIBLE
                setAppBarExpanded(false)
                // The error view shows the no-connection variant only when no network is
                // available. Any other load failure shows the server-error variant.
                if (isNetworkAvailable()) {
                    ac?.setServerErrorView()
                } else {
                    ac?.setNoConnectionView()
                }
                // Registering this activity lets the error view's retry reach onTry, which reloads
                // the details.
                ac?.tryListener = this
            }
            else -> {}
        }
    }

    fun applyStaticTexts() {
        b1?.let { it.text = it.getPhraseForView(R.string.add_course) }
        E4?.let { it.text = it.getPhraseForView(R.string.your_course) }
        H4?.let { it.text = it.getPhraseForView(R.string.course_description) }
    }

    private fun setAppBarExpanded(expand: Boolean) {
        // Expansion and dragging are always set together. A collapsed bar cannot be pulled open by
        // the user, and an expanded one can be dragged.
        T?.setExpanded(expand)
        (T?.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
            (it.behavior as? AppBarLayoutBehavior)?.draggable = (expand)
        }
    }

    override fun onTry() {
        viewModel.loadCourseDetails()
    }

    companion object {
        private const val ARG_PAYOUT = "ARG_PAYOUT"
        private const val ARG_COURSE_ID = "ARG_COURSE_ID"
        /**
         * courseId and isPayout are stored under private keys that only this activity reads back.
         * The isPayout flag controls whether a successful assignment ends with a result or with
         * the dashboard.
         */
        fun createIntent(context: Context, courseId: Int?, isPayout: Boolean? = null): Intent {
            return Intent(context, CourseIntroActivity::class.java).apply {
                putExtra(ARG_COURSE_ID, courseId)
                putExtra(ARG_PAYOUT, isPayout)
            }
        }
    }
}

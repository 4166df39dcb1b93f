/*
 * Shows the detail screen for one course, where the user can enroll in it or, in finish-early
 * mode, end the programme. The arguments set by one of the two factory functions supply the course
 * id, the origin and the mode. setupViews then attaches observers to two view models and asks the
 * course view model to load the details. Course state drives the bound layout and the enroll
 * button, assign state reports enrollment and leaves the screen, and the programme view model's
 * terminate state reports the finish-early request and finishes the activity. Views are looked up
 * by id when needed, and each lookup is skipped while the view is null.
 */
package de.rennetra.dalnevia.course.ui.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.components.buttons.HDLOutlinedButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.dalnevia.BuildConfig
import de.rennetra.dalnevia.R as DalneviaR
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.coach.model.TrainingType
import de.rennetra.dalnevia.course.model.Course
import de.rennetra.dalnevia.course.viewmodel.CourseIntroViewModel
import de.rennetra.dalnevia.databinding.CourseListDetailFragmentBinding
import de.rennetra.dalnevia.model.GoTo
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.model.LinkType
import de.rennetra.dalnevia.search.viewmodel.ProgrammeDetailsViewModel
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.getViewPhrase
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.web.WebActivity
import org.koin.android.viewmodel.ext.android.viewModel

class CourseListDetailFragment : DataBindingBaseFragment<CourseListDetailFragmentBinding>() {
    /**
     * This is read from the arguments in setupViews. It is true only when newInstanceFinishEarly
     * made the fragment, and then the Compose finish button replaces the enroll button.
     */
    private var finishProgramEarly = false
    private val courseIntroViewModel: CourseIntroViewModel by viewModel()
    private val programmeDetailsViewModel: ProgrammeDetailsViewModel by viewModel()
    override val layout: Int = R.layout.course_list_detail_fragment

    /**
     * Order matters here. The course id must be stored in the view model before loadCourseDetails
     * runs, and the observers are attached first so that the loading and result states reach
     * bindCourse and handleCourseAssignResult.
     */
    override fun setupViews() {
        setHasOptionsMenu(false)
        (activity as? CourseListActivity)?.setupToolbar("", true)

        setEnrollButtonText()

        // A missing argument falls back to -1, so a fragment built without a bundle still loads,
        // with courseId set to -1.
        courseIntroViewModel.courseId = arguments?.getInt(ARG_COURSE_ID, -1) ?: -1
        // newInstanceFinishEarly puts no origin in the bundle, so a finish-early fragment sets
        // this to an empty string and never matches "discoverScreen".
        cameFrom = arguments?.getString(CAME_FROM, "") ?: ""
        finishProgramEarly = arguments?.getBoolean(FINISH_PROGRAM_EARLY, false) ?: false

        courseIntroViewModel.getCourseState().observe(this, ::bindCourse)
        courseIntroViewModel.getAssignState().observe(this, ::handleCourseAssignResult)

        observeProgrammeState()
        updateEnrollButtonVisibility()

        courseIntroViewModel.loadCourseDetails()

        setupBonusProgramText()
    }

    /**
     * Fills the ComposeView with a full-width outlined button, padded by 10 dp, whose tap opens
     * the confirmation dialog. It calls requireView, so it must run only once the view exists.
     */
    private fun addComposeView() {
        requireView()
            .findViewById<ComposeView>(DalneviaR.id.composeView)
            .setContent {
                MaterialTheme {
                    Surface {
                        HDLOutlinedButton(
                            ButtonProperties(
                                this.getPhrase(R.string.finish_programme_early),
                                Modifier.fillMaxWidth().padding(10.dp),
                            )
                        ) {
                            showRemoveDialog()
                        }
                    }
                }
            }
    }

    private fun updateEnrollButtonVisibility() {
        if (finishProgramEarly) {
            view?.findViewById<Button>(DalneviaR.id.enrollButton)?.visibility = View.GONE
            addComposeView()
        } else {
            view?.findViewById<Button>(DalneviaR.id.enrollButton)?.visibility = View.VISIBLE
        }
    }

    /**
     * Handles enrollment progress. Null and any other state leave the screen unchanged.
     */
    private fun handleCourseAssignResult(assignState: ScreenState<Int>?) {
        when (assignState) {
            ScreenState.Loading -> view?.findViewById<ProgressBar>(DalneviaR.id.progressBar)?.visibility = View.VISIBLE

            is ScreenState.Success -> {
                view?.findViewById<ProgressBar>(DalneviaR.id.progressBar)?.visibility = View.GONE
                // After a successful assignment, the internal SESSIONS link is opened through the
                // view model before the fragment leaves.
                courseIntroViewModel.openLink(Link(GoTo.SESSIONS, LinkType.INTERNAL, null, null, null, null))
                // Coming from the discover screen, report the added course before leaving
                if (cameFrom.contentEquals("discoverScreen")) {
                    activity?.setResult(100010)
                    activity?.onBackPressed()
                } else {
                    activity?.onBackPressed()
                }
            }

            is ScreenState.Error -> {
                // The host activity must be a BaseActivity, because the cast throws otherwise. The
                // lambda passed to showError calls onBackPressed.
                view?.findViewById<ProgressBar>(DalneviaR.id.progressBar)?.visibility = View.GONE
                (activity as BaseActivity).showError(
                    getPhrase(R.string.something_went_wrong),
                    { activity?.onBackPressed() },
                )
            }

            else -> { /* nothing to do for null and other states */ }
        }
    }

    /**
     * Maps the course state onto the binding. Loading sets the loading flag, Success clears the
     * empty and loading flags and binds the course, Error shows the empty state, and null changes
     * nothing.
     */
    private fun bindCourse(courseState: ScreenState<Course>?) {
        when (courseState) {
            ScreenState.Loading -> binding.setLoading(true)
            is ScreenState.Success -> {
                binding.setEmpty(false)
                binding.setLoading(false)
                binding.setCourse(courseState.data)
                // Images load only when a context exists. The logo is skipped when logoUrl is
                // null, but the author image is always requested.
                context?.run {
                    courseState.data.logoUrl?.let {
                        view
                            ?.findViewById<ImageView>(DalneviaR.id.courseLogo)
                            ?.loadImage(this, it)
                    }
                    view
                        ?.findViewById<ImageView>(DalneviaR.id.authorImage)
                        ?.loadImage(this, courseState.data.author.image)
                }
                // The enroll button is set up only when the course id is non-null. If the id is
                // null, neither the added-state text nor the click listener is applied.
                courseState.data.id?.toInt()?.let { courseId ->
                    if (courseState.data.added) {
                        // A course that is already added gets the course_already_added text and a
                        // disabled button, so it cannot be assigned a second time.
                        view?.findViewById<Button>(DalneviaR.id.enrollButton)?.let {
                            it.text = getViewPhrase(it, R.string.course_already_added)
                        }
                        view?.findViewById<Button>(DalneviaR.id.enrollButton)?.isEnabled = false
                    } else {
                        view
                            ?.findViewById<Button>(DalneviaR.id.enrollButton)
                            ?.setOnClickListener {
                                // Ignore further taps until 300 ms have passed
                                if (it.isClickable) {
                                    // isClickable works as a guard flag. A second tap within 300
                                    // ms finds it false and is ignored, so each window sends only
                                    // one trackEvent and assignCourse pair.
                                    it.isClickable = false
                                    courseIntroViewModel.trackEvent(
                                        FirebaseEventNameEnum.BonusProgramEnroll.eventName,
                                        listOf(Pair("course_id", courseState.data.id.toString())),
                                    )
                                    // The result arrives through getAssignState and is handled in
                                    // handleCourseAssignResult.
                                    courseIntroViewModel.assignCourse(courseId)
                                    it.postDelayed({ it.isClickable = true }, 300)
                                }
                            }
                    }
                }
            }

            is ScreenState.Error -> {
                binding.setEmpty(true)
                binding.setLoading(false)
            }

            null -> { /* nothing to do for null */ }
            else -> {}
        }
    }

    /**
     * Sets the default enroll text. bindCourse replaces it when the course is already added.
     */
    private fun setEnrollButtonText() {
        view?.findViewById<Button>(DalneviaR.id.enrollButton)?.let {
            it.text = getViewPhrase(it, R.string.enroll_generic)
        }
    }

    /**
     * The terminate request started from showRemoveDialog reports back through this observer.
     */
    private fun observeProgrammeState() {
        programmeDetailsViewModel.terminateState.observe(this, ::onProgrammeState)
    }

    /**
     * On Success, this first tracks the early finish for the current course id. It then hides the
     * progress bar, sets result code 10004 and finishes the whole activity instead of only going
     * back.
     */
    private fun onProgrammeState(terminateState: ScreenState<Unit>?) {
        when (terminateState) {
            is ScreenState.Loading -> {
                view?.findViewById<ProgressBar>(DalneviaR.id.progressBar)?.visibility = View.VISIBLE
            }

            is ScreenState.Success -> {
                courseIntroViewModel.trackFinishEarly(courseIntroViewModel.courseId)
                view?.findViewById<ProgressBar>(DalneviaR.id.progressBar)?.visibility = View.GONE
                activity?.setResult(10004)
                activity?.finish()
            }

            is ScreenState.Error -> {
                view?.findViewById<ProgressBar>(DalneviaR.id.progressBar)?.visibility = View.GONE
                // The error message from the state is shown against the root ConstraintLayout.
                // requireView throws if the view is gone.
                showErrorMessage(
                    requireView().findViewById<ConstraintLayout>(DalneviaR.id.root),
                    terminateState.errorMessage,
                )
            }

            null -> { }
            else -> {}
        }
    }

    private fun setupBonusProgramText() {
        // The "dalnevia" flavor hides the whole bonus programme section. Other flavors fill in the
        // conditions text and make the link phrase inside it clickable.
        if (BuildConfig.FLAVOR == "dalnevia") {
            view?.findViewById<View>(DalneviaR.id.bonusProgramDivider)?.visibility = View.GONE
            view?.findViewById<TextView>(DalneviaR.id.conditionsBonusProgramText)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(DalneviaR.id.bonusProgramLayout)?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(DalneviaR.id.conditionsBonusProgramText)?.let {
                // The link phrase is passed as a format argument to the conditions text, so the
                // phrase handed to stringToLink below is part of the text it is applied to.
                it.text = getViewPhrase(it, R.string.conditions_bonus_program_android, getViewPhrase(it, R.string.conditions_bonus_program_link))
            }
            with(CommonUtilsKotlin) {
                requireView().findViewById<TextView>(DalneviaR.id.conditionsBonusProgramText).stringToLink(
                    Pair(
                        getPhrase(R.string.conditions_bonus_program_link),
                        View.OnClickListener { view -> openConditionsWeb(view) },
                    ),
                )
            }
        }
    }

    /**
     * Opens the conditions URL in WebActivity with an empty second argument and a LEFT transition.
     * Nothing happens when there is no context.
     */
    private fun openConditionsWeb(view: View) {
        context?.let {
            startActivityWithDirection(
                WebActivity.createIntent(
                    it,
                    getPhrase(R.string.conditions_bonus_program_url),
                    "",
                ),
                Direction.LEFT,
            )
        }
    }

    /**
     * Shows a confirm dialog with the remove_programme title, no message, and finish and cancel
     * buttons. Only confirming calls terminateTraining for the current course id as
     * TrainingType.course, and the cancel lambda does nothing.
     */
    private fun showRemoveDialog() {
        activity?.let {
            DrawingUtils.showConfirmDialog(
                it,
                getPhrase(R.string.remove_programme),
                null,
                getPhrase(R.string.finish_generic),
                getPhrase(R.string.cancel_generic),
                {
                    programmeDetailsViewModel.terminateTraining(
                        courseIntroViewModel.courseId,
                        TrainingType.course,
                    )
                },
                { },
            )
        }
    }

    /**
     * These argument keys are shared by setupViews and the factory functions.
     */
    companion object {
        private const val ARG_COURSE_ID = "ARG_COURSE_ID"
        private const val CAME_FROM = "CAME_FROM"
        private const val FINISH_PROGRAM_EARLY = "FINISH_PROGRAM_EARLY"
        /**
         * Because it lives in the companion, this is one value shared by all instances of the
         * fragment. The fragment created last overwrites it in setupViews.
         */
        private var cameFrom: String = ""

        /**
         * Builds a fragment in normal mode. FINISH_PROGRAM_EARLY is absent, so setupViews reads
         * false and keeps the enroll button visible.
         */
        fun newInstance(
            id: Int,
            cameFrom: String,
        ): CourseListDetailFragment {
            return CourseListDetailFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt(ARG_COURSE_ID, id)
                        putString(CAME_FROM, cameFrom)
                    }
            }
        }

        /**
         * Builds a fragment in finish-early mode with no origin. In this mode the enroll button is
         * hidden and the Compose finish button is shown.
         */
        fun newInstanceFinishEarly(id: Int): CourseListDetailFragment {
            return CourseListDetailFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt(ARG_COURSE_ID, id)
                        putBoolean(FINISH_PROGRAM_EARLY, true)
                    }
            }
        }
    }
}

/*
 * Runs the onboarding question flow inside its host activity. onActivityCreated reads the entry
 * point and any passed profile into the shared OnBoardingViewModel, starts loading the survey and
 * observes the view model's LiveData streams. Survey results fill a NoSwipeViewPager and a
 * LineIndicator, which showNextPage and onContinue move together. Answer, submit, profile and
 * close outcomes all end in exitOnboarding, which opens the next screen or finishes the activity
 * depending on where onboarding was started from.
 */
package de.rennetra.dalnevia.onboarding.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.model.Survey
import de.rennetra.dalnevia.onboarding.model.AnswerSurveyState
import de.rennetra.dalnevia.onboarding.model.ProfileAndOnboardingAnswerState
import de.rennetra.dalnevia.onboarding.ui.adapters.OnBoardingAdapterListener
import de.rennetra.dalnevia.onboarding.ui.adapters.OnBoardingPagerAdapter
import de.rennetra.dalnevia.onboarding.viewmodel.OnBoardingViewModel
import de.rennetra.dalnevia.profile.model.UserProfileWithOnBoarding
import de.rennetra.dalnevia.profile.viewModel.ProfileViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.phraseKey
import de.rennetra.dalnevia.views.NoSwipeViewPager
import de.rennetra.dalnevia.views.lineIndicator.LineIndicator
import de.rennetra.dalnevia.views.noData.NoDataView
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Serves as the pager adapter's listener and as the retry listener of the no-data view, so adapter
 * pages and the error view call back into this fragment.
 */
class OnboardingFragment : Fragment(), OnBoardingAdapterListener, NoDataView.NoDataListener {

    companion object {
        /**
         * Values are kept in the arguments, so a fragment the system recreates still has them.
         */
        fun newInstance(userProfile: UserProfileWithOnBoarding?, cameFrom: String): Fragment =
            OnboardingFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable("profileKey", userProfile)
                    putString("CAME_FROM", cameFrom)
                }
            }
    }

    /**
     * Read from the arguments on every access, so it is null when the fragment was built without
     * newInstance.
     */
    private val userProfile: UserProfileWithOnBoarding? get() = arguments?.getParcelable("profileKey")
    private val cameFrom: String? get() = arguments?.getString("CAME_FROM")

    /**
     * Koin scopes this to the host activity, so any other fragment of that activity asking for
     * OnBoardingViewModel gets the same instance.
     */
    private val onBoardingViewModel by sharedViewModel<OnBoardingViewModel>()

    /**
     * Scoped to this fragment and used only for the profile reload of the ctaLink entry point.
     */
    private val profileViewModel by viewModel<ProfileViewModel>()

    /**
     * The cast runs on first access and throws if the host activity is not a BaseActivity.
     */
    val baseActivity: BaseActivity by lazy { activity as BaseActivity }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.close_dark, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater
            .inflate(R.layout.onboarding_fragment, container, false)
    }

    /**
     * The course type comes from OnboardingActivity.getCameFrom(), not from this fragment's
     * CAME_FROM argument. A ctaLink entry also reloads the profile, which reaches applyUserProfile
     * through handleProfileState.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        val courseType = OnboardingActivity.getCameFrom()
        courseType?.let {
            if (it == "ctaLink") {
                profileViewModel.loadProfileWithOnboarding()
            }
            onBoardingViewModel.selectedCourseType = it
        }
        userProfile?.let {
            onBoardingViewModel.applyUserProfile(it)
        }
        // Skipping is enabled only when a profile was passed and reports it has answered; no
        // profile gives false.
        onBoardingViewModel.skipEnabled = userProfile?.hasUserAnswered ?: false


        // The load starts before the observers attach; LiveData hands the latest value to an
        // observer once it becomes active, so an early result is still delivered.
        onBoardingViewModel.loadOnBoardingSurvey()
        onBoardingViewModel.surveyState.observe(this, Observer {
            handleSurveysState(it)
        })
        onBoardingViewModel.actionState.observe(this, Observer {
            handleSubmitState(it)
        })

        onBoardingViewModel.answerSurveyState.observe(this, Observer {
            handleAnswerSurveyState(it)
        })

        onBoardingViewModel.profileAnswerState.observe(this, Observer {
            handleProfileAnswerState(it)
        })
        // Any emission advances one page; the emitted value is ignored.
        onBoardingViewModel.lastQuestionReached.observe(this, Observer {
            showNextPage()
        })
        profileViewModel.getProfileState().observe(this, Observer {
            handleProfileState(it)
        })

        // onboarding start is tracked for the css brand
        if ("css" == "css") {
            onBoardingViewModel.trackOnboardingStart()
        }
    }

    /**
     * Success passes the reloaded profile to applyUserProfile, the same call used for the argument
     * profile in onActivityCreated.
     */
    fun handleProfileState(it: ScreenState<UserProfileWithOnBoarding>) {
        when (it) {
            is ScreenState.Loading -> {
                view?.findViewById<ProgressBar>(R.id.onboardingProgressBar)?.apply {
                    visibility = View.VISIBLE
                }
            }
            is ScreenState.Success -> {
                onBoardingViewModel.applyUserProfile(it.data)
            }
            is ScreenState.Error -> {
                view?.findViewById<ProgressBar>(R.id.onboardingProgressBar)?.apply {
                    visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /**
     * A successful answer either advances a page or, when leaveOnboarding is set, records the skip
     * and exits as successful. An error offers a retry dialog only when tryAgain is set; otherwise
     * it records the skip and exits as failed.
     */
    fun handleAnswerSurveyState(state: AnswerSurveyState?) {
        when (state) {
            AnswerSurveyState.Loading -> {
                view?.findViewById<ProgressBar>(R.id.onboardingProgressBar)?.apply {
                    visibility = View.VISIBLE
                }
            }
            is AnswerSurveyState.Success -> {
                view?.findViewById<ProgressBar>(R.id.onboardingProgressBar)?.visibility = View.GONE
                if (state.leaveOnboarding) {
                    onBoardingViewModel.trackQuestionSkipped(state.lastQuestionId)
                    exitOnboarding(true)
                } else {
                    showNextPage()
                }
            }
            is AnswerSurveyState.Error -> {
                view?.findViewById<ProgressBar>(R.id.onboardingProgressBar)?.visibility = View.GONE
                if (state.tryAgain) {
                    showErrorDialog(state.lastQuestionId)
                } else {
                    onBoardingViewModel.trackQuestionSkipped(state.lastQuestionId)
                    exitOnboarding(false)
                }
            }
            else -> {}
        }
    }


    /**
     * The choice depends on the activity's entry point. The CameFrom.ONBOARDING entry opens the
     * dashboard or the session recommendations and closes this activity. Any other entry returns
     * to the caller through finishOnboarding, so showRecommendations has no effect there. For
     * example, a profile save from a non-onboarding entry ends in finishOnboarding(true).
     */
    private fun exitOnboarding(success: Boolean, showRecommendations: Boolean = false) {
        when (OnboardingActivity.getCameFrom()) {
            CameFrom.ONBOARDING.name -> {
                if (showRecommendations) {
                    openSessionRecommendations()
                } else {
                    openDashboard()
                }
            }
            else -> {
                finishOnboarding(success)
            }
        }
    }

    /**
     * Only a successful save asks for recommendations; an error keeps the user on the current page
     * with a snackbar chosen by network availability.
     */
    fun handleProfileAnswerState(it: ProfileAndOnboardingAnswerState?) {
        when (it) {
            is ProfileAndOnboardingAnswerState.Loading -> {
                view?.findViewById<ProgressBar>(R.id.onboardingProgressBar)?.apply {
                    visibility = View.VISIBLE
                }
            }
            is ProfileAndOnboardingAnswerState.Success -> {
                view?.findViewById<ProgressBar>(R.id.onboardingProgressBar)?.visibility = View.GONE
                exitOnboarding(true, true)
            }
            is ProfileAndOnboardingAnswerState.Error -> {
                view?.findViewById<ProgressBar>(R.id.onboardingProgressBar)?.visibility = View.GONE
                if (baseActivity.isNetworkAvailable())
                    baseActivity.showSnackBar(phraseKey(R.string.something_went_wrong))
                else
                    baseActivity.showSnackBar(phraseKey(R.string.no_internet_connection))
            }
            else -> {}
        }
    }

    /**
     * Every state except Loading exits, and success is reported unless the state is Error. A null
     * state therefore ends in exitOnboarding(true).
     */
    fun handleSubmitState(it: ScreenState<Unit>?) {
        when (it) {
            is ScreenState.Loading -> {
                view?.findViewById<ProgressBar>(R.id.onboardingProgressBar)?.apply {
                    visibility = View.VISIBLE
                }
            }
            else -> {

                view?.findViewById<ProgressBar>(R.id.onboardingProgressBar)?.visibility = View.GONE
                exitOnboarding(it !is ScreenState.Error)

            }
        }
    }

    /**
     * The indicator gets one more segment than there are surveys, and next() marks the first one.
     * With 3 surveys it shows 4 segments, and the offscreen page limit of 4 keeps those pages
     * alive. The adapter gets the fragment's argument entry point, which defaults to
     * CameFrom.ONBOARDING.
     */
    fun handleSurveysState(it: ScreenState<List<Survey>>?) {
        when (it) {
            ScreenState.Loading -> {
                view?.findViewById<ProgressBar>(R.id.onboardingProgressBar)?.apply {
                    visibility = View.VISIBLE
                }
            }
            is ScreenState.Success -> {
                view?.findViewById<ProgressBar>(R.id.onboardingProgressBar)?.visibility = View.GONE
                view?.findViewById<NoDataView>(R.id.onboardingNoDataView)?.visibility = View.GONE
                requireView().findViewById<LineIndicator>(R.id.onboardingLineIndicator).setStoriesCount(it.data.size + 1)
                requireView().findViewById<LineIndicator>(R.id.onboardingLineIndicator).next()
                val adapter = OnBoardingPagerAdapter(
                    surveys = it.data,
                    fm = requireActivity().supportFragmentManager,
                    listener = this,
                    cameFrom = ((cameFrom ?: CameFrom.ONBOARDING.name))
                )
                requireView().findViewById<NoSwipeViewPager>(R.id.onboardingViewPager).adapter = adapter
                requireView().findViewById<NoSwipeViewPager>(R.id.onboardingViewPager).offscreenPageLimit = it.data.size+1
            }
            is ScreenState.Error -> {
                view?.findViewById<ProgressBar>(R.id.onboardingProgressBar)?.visibility = View.GONE
                view?.findViewById<NoDataView>(R.id.onboardingNoDataView)?.visibility = View.VISIBLE
                // The error view shows a server error when the network is up and a no-connection
                // message otherwise.
                if ((requireActivity() as BaseActivity).isNetworkAvailable())
                    view?.findViewById<NoDataView>(R.id.onboardingNoDataView)?.setServerErrorView()
                else
                    view?.findViewById<NoDataView>(R.id.onboardingNoDataView)?.setNoConnectionView()
                // Registering this fragment routes the view's retry to onTry, which reloads the
                // survey.
                view?.findViewById<NoDataView>(R.id.onboardingNoDataView)?.tryListener = (this)

            }
            else -> {}
        }
    }


    /**
     * Both buttons end in exitOnboarding(false). Retry first resubmits for lastQuestionId, and
     * quit records that question as skipped.
     */
    fun showErrorDialog(lastQuestionId: Int) {
        baseActivity.showAlertDialog(
            phraseKey(R.string.onboarding_questions_error),
            phraseKey(R.string.whoops_generic),
            phraseKey(R.string.retry_generic),
            {
                onBoardingViewModel.submitAnswer(
                    false,
                    false,
                    lastQuestionId
                )
                exitOnboarding(false)
            },
            phraseKey(R.string.quit_generic),
            {
                onBoardingViewModel.trackQuestionSkipped(lastQuestionId)
                exitOnboarding(false)
            },
            17,
            false)
    }

    /**
     * Finishing after the start removes onboarding from the back stack.
     */
    private fun openDashboard() {
        val intent = DashboardActivity.createIntent(requireContext())
        baseActivity.startActivityWithDirection(intent, Direction.LEFT)
        baseActivity.finish()
    }

    /**
     * A result is set only on success; otherwise the activity finishes with Android's default
     * result, RESULT_CANCELED.
     */
    private fun finishOnboarding(success: Boolean) {
        if (success) {
            baseActivity.setResult(10011, Intent())
        }
        baseActivity.finish()
    }

    /**
     * Moves the pager and the indicator one step back, the reverse of showNextPage.
     */
    override fun onContinue() {
        requireView().findViewById<NoSwipeViewPager>(R.id.onboardingViewPager)?.currentItem =
            requireView().findViewById<NoSwipeViewPager>(R.id.onboardingViewPager)?.currentItem!! - 1
        requireView().findViewById<LineIndicator>(R.id.onboardingLineIndicator).previous()
    }

    /**
     * Quitting looks up the question of the current page, defaulting to 0. Any page other than
     * index surveyCount records a skipped question; page surveyCount records a skipped onboarding.
     * With surveyCount 3, page 1 calls trackQuestionSkipped and page 3 calls
     * trackOnboardingSkipped. Either way it exits as failed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> {
                baseActivity.showAlertDialog(
                    phraseKey(R.string.update_preferences),
                    phraseKey(R.string.quit_personalisation),
                    phraseKey(R.string.stay_generic),
                    {},
                    phraseKey(R.string.quit_generic),
                    {
                        //skip questions if first or middle
                        val questionId =
                            onBoardingViewModel.getQuestionId(view?.findViewById<NoSwipeViewPager>(R.id.onboardingViewPager)?.currentItem ?: -1)
                        with(questionId ?: 0) {
                            val size = onBoardingViewModel.surveyCount
                            if (view?.findViewById<NoSwipeViewPager>(R.id.onboardingViewPager)?.currentItem != size) {
                                onBoardingViewModel.trackQuestionSkipped(this)
                                exitOnboarding(false)
                            } else {
                                if ((view?.findViewById<NoSwipeViewPager>(R.id.onboardingViewPager)?.currentItem ?: 0) >= size) {
                                    onBoardingViewModel.trackOnboardingSkipped(true, this)
                                }
                                exitOnboarding(false)
                            }
                        }
                    },
                    17,
                    false)
                // Returning true marks the close item as handled, so the default handling below is
                // not called for it.
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * The pager and indicator advance together and must stay in step with onContinue, or the
     * indicator drifts from the shown page.
     */
    fun showNextPage() {
        requireView().findViewById<NoSwipeViewPager>(R.id.onboardingViewPager).let {
            it.currentItem = it.currentItem + 1
        }
        requireView().findViewById<LineIndicator>(R.id.onboardingLineIndicator).next()
    }

    private fun openSessionRecommendations() {
        val intent = SessionRecommendationsActivity.createIntent(requireContext())
        baseActivity.startActivityWithDirection(intent, Direction.LEFT)
        baseActivity.finish()
    }

    /**
     * The reload result comes back through the surveyState observer set up in onActivityCreated.
     */
    override fun onTry() {
        onBoardingViewModel.loadOnBoardingSurvey()
    }
}

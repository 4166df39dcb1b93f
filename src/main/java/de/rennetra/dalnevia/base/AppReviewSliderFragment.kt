/*
 * Runs a bottom-sheet rating prompt that moves through three screens in one layout: an "enjoy"
 * question, then either a rate-the-app screen or a feedback screen. The current step is never
 * stored in a field; each click handler reads the button labels last written by showEnjoyPrompt,
 * showRateLayout or showFeedbackLayout and branches on them, so those labels and the comparisons
 * must stay in step. Every choice is reported to RateUsViewModel, while store and feedback actions
 * go through AppRatingInterface, CommonUtils and WebActivity.
 */
package de.rennetra.dalnevia.base

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ch.css.active365.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.rennetra.dalnevia.dashboard.viewmodel.RateUsViewModel
import de.rennetra.dalnevia.utils.AppRatingInterface
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.applyTextStyle
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.web.WebActivity
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import de.rennetra.dalnevia.R as CoreR

class AppReviewSliderFragment(countMeInCallback: () -> Unit, cancelCallBackIn: () -> Unit, flag: Boolean) :
    BottomSheetDialogFragment() {

    private val cancelCallback: () -> Unit

    /**
     * Resolved lazily through Koin on first access; the click handlers and onResume report every
     * shown step and choice to it.
     */
    val rateUsViewModel by viewModel<RateUsViewModel>()
    val appRating by inject<AppRatingInterface>()

    private val countMeInCallback: () -> Unit

    init {
        this.countMeInCallback = countMeInCallback
        this.cancelCallback = cancelCallBackIn
    }

    /**
     * Runs after onCreateView has returned the inflated layout, so view is non-null for
     * initAllViews; showEnjoyPrompt then writes the first-step labels the handlers compare
     * against.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAllViews()
        showEnjoyPrompt()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Notifies the rating interface on every view creation, before the layout is inflated.
        appRating.showRatingPrompt()

        return inflater.inflate(R.layout.app_review_opt_in_fragment, container, false)
    }

    private fun openFeedbackPage() {
        // Does nothing when the fragment has no activity, because the intents need it as context.
        activity?.let { it ->

            if ("alderhealth" == "birchcare") {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(phrase(R.string.give_feedback_url))
                    )
                )

            }

            if ("alderhealth" == "cedarcoach") {
                startActivity(
                    WebActivity.createIntent(
                        it,
                        phrase(R.string.give_feedback_url),
                        "",
                        true
                    )
                )
            } else {
                startActivity(
                    WebActivity.createIntent(
                        it,
                        phrase(R.string.give_feedback_url),
                        ""
                    )
                )
            }
        }
    }

    /**
     * Each listener locks its own button through isClickable and unlocks it 300 ms later, so
     * repeated taps in that window are dropped. Negative on the enjoy step opens the feedback
     * screen; negative on a later step tracks which screen was declined and dismisses; positive
     * advances, opens the store or opens feedback.
     */
    private fun initAllViews() {
        view?.findViewById<TextView>(CoreR.id.negativeButton)?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!it.isClickable) return; it.isClickable = false
                    // Reported on every negative tap, including the first one that only switches
                    // to the feedback screen.
                    appRating.onRatingDismissed()

                    // The "not sure" label appears only on the enjoy step, so this branch changes
                    // screens without closing the sheet.
                    if (requireView().findViewById<TextView>(CoreR.id.negativeButton).text ==
                        phrase(R.string.not_sure_button)
                    ) {
                        rateUsViewModel.trackRatingNotSureIt()
                        showFeedbackLayout()
                    } else {
                        // The positive label identifies the declined screen: "rate us" means the
                        // rate screen, "give feedback" the feedback screen; if neither matches,
                        // nothing is tracked but the sheet still closes.
                        if (requireView().findViewById<TextView>(CoreR.id.positiveButton).text ==
                            phrase(R.string.rate_us)
                        ) {
                            rateUsViewModel.trackRatingNoFeedback()
                        } else if (requireView().findViewById<TextView>(CoreR.id.positiveButton).text ==
                            phrase(R.string.give_feedback_button)
                        ) {
                            rateUsViewModel.trackRatingNoRating()
                        }
                        dismiss()
                    }
                    it.postDelayed({
                        it.isClickable = true
                    }, 300)
                }

            })
        }



        view?.findViewById<TextView>(CoreR.id.positiveButton)?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!it.isClickable) return; it.isClickable = false
                    // Example path: the enjoy step shows "love it", and tapping it swaps in the
                    // rate screen; the next tap matches "rate us", tracks the store choice, opens
                    // the store and closes the sheet.
                    if (requireView().findViewById<TextView>(CoreR.id.positiveButton).text ==
                        phrase(R.string.love_it_button)
                    ) {
                        rateUsViewModel.trackRatingLoveIt()
                        showRateLayout()
                    } else if (requireView().findViewById<TextView>(CoreR.id.positiveButton).text ==
                        phrase(R.string.rate_us)
                    ) {
                        rateUsViewModel.trackRateUsOnAppStore()
                        appRating.openStorePage()
                        CommonUtils.openPlayStore(activity)
                        dismiss()
                    } else if (requireView().findViewById<TextView>(CoreR.id.positiveButton).text ==
                        phrase(R.string.give_feedback_button)
                    ) {
                        rateUsViewModel.trackGiveFeedback()
                        openFeedbackPage()
                        dismiss()
                    }
                    it.postDelayed({
                        it.isClickable = true
                    }, 300)
                }

            })
        }
    }


    /**
     * The strings written to both buttons here are the first-step values the click handlers test;
     * title and description receive "fitpulse" as their format argument.
     */
    private fun showEnjoyPrompt() {
        requireView().findViewById<TextView>(CoreR.id.titleText).text =
            phrase(R.string.rate_enjoy_title_android, "fitpulse")
        requireView().findViewById<TextView>(CoreR.id.descriptionText).text =
            phrase(R.string.enjoy_dalnevia_android, "fitpulse")
        requireView().findViewById<TextView>(CoreR.id.negativeButton).text =
            phrase(R.string.not_sure_button)
        requireView().findViewById<TextView>(CoreR.id.positiveButton).text =
            phrase(R.string.love_it_button)

        requireView().findViewById<ImageView>(CoreR.id.headerImage)
            .setBackgroundResource(R.drawable.playstore_group)
    }

    /**
     * Reached from "not sure": the negative button becomes "no thanks" with the ButtonText style
     * and no background, and "give feedback" on the positive button leads to openFeedbackPage.
     */
    private fun showFeedbackLayout() {
        requireView().findViewById<TextView>(CoreR.id.titleText).text =
            phrase(R.string.have_feedback_title)
        requireView().findViewById<TextView>(CoreR.id.descriptionText).text =
            phrase(R.string.have_feedback_text)
        requireView().findViewById<TextView>(CoreR.id.negativeButton).text =
            phrase(R.string.no_thanks)
        requireView().findViewById<TextView>(CoreR.id.positiveButton).text =
            phrase(R.string.give_feedback_button)
        requireView().findViewById<TextView>(CoreR.id.negativeButton).applyTextStyle(R.style.ButtonText)

        requireView().findViewById<TextView>(CoreR.id.negativeButton).background = null
        requireView().findViewById<ImageView>(CoreR.id.headerImage)
            .setBackgroundResource(R.drawable.improve)
    }

    /**
     * Reached from "love it": the negative button gets the same restyling as the feedback screen,
     * and "rate us" on the positive button leads to the store.
     */
    private fun showRateLayout() {
        requireView().findViewById<TextView>(CoreR.id.titleText).text =
            phrase(R.string.rate_app_title_android, "fitpulse")
        requireView().findViewById<TextView>(CoreR.id.descriptionText).text =
            phrase(R.string.rate_app_text)
        requireView().findViewById<TextView>(CoreR.id.negativeButton).text =
            phrase(R.string.no_thanks)
        requireView().findViewById<TextView>(CoreR.id.positiveButton).text =
            phrase(R.string.rate_us)
        requireView().findViewById<TextView>(CoreR.id.negativeButton).applyTextStyle(R.style.ButtonText)
        requireView().findViewById<TextView>(CoreR.id.negativeButton).background = null
        requireView().findViewById<ImageView>(CoreR.id.headerImage)
            .setBackgroundResource(R.drawable.star_rating)
    }

    /**
     * Tracks the prompt on every resume, so returning to the app while the sheet is open reports
     * it again.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        rateUsViewModel.trackRatingOptionPrompt()
        if (dialog != null) {
            // Material's bottom-sheet container is set to wrap its content, so the sheet is only
            // as tall as the layout.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Posted so it runs once the view sits under the sheet container, whose layout params hold
        // the BottomSheetBehavior.
        view?.let { rootView ->
            rootView.post {
                // The sheet container gets a transparent background so only the layout's own background shows.
                val bottomSheetBehavior =
                    ((rootView.parent as View).layoutParams as CoordinatorLayout.LayoutParams)
                        .behavior as BottomSheetBehavior<*>
                (rootView.parent as View).setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    companion object
}

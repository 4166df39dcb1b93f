/*
 * Shows one onboarding step as a title, a description, an image and one button. The texts, picture
 * and button action come from the InfoType given at construction. Once the view exists,
 * bindContent maps the type to resources and a click action and passes them to showContent, which
 * fills the cached views and wires a debounced button. Each tap first reports an analytics event,
 * chosen by the button's label, through the view model shared with the hosting activity, then runs
 * the step's action on BAMOnboardingActivity.
 */
package de.rennetra.dalnevia.bam.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.bam.ui.view.activities.BAMOnboardingActivity
import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.base.BaseFragment
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImageRes
import org.koin.android.viewmodel.ext.android.sharedViewModel

class BAMOnboardingInfoFragment(private val infoType: InfoType? = null) : BaseFragment() {

    val viewModel: BAMInfoViewModel by sharedViewModel()

    enum class InfoType {
        INFO, CONNECT_TRACKER, SUCCESS;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    /**
     * The tracking call is chosen from the button label alone, so each step's label must stay
     * distinct; the SUCCESS step's next_generic label, like any label other than the two listed,
     * falls through to the setup-complete event.
     */
    fun handleButtonClick(labelRes: Int) {
        when (labelRes) {
            R.string.connect_tracker -> viewModel.trackConnectTrackerEvent()
            R.string.bam_onboarding_setup_button -> viewModel.trackSetupEvent()
            else -> viewModel.trackSetupCompleteEvent()
        }
    }

    fun bindContent() {
        // A null infoType matches no branch and leaves the layout's own content unbound.
        when (infoType) {
            InfoType.INFO -> {
                showContent(R.string.bam_onboarding_title,
                        R.string.bam_onboarding_descr_android,
                        R.string.bam_onboarding_setup_button,
                        R.drawable.ic_bam_onboarding_info) {
                    (activity as? BAMOnboardingActivity)?.showOnBoardingForm()
                }
            }
            InfoType.CONNECT_TRACKER -> {
                showContent(R.string.bam_steps_title,
                        R.string.bam_steps_descr,
                        R.string.connect_tracker,
                        R.drawable.ic_bam_tracker_connection) {
                    (activity as? BAMOnboardingActivity)?.openConnectTracker()
                    // After the tracker screen has been requested, this marks setup as pending on
                    // the view model shared with the activity.
                    viewModel.isBamSetupPending = true
                }
            }
            InfoType.SUCCESS -> {
                showContent(R.string.bam_success_title,
                        R.string.bam_success_descr,
                        R.string.next_generic,
                        R.drawable.ic_bam_success) {
                    (activity as? BAMOnboardingActivity)?.finish()
                }
            }
            else -> {
            }
        }
    }

    fun showContent(@StringRes titleRes: Int, @StringRes descriptionRes: Int, @StringRes buttonRes: Int,
                    @DrawableRes imgRes: Int, clickAction: () -> Unit) {
        findCachedView(R.id.y0)?.let {
            // The cast throws if the id points at a different view type, while a missing view just
            // skips this field.
            it as TextView
            it.text = it.getPhrase(titleRes)
        }

        findCachedView(R.id.x0)?.let {
            it as TextView
            it.text = it.getPhrase(descriptionRes)
        }

        findCachedView(R.id.M9)?.let {
            it as Button
            it.text = it.getPhrase(buttonRes)
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Ignore repeated taps until the button is re-enabled after 300 ms
                    if (!it.isClickable) return
                    it.isClickable = false
                    // Tracking runs before clickAction, so the event is recorded even when the
                    // action finishes the activity.
                    handleButtonClick(buttonRes)
                    clickAction()
                    // Re-enabling is posted on the button itself, so it stays inert for 300 ms
                    // after each accepted tap.
                    it.postDelayed({
                        it.isClickable = true
                    }, 300)
                }
            })
        }

        // The image is loaded only while the fragment is attached, since loadImageRes needs a
        // Context.
        context?.let { context ->
            findCachedView(R.id.n0)?.let {
                it as ImageView
                it.loadImageRes(context, imgRes)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bam_onboarding_info_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    private val cachedViews = mutableMapOf<Int, View>()

    // Looks up a view in the fragment's root once and caches it by id
    fun findCachedView(viewRef: Int): View? {
        // The cache is cleared when the view is destroyed, so a recreated view is looked up afresh.
        return cachedViews[viewRef] ?: view?.findViewById<View>(viewRef)?.also { cachedViews[viewRef] = it }
    }

    companion object {
        fun newInstance(infoType: InfoType): Fragment {
            return BAMOnboardingInfoFragment(infoType)
        }
    }
}

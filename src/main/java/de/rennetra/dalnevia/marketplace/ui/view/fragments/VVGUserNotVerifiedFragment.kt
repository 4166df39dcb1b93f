/*
 * Shows the screen for a verification attempt that found no match: it fills in the entered birth
 * date and insurance number and wires five tapped views to their actions. onCreateView inflates
 * the layout, then onViewCreated sets every label through applyTexts before attaching listeners.
 * Each listener blocks repeat taps for 300 ms by clearing isClickable, then navigates or launches
 * something. Three of them also report an analytics event through a view model shared with the
 * host activity. Retrying calls showInitialFragment on the host when it is a
 * VVGUserVerificationActivity.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.css.active365.R as ActiveR
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.marketplace.model.VVGUserData
import de.rennetra.dalnevia.marketplace.ui.view.activities.VVGUserVerificationActivity
import de.rennetra.dalnevia.marketplace.viewmodel.VVGUserVerificationViewModel
import de.rennetra.dalnevia.utils.phraseForFragment
import de.rennetra.dalnevia.utils.phraseForView
import de.rennetra.dalnevia.web.WebActivity
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Gets its data through newInstance rather than a constructor, because the system recreates
 * fragments through their no-argument constructor.
 */
class VVGUserNotVerifiedFragment : Fragment() {

    companion object {
        /**
         * The data goes into the field, not the arguments bundle, so it lasts only as long as this
         * instance; a fragment rebuilt by the system starts with userData null.
         */
        fun newInstance(vvgUserData: VVGUserData): Fragment = VVGUserNotVerifiedFragment().apply { userData = vvgUserData }
    }

    /**
     * sharedViewModel scopes the view model to the host activity, so this fragment works on the
     * same instance as the activity's other fragments.
     */
    private val viewModel by sharedViewModel<VVGUserVerificationViewModel>()
    /**
     * Stays null unless newInstance set it, and then onViewCreated leaves the two data views with
     * their layout text.
     */
    private var userData: VVGUserData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTexts()

        userData?.let {
            view.findViewById<TextView>(R.id.M0)?.text = it.birthDate
            view.findViewById<TextView>(R.id.U9)?.text = it.insuranceId
        }

        view.findViewById<TextView>(R.id.Kj)?.setOnClickListener {
            // Ignore further taps until the view is re-enabled after 300 ms
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false
            (activity as? VVGUserVerificationActivity)?.showInitialFragment()
            // Unlike the other two tracked taps, this event carries no parameters.
            viewModel.trackEvent(FirebaseEventNameEnum.REWARDS_VERIFICATION_TRY_AGAIN.eventName, emptyList())
            it.postDelayed({ it.isClickable = true }, 300)
        }

        view.findViewById<TextView>(R.id.Mb)?.setOnClickListener {
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false
            // Inside this block, it is the Context and shadows the clicked view. If the fragment
            // is detached, context is null, so nothing opens and no event is tracked, yet the view
            // is still re-enabled below.
            context?.let {
                (activity as? BaseActivity)?.startActivityWithDirection(
                    WebActivity.createIntent(
                        it, phraseForFragment(
                            this@VVGUserNotVerifiedFragment,
                            ActiveR.string.css_learn_more_link
                        ), ""
                    ),
                    Direction.LEFT
                )
                viewModel.trackEvent(
                    FirebaseEventNameEnum.REWARDS_VERIFICATION_CSS_INFO.eventName,
                    listOf("verification_status" to "no_match_error")
                )
            }
            it.postDelayed({ it.isClickable = true }, 300)
        }

        view.findViewById<Button>(R.id.A4)?.setOnClickListener {
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false
            // The chooser wraps the view model's support intent with an empty title, letting the
            // user pick which app handles it.
            activity?.startActivity(Intent.createChooser(viewModel.createSupportIntent(), ""))
            viewModel.trackEvent(
                FirebaseEventNameEnum.REWARDS_VERIFICATION_SUPPORT.eventName,
                listOf("verification_status" to "no_match_error")
            )
            it.postDelayed({ it.isClickable = true }, 300)
        }

        view.findViewById<TextView>(R.id.Kl)?.setOnClickListener {
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false
            context?.let {
                // The link is parsed as a URI and opened with ACTION_VIEW in whatever app the
                // system resolves, not in WebActivity like the other links; this tap is not
                // tracked.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        phraseForFragment(
                            this@VVGUserNotVerifiedFragment,
                            ActiveR.string.vvg_age16_pdf
                        )
                    )
                )
                startActivity(intent)
            }
            it.postDelayed({ it.isClickable = true }, 300)
        }

        view.findViewById<TextView>(R.id.Wf)?.setOnClickListener {
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false
            // Opens the FAQ link in WebActivity with a LEFT transition, but only when the host is
            // a BaseActivity.
            context?.let {
                (activity as? BaseActivity)?.startActivityWithDirection(WebActivity.createIntent(it, phraseForFragment(this@VVGUserNotVerifiedFragment, ActiveR.string.vvg_error_new_faq_link), ""), Direction.LEFT)
            }
            it.postDelayed({ it.isClickable = true }, 300)
        }
    }

    /**
     * Uses view, which is already assigned when onViewCreated runs; an id missing from the layout
     * gives null and that label is skipped.
     */
    private fun applyTexts() {
        view?.findViewById<TextView>(R.id.el)?.apply { text = phraseForView(this, ActiveR.string.verification_failure) }
        view?.findViewById<TextView>(R.id.dl)?.apply { text = phraseForView(this, ActiveR.string.verification_failure_text) }
        view?.findViewById<TextView>(R.id.L0)?.apply { text = phraseForView(this, ActiveR.string.label_date_of_birth) }
        view?.findViewById<TextView>(R.id.T9)?.apply { text = phraseForView(this, ActiveR.string.vvg_error_new_entered_insurance_number) }
        view?.findViewById<TextView>(R.id.Kj)?.apply { text = phraseForView(this, ActiveR.string.try_again) }
        view?.findViewById<Button>(R.id.A4)?.apply { text = phraseForView(this, ActiveR.string.contact_support) }
        view?.findViewById<TextView>(R.id.ue)?.apply { text = phraseForView(this, ActiveR.string.css_verification_question) }
        view?.findViewById<TextView>(R.id.Mb)?.apply { text = phraseForView(this, ActiveR.string.learn_more) }
        view?.findViewById<TextView>(R.id.Ml)?.apply { text = phraseForView(this, ActiveR.string.vvg_error_new_registration_conditions) }
        view?.findViewById<TextView>(R.id.Jl)?.apply { text = phraseForView(this, ActiveR.string.vvg_error_new_age_limit) }
        view?.findViewById<TextView>(R.id.Kl)?.apply { text = phraseForView(this, ActiveR.string.download_consent_form_button) }
        view?.findViewById<TextView>(R.id.Ll)?.apply { text = phraseForView(this, ActiveR.string.vvg_error_new_account_limit) }
        view?.findViewById<TextView>(R.id.Wf)?.apply { text = phraseForView(this, ActiveR.string.see_faqs_button) }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ActiveR.layout.vvg_user_not_verified_fragment, container, false)
    }
}

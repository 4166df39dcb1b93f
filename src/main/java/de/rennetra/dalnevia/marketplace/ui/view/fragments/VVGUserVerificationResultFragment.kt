/*
 * Shows the result of a user verification inside VVGUserVerificationActivity, choosing a success
 * or failure screen from a flag kept in the fragment arguments. The view model is obtained with
 * sharedViewModel, so this fragment uses the same instance as its host activity. onViewCreated
 * first fills in the success texts, then on failure swaps the image and replaces or hides some of
 * them, and wires retry and support actions. Every click handler disables its view, does its
 * action, tracks an analytics event and re-enables the view after 300 ms, so quick repeat taps are
 * dropped.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.marketplace.ui.view.activities.VVGUserVerificationActivity
import de.rennetra.dalnevia.marketplace.viewmodel.VVGUserVerificationViewModel
import de.rennetra.dalnevia.utils.phraseKey
import org.koin.android.viewmodel.ext.android.sharedViewModel

class VVGUserVerificationResultFragment : Fragment() {
    companion object {
        fun newInstance(verificationFailed: Boolean): Fragment {
            val instance = VVGUserVerificationResultFragment()
            // Kept in the arguments, so a recreated fragment shows the same layout.
            instance.arguments = Bundle().apply { putBoolean("verificationFailed", verificationFailed) }
            return instance
        }
    }

    private val viewModel: VVGUserVerificationViewModel by sharedViewModel()

    /**
     * A fragment built without newInstance has no arguments and falls back to false, so it shows
     * the success screen.
     */
    val verificationFailed get() = arguments?.getBoolean("verificationFailed") ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ch.css.active365.R.layout.vvg_user_verification_result_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Has to run before the failure branch, because that branch overwrites two of the texts
        // set here; in the other order the failure screen would keep the success wording.
        bindStaticTexts()
        if (verificationFailed) {
            view.findViewById<ImageView>(R.id.x9)?.run {
                this.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this@VVGUserVerificationResultFragment.resources,
                        ch.css.active365.R.drawable.ic_verification_error,
                        this@VVGUserVerificationResultFragment.context?.theme
                    )
                )
            }

            // On failure this text is hidden rather than reworded, so only the error text and the
            // buttons remain.
            view.findViewById<TextView>(R.id.il)?.run {
                this.visibility = View.GONE
            }

            view.findViewById<TextView>(R.id.hl)?.run {
                this.text = phraseKey(this, ch.css.active365.R.string.vvg_error_general)
            }

            view.findViewById<TextView>(R.id.D2)?.let {
                it.text = phraseKey(it, ch.css.active365.R.string.try_again)
                // Pressing retry returns the host activity to its first step instead of closing
                // the screen.
                it.setOnClickListener { okBtn ->
                    if (!it.isClickable) return@setOnClickListener
                    okBtn.isClickable = false

                    (activity as? VVGUserVerificationActivity)?.showInitialFragment()
                    viewModel.trackEvent(
                        FirebaseEventNameEnum.REWARDS_VERIFICATION_TRY_AGAIN.eventName,
                        emptyList()
                    )

                    // After 300 ms the button takes taps again, for example when the user comes
                    // back to this screen.
                    okBtn.postDelayed({ okBtn.isClickable = true }, 300)
                }
            }

            view.findViewById<Button>(R.id.A4)?.let {
                // It is made visible only in this branch; on success its visibility is whatever
                // the layout sets.
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    if (!it.isClickable) return@setOnClickListener
                    it.isClickable = false

                    // The chooser wraps the support intent, so the user picks which app handles
                    // it.
                    activity?.startActivity(
                        Intent.createChooser(viewModel.createSupportIntent(), "")
                    )
                    viewModel.trackEvent(
                        FirebaseEventNameEnum.REWARDS_VERIFICATION_SUPPORT.eventName,
                        listOf("verification_status" to "backend_error")
                    )

                    it.postDelayed({ it.isClickable = true }, 300)
                }
            }
        } else {
            // success
            view.findViewById<TextView>(R.id.D2)?.setOnClickListener {
                if (!it.isClickable) return@setOnClickListener
                it.isClickable = false

                // The event is tracked before finish, while the activity is still available.
                viewModel.trackEvent(
                    FirebaseEventNameEnum.REWARDS_VERIFICATION_REDEEM.eventName,
                    emptyList()
                )
                // Finishing closes the whole verification activity, not just this fragment.
                activity?.finish()

                it.postDelayed({ it.isClickable = true }, 300)
            }
        }
    }

    /**
     * Looks up each widget through view, which is set only once onCreateView has returned, so this
     * must be called from onViewCreated or later. Any widget that is missing is skipped.
     */
    private fun bindStaticTexts() {
        view?.findViewById<TextView>(R.id.il)?.let {
            it.text = phraseKey(it, ch.css.active365.R.string.verified_generic)
        }
        view?.findViewById<TextView>(R.id.hl)?.let {
            it.text = phraseKey(it, ch.css.active365.R.string.verified_redeem_activepoints)
        }
        view?.findViewById<TextView>(R.id.D2)?.let {
            it.text = phraseKey(it, ch.css.active365.R.string.css_to_shop)
        }
        view?.findViewById<Button>(R.id.A4)?.let {
            it.text = phraseKey(it, ch.css.active365.R.string.contact_support)
        }
    }
}

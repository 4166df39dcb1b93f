/*
 * Shows an onboarding form for gender, date of birth, weight and height. The form is pre-filled
 * from the stored user profile, and its contents are saved back through the shared view model.
 * When the view is created, texts and click listeners are bound first, then a profile refresh is
 * requested and the profile LiveData is observed, so each emitted profile fills the fields.
 * Tapping the next button builds a new UserProfile from the field contents, sends it for update
 * and asks the hosting onboarding activity to show an info screen. The gender cards and the next
 * button each block repeat taps for 300 ms.
 */
package de.rennetra.dalnevia.bam.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.bam.ui.view.activities.BAMOnboardingActivity
import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.base.BaseFragment
import de.rennetra.dalnevia.profile.model.Gender
import de.rennetra.dalnevia.profile.model.UserProfile
import de.rennetra.dalnevia.utils.hideKeyboardFromFragment
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.setUpDatePicker
import kotlinx.android.synthetic.main.bam_onboarding_form_fragment.*
import org.koin.android.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class BAMOnBoardingFormFragment : BaseFragment() {
    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so fragments of the same
     * activity share one instance with its profile data and connected data source.
     */
    private val viewModel: BAMInfoViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bam_onboarding_form_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        loadProfile()
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // profile updates stop reaching a discarded layout.
        viewModel.userProfileLiveData.observe(viewLifecycleOwner) { processUserProfile(it) }
    }

    private fun loadProfile() {
        viewModel.refreshUserProfile()
    }

    /**
     * Makes the two cards act as a pair: tapping v7 checks Te and unchecks Ue, and tapping ab does
     * the reverse, so after any tap exactly one of them is checked.
     */
    private fun initGenderView() {
        v7?.let { card ->
            card.setOnClickListener {
                if (!card.isClickable) return@setOnClickListener
                card.isClickable = false
                Te?.isChecked = true
                Ue?.isChecked = false
                // Re-enables the card after 300 ms; taps arriving before then are dropped by the
                // guard above.
                card.postDelayed({ card.isClickable = true }, 300.toLong())
            }
        }
        ab?.let { card ->
            card.setOnClickListener {
                if (!card.isClickable) return@setOnClickListener
                card.isClickable = false
                Te?.isChecked = false
                Ue?.isChecked = true
                card.postDelayed({ card.isClickable = true }, 300.toLong())
            }
        }
    }

    private fun bindTexts() {
        p0?.let { it.text = it.phrase(R.string.bam_input_title) }
        o0?.let { it.text = it.phrase(R.string.bam_input_descr) }
        e8?.let { it.text = it.phrase(R.string.gender_generic) }
        Te?.let { it.text = it.phrase(R.string.female_generic) }
        Ue?.let { it.text = it.phrase(R.string.male_generic) }
        t5?.let { it.text = it.phrase(R.string.label_date_of_birth) }
        u5?.let { it.hint = it.phrase(R.string.date_of_birth) }
        xm?.let { it.text = it.phrase(R.string.your_weight) }
        nm?.let { it.hint = it.phrase(R.string.your_weight) }
        U8?.let { it.text = it.phrase(R.string.height_generic) }
        V8?.let { it.hint = it.phrase(R.string.height_generic) }
        Ub?.let { btn ->
            btn.text = btn.phrase(R.string.next_generic)
            btn.setOnClickListener {
                // Ignore repeated taps until the button is re-enabled after a short delay
                if (!btn.isClickable) return@setOnClickListener
                btn.isClickable = false
                viewModel.trackDataSubmitEvent()
                // Only a checked Ue yields MALE; any other state, including neither box being
                // checked, falls back to FEMALE.
                val gender = if (Ue?.isChecked == true) {
                    Gender.MALE
                } else {
                    Gender.FEMALE
                }
                // Height and weight that are empty or not whole numbers (e.g. "72.5" or "180cm")
                // are sent as null instead of failing; the birth year is the end of the dd.MM.yyyy date.
                viewModel.updateUserProfile(UserProfile(avatar = null,
                    gender = gender.name, birthYear = u5?.text?.toString()?.takeLast(4)?.toIntOrNull(), birthday = u5?.text?.toString(),
                    height = V8?.text?.toString()?.toIntOrNull(), weight = nm?.text?.toString()?.toIntOrNull(), termsAccepted = null,
                    cookieTrackingOptIn = null, crashTrackingOptIn = null, userProfileTrackingOptIn = null))
                (activity as? BAMOnboardingActivity)?.showInfoFragment(
                    if (viewModel.connectedDataSource != null) {
                        // SUCCESS is shown when the view model already holds a connected data
                        // source; otherwise the tracker-connection prompt is shown.
                        BAMOnboardingInfoFragment.InfoType.SUCCESS
                    } else {
                        BAMOnboardingInfoFragment.InfoType.CONNECT_TRACKER
                    }
                )
                btn.postDelayed({ btn.isClickable = true }, 300.toLong())
            }
        }
        initGenderView()
    }

    /**
     * A null profile leaves every field untouched, and a null weight or height keeps that field's
     * current text, so only values that are present overwrite input.
     */
    private fun processUserProfile(userProfile: UserProfile?) {
        if (userProfile != null) {
            // A profile without a gender selects MALE by default.
            selectGender(userProfile.gender ?: Gender.MALE.name)
            userProfile.weight?.let {
                nm?.setText(it.toString())
            }
            userProfile.height?.let {
                V8?.setText(it.toString())
            }
            // The date picker is attached only once a profile arrives and is set up again on every
            // emission, with the profile's birth year passed in; hideKeyboardFromFragment is
            // passed as the beforeClick callback.
            activity?.let { activity ->
                u5?.setUpDatePicker(
                    activity as AppCompatActivity, null, null, userProfile.birthYear, "dd.MM.yyyy",
                    beforeClick = { hideKeyboardFromFragment() })
            }
        }
    }

    /**
     * Compares lowercased names, so "female", "Female" and "FEMALE" all check Te; a value matching
     * neither name leaves both boxes as they were.
     */
    private fun selectGender(gender: String) {
        if (gender.lowercase(Locale.ROOT) == Gender.FEMALE.name.lowercase(Locale.getDefault())) {
            Te?.isChecked = true
            Ue?.isChecked = false
        } else if (gender.lowercase(Locale.ROOT) == Gender.MALE.name.lowercase(Locale.ROOT)) {
            Te?.isChecked = false
            Ue?.isChecked = true
        }
    }

    companion object {
        /**
         * Takes no arguments; all data the form shows comes from the shared view model.
         */
        fun newInstance(): Fragment {
            return BAMOnBoardingFormFragment()
        }
    }
}

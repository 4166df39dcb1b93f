/*
 * Shows an identity check form with a date of birth and an insurance number, and hands both raw
 * texts to the shared view model's requestVerification. The verify button is enabled only after
 * both fields pass validateFields and the confirm checkbox is ticked, and it is recomputed from
 * text watchers and the checkbox listener. The support and learn-more controls open a chooser or
 * WebActivity and send analytics events through the same view model.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ch.css.active365.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.marketplace.viewmodel.VVGUserVerificationViewModel
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.hideKeyboard
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.phraseFor
import de.rennetra.dalnevia.views.setOnReactClickListener
import de.rennetra.dalnevia.utils.setUpDatePicker
import de.rennetra.dalnevia.web.WebActivity
import kotlinx.android.synthetic.main.vvg_user_verification_fragment.*
import org.koin.android.viewmodel.ext.android.sharedViewModel

class VVGUserVerificationFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity see the same view model.
     */
    val viewModel: VVGUserVerificationViewModel by sharedViewModel()

    /**
     * Order matters because validateFields reads index 1 as the insurance number. It is lazy
     * because the synthetic views exist only after the layout is inflated, and it is first read in
     * onViewCreated.
     */
    val fields: List<EditText> by lazy { listOf(dateOfBirthInput, insuranceNumberInput) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.vvg_user_verification_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        activity?.let {
            // The picker writes dates as dd.MM.yyyy, and its trailing lambda hides the keyboard
            // through the activity.
            dateOfBirthInput?.setUpDatePicker(it as AppCompatActivity, null, dateFormat = "dd.MM.yyyy") {
                it.hideKeyboard()
            }
        }
        clientNumberInfo?.setOnReactClickListener {
            val dialogFragment = VVGCardInfoFragment.newInstance(
                DialogInfo(
                    getString(R.string.css_verification_clientnumber),
                    getString(R.string.css_verification_clientnumber_text),
                    getString(R.string.still_having_problems),
                    getString(R.string.contact_support)
                )
            ) {
                // The dialog's action callback opens the same support chooser as
                // contactSupportButton, but it tracks no event.
                activity?.startActivity(Intent.createChooser(viewModel.createSupportIntent(), ""))
            }
            activity?.let { dialogFragment.show(it.supportFragmentManager, "") }
        }
        // Watchers only react to later changes, so the button's first enabled state comes from the
        // layout.
        setupFieldWatchers(fields)
        setupAdditionalInfo()
        contactSupportButton?.setOnReactClickListener {
            activity?.startActivity(Intent.createChooser(viewModel.createSupportIntent(), ""))
            // Both tracked events carry verification_status set to first_try.
            viewModel.trackEvent(
                FirebaseEventNameEnum.REWARDS_VERIFICATION_SUPPORT.eventName,
                listOf("verification_status" to "first_try")
            )
        }
        learnMoreText?.setOnReactClickListener {
            context?.let { context ->
                (activity as? BaseActivity)?.startActivityWithDirection(
                    WebActivity.createIntent(context, phraseFor(R.string.css_learn_more_link), ""),
                    Direction.LEFT
                )
            }
            viewModel.trackEvent(
                FirebaseEventNameEnum.REWARDS_VERIFICATION_CSS_INFO.eventName,
                listOf("verification_status" to "first_try")
            )
        }
        verifyButton?.setOnReactClickListener {
            // Sends the texts without checking them again; validation is enforced only by the
            // button's enabled state.
            viewModel.requestVerification(dateOfBirthInput?.text.toString(), insuranceNumberInput?.text.toString())
        }
    }

    fun setupAdditionalInfo() {
        activity?.let { context ->
            additionalInfoText?.apply { text = phrase(R.string.additional_information) }
            // Pairs the same phrase that was just set as the text with a listener, so stringToLink
            // can make that text open the learn-more page.
            additionalInfoText?.let {
                with(CommonUtilsKotlin) { it.stringToLink(
                    Pair(phraseFor(R.string.additional_information), View.OnClickListener {
                        (activity as? BaseActivity)?.startActivityWithDirection(
                            WebActivity.createIntent(context, phraseFor(R.string.css_learn_more_link), ""),
                            Direction.LEFT
                        )
                    })
                ) }
            }
        }
    }

    fun setupFieldWatchers(inputs: List<EditText>) {
        inputs.forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // This runs after every edit of either field, and both the field check and the
                    // checkbox must hold.
                    verifyButton?.isEnabled = validateFields(inputs) && confirmCheckBox.isChecked
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        // Uses the new isChecked value passed to the listener rather than reading the checkbox
        // again.
        confirmCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            verifyButton?.isEnabled = validateFields(inputs) && isChecked
        }
    }

    fun bindTexts() {
        titleText?.apply { text = phrase(R.string.css_verification) }
        descriptionText?.apply { text = phrase(R.string.css_verfication_text) }
        dateOfBirthLabel?.apply { text = phrase(R.string.label_date_of_birth) }
        dateOfBirthInput?.apply { hint = phrase(R.string.date_of_birth) }
        insuranceNumberLabel?.apply { text = phrase(R.string.label_insurance_number) }
        insuranceNumberInput?.apply { hint = phrase(R.string.insurance_number_placeholder) }
        confirmText?.apply { text = phrase(R.string.css_verification_confirm) }
        verifyButton?.apply { text = phrase(R.string.verify_generic) }
        contactSupportButton.apply { text = phrase(R.string.contact_support) }
        questionText.apply { text = phrase(R.string.css_verification_question) }
        learnMoreText.apply { text = phrase(R.string.learn_more) }
    }

    // All fields must be filled; the insurance number (second field) must have 8 characters and no letters
    fun validateFields(list: List<EditText>): Boolean {
        // Any empty field fails before the length check, so an empty date of birth blocks
        // verification.
        if (list.any { it.text.isEmpty() }) {
            return false
        }
        // For example, "12345678" passes and "1234567A" fails because it has a letter. "1234-567"
        // is also 8 characters with no ASCII letters, so it passes.
        return list[1].text.toString().length == 8 && !list[1].text.contains(Regex("[a-zA-Z]+"))
    }

    companion object {
        /**
         * Takes no arguments, because all state comes from the shared view model and the layout.
         */
        fun newInstance(): Fragment = VVGUserVerificationFragment()
    }
}

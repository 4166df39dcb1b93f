/*
 * Collects the customer's details for a coach session booking and passes each value to
 * BookingCompletingViewModel, which decides when confirming is allowed and where to go next.
 * show() packs the coach, session, tags and notes into the arguments and pushes a named back-stack
 * entry, and the view model factory reads those arguments. On view creation the fields are
 * prefilled, listeners forward every edit to the view model, and observers turn its LiveData into
 * button state, visibility, navigation and closing. Confirming leads to BookingConfirmFragment,
 * and closing pops the whole named entry.
 */
package com.dalnevia.coaches.ui.fragment.booking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.AreaTag
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.databinding.FragmentBookingCompletingBinding
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.extensions.loadImageWithBlurHash
import com.dalnevia.coaches.extensions.trimEditable
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.utils.GlobalLayoutListener
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.booking.BookingCompletingViewModel
import java.util.Calendar
import java.util.Locale

class BookingCompletingFragment : BaseFragment<FragmentBookingCompletingBinding>(FragmentBookingCompletingBinding::inflate) {
    /**
     * The viewModels delegate creates the view model on first access, scoped to this fragment, and
     * the factory gets the same arguments Bundle that show() fills.
     */
    override val viewModel: BookingCompletingViewModel by viewModels {
        BookingCompletingViewModel.produceFactory(this, arguments, analyticsManager)
    }
    /**
     * Lazy, so one picker instance is built per fragment and reused. The isAdded check in
     * showDatePicker and the positive-button listener in setupListeners both act on this single
     * instance.
     */
    private val datePicker by lazy { buildDatePicker() }
    private val layoutListener by lazy { GlobalLayoutListener() }

    companion object {
        /**
         * The fully qualified class name, used as the fragment tag in the replace transaction.
         */
        val TAG: String = BookingCompletingFragment::class.java.name

        /**
         * A null coach, session or notes value is left out of the Bundle rather than stored as
         * null. The tag list is always stored, even when empty, and it is copied into an ArrayList
         * because putParcelableArrayList takes that type.
         */
        fun show(
            fm: FragmentManager,
            coach: Coach?,
            session: Session?,
            selectedTags: List<AreaTag>,
            additionalNotes: String?
        ) {
            val fragment = BookingCompletingFragment()
            val bundle = Bundle().apply {
                putParcelableArrayList("area_tags_list", ArrayList(selectedTags))
                if (session != null) putParcelable("session", session)
                if (coach != null) putParcelable("coach", coach)
                if (additionalNotes != null) putString("additional_notes_key", additionalNotes)
            }
            fragment.arguments = bundle
            // The back-stack entry name "booking_details_flow" is the same name closeEvent pops
            // later, so closing undoes this transaction and everything above it.
            fm.beginTransaction()
                .replace(R.id.E, fragment, TAG)
                .addToBackStack("booking_details_flow")
                .commit()
        }
    }

    /**
     * initViews runs before setupListeners, so the prefill setText calls fire no text watchers.
     * That is why initViews pushes the starting values to the view model itself.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        observeViewModel()
        // Attached last, once the views are filled and wired.
        layoutListener.attach(binding.confirmButton, binding.scrollContainer)
    }

    /**
     * Styling only: fonts, input styles, tints and toolbar look. No data flows through here.
     */
    override fun onBindingReady(binding: FragmentBookingCompletingBinding) {
        UiOptionManager.styleEnabledButton(binding.confirmButton)
        UiOptionManager.applyTextStyles(
            binding.titleText to Font.bold,
            binding.subtitleText to Font.bold,
            binding.noteLabel to Font.bold,
            binding.passwordLabel to Font.bold,
            binding.phoneLabel to Font.bold,
            binding.confirmPasswordLabel to Font.regular,
            binding.priceText to Font.bold,
            binding.totalText to Font.bold,
            binding.termsCheckBox to FontBody.regular,
            binding.statusText to FontBody.regular,
            binding.nameLabel to Font.bold,
            binding.emailLabel to Font.bold
        )
        UiOptionManager.styleInputFields(
            binding.nameInput,
            binding.noteInput,
            binding.passwordInput,
            binding.emailInput,
            binding.confirmPasswordInput,
            binding.phoneInput
        )
        UiOptionManager.setButtonTypeface(binding.submitButton, Font.semibold)
        UiOptionManager.tintCheckBox(binding.termsCheckBox)
        UiOptionManager.tintCheckBox(binding.newsletterCheckBox)
        UiOptionManager.styleBookingTerms(binding.newsletterCheckBox, binding.statusText)
        UiOptionManager.styleToolbar(binding.toolbar)
        UiOptionManager.tintChildViews(binding.summaryLayout, 2)
    }

    /**
     * The validator and the initial selection use the same offset from the current time, so the
     * preselected date sits on the edge of the allowed range. Selections are in UTC milliseconds,
     * which is what setDateOfBirth later receives.
     */
    private fun buildDatePicker(): MaterialDatePicker<Long> {
        // Only dates at least ten years (in milliseconds) before today can be picked
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.before(Calendar.getInstance().timeInMillis - 315360000000L))
        return MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(Calendar.getInstance().timeInMillis - 315360000000L)
            .setTheme(R.style.WhiteDialog)
            .build()
    }

    private fun setupListeners() {
        // The click only notifies the view model. Any navigation comes back through
        // confirmNavigation.
        binding.confirmButton.setOnClickListener { viewModel.onConfirmClick() }
        // Each watcher acts only in afterTextChanged, once the edit is applied. The other two
        // methods are required by TextWatcher and stay empty.
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setName(s.trimEditable())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // noteInput feeds setLastName.
        binding.noteInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setLastName(s.trimEditable())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
        })
        // The date-of-birth field opens the date picker (its group, a layout helper, has no size to tap).
        binding.passwordInput.setOnClickListener { showDatePicker() }
        // emailInput feeds setEmail.
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEmail(s.trimEditable())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
        })
        // confirmPasswordInput feeds setConfirmEmail. initViews prefills it with the same saved
        // email as emailInput, so the two start equal.
        binding.confirmPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setConfirmEmail(s.trimEditable())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
        })
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val value = s.trimEditable()
                // The country code is read at each phone edit; a country picked in the picker sets
                // the phone too (below).
                val cc = binding.countryCodePicker.selectedCountryCodeWithPlus
                viewModel.setPhone(value, cc)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
        // Together with the phone watcher, a change to either the number or the country resends
        // both values as a pair. For example, switching the country keeps the typed digits and
        // sends them with the new code.
        binding.countryCodePicker.setOnCountryChangeListener {
            viewModel.setPhone(binding.phoneInput.text.trimEditable(), binding.countryCodePicker.selectedCountryCodeWithPlus)
        }
        // termsCheckBox drives setPrivacyAccepted, while newsletterCheckBox below drives
        // setTermsAccepted.
        binding.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setPrivacyAccepted(isChecked)
        }
        binding.newsletterCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setTermsAccepted(isChecked)
        }
        // This button leaves through navigateBack, while the toolbar close goes through
        // viewModel.onCloseClick and closeEvent.
        binding.submitButton.setOnClickListener { navigateBack() }
        // This is the first access to the lazy picker, so the picker is built here.
        datePicker.addOnPositiveButtonClickListener { selection ->
            viewModel.setDateOfBirth(selection)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner. Updates stop when the view is destroyed, and
     * the observers are registered again on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.confirmButton.loading = isLoading
        }
        // The view model alone decides the enabled state. This line only mirrors it onto the
        // button.
        viewModel.confirmEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.confirmButton.setEnabled(enabled)
        }
        // A pair: first is the coach, second is the session.
        viewModel.coachSession.observe(viewLifecycleOwner) { coachSession ->
            showCoachSession(coachSession.first, coachSession.second)
        }
        // Uses parentFragmentManager, the same manager show() committed into, so the next screen
        // stacks on top of this flow.
        viewModel.confirmNavigation.observe(viewLifecycleOwner) { (session, sessionDate) ->
            BookingConfirmFragment.show(
                parentFragmentManager,
                session,
                sessionDate
            )
        }
        // With POP_BACK_STACK_INCLUSIVE, the named entry itself is removed along with everything
        // above it, which returns to the state before show() committed.
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack("booking_details_flow", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // GONE removes the group from layout entirely instead of leaving a blank space.
        viewModel.dateOfBirthVisible.observe(viewLifecycleOwner) { visible ->
            binding.detailsGroup.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // passwordInput has no text watcher, so writing the formatted date here does not loop back
        // into the view model.
        viewModel.dateOfBirthText.observe(viewLifecycleOwner) { text ->
            binding.passwordInput.setText(text)
        }
    }

    private fun initViews() {
        // The default country comes from the device locale's region code.
        binding.countryCodePicker.setDefaultCountryUsingNameCode(Locale.getDefault().country)
        binding.countryCodePicker.setAutoDetectedCountry(true)
        // Toolbar navigation goes through the view model, whose closeEvent then pops the flow.
        setupToolbarNavigation(binding.toolbar) { viewModel.onCloseClick() }

        // Fields are prefilled from saved user data. confirmPasswordInput also gets the saved
        // email.
        val prefs = CorePreferences
        binding.nameInput.setText(prefs.getSavedUserName())
        binding.noteInput.setText(prefs.getSavedUserLastName())
        binding.emailInput.setText(prefs.getSavedUserEmail())
        binding.confirmPasswordInput.setText(prefs.getSavedUserEmail())

        // Labels and hints are read from string resources through getBindingString, each assigned
        // to the view shown.
        binding.subtitleText.text = binding.getBindingString(R.string.booking_completing_subtitle)
        binding.noteLabel.text = binding.getBindingString(R.string.booking_completing_name)
        binding.passwordLabel.text = binding.getBindingString(R.string.booking_completing_last_name)
        binding.phoneLabel.text = binding.getBindingString(R.string.booking_completing_date_of_birth)
        binding.emailLabel.text = binding.getBindingString(R.string.booking_completing_email)
        binding.nameLabel.text = binding.getBindingString(R.string.booking_completing_confirm_email)
        binding.confirmPasswordLabel.text = binding.getBindingString(R.string.booking_completing_confirm_password_label)
        binding.totalText.text = binding.getBindingString(R.string.booking_completing_total)
        binding.termsCheckBox.text = binding.getBindingString(R.string.booking_completing_confirm_check_box)
        binding.confirmButton.text = binding.getBindingString(R.string.booking_completing_confirm_booking)
        binding.submitButton.text = binding.getBindingString(R.string.booking_completing_go_back)
        binding.nameInput.hint = binding.getBindingString(R.string.booking_completing_name)
        binding.noteInput.hint = binding.getBindingString(R.string.booking_completing_last_name)
        binding.passwordInput.hint = binding.getBindingString(R.string.booking_completing_date_of_birth)
        binding.emailInput.hint = binding.getBindingString(R.string.booking_completing_email)
        binding.confirmPasswordInput.hint = binding.getBindingString(R.string.booking_completing_confirm_email)
        binding.priceText.text = binding.getBindingString(R.string.booking_completing_price)
        UiOptionManager.setEditTextTypefaces(
            arrayOf<EditText>(
                binding.nameInput,
                binding.noteInput,
                binding.passwordInput,
                binding.emailInput,
                binding.confirmPasswordInput,
                binding.phoneInput
            ),
            FontBody.regular
        )
        UiOptionManager.formatButtonText(binding.confirmButton)
        // The phone field is not prefilled above, so this sends its current text with the default
        // country code. With this call the view model starts with a value for every watched field.
        viewModel.setPhone(
            binding.phoneInput.text.trimEditable(),
            binding.countryCodePicker.selectedCountryCodeWithPlus
        )
        // These repeat the prefilled values because the watchers were not yet attached when
        // setText ran.
        viewModel.setName(binding.nameInput.text.trimEditable())
        viewModel.setLastName(binding.noteInput.text.trimEditable())
        viewModel.setEmail(binding.emailInput.text.trimEditable())
        viewModel.setConfirmEmail(binding.confirmPasswordInput.text.trimEditable())
    }

    private fun showDatePicker() {
        // Returns early when the picker check passes, so repeated taps on the date-of-birth field
        // do not stack a second picker dialog on the same tag.
        if (datePicker.isAdded) return
        // Shown in parentFragmentManager under a fixed tag, the same manager the isAdded check
        // reflects.
        datePicker.show(parentFragmentManager, "tag.date.picker")
    }

    /**
     * The avatar loads with its blur hash as a placeholder. The session start and duration go to
     * sessionTimeView, which renders them.
     */
    private fun showCoachSession(coach: Coach, session: Session) {
        binding.headerImage.loadImageWithBlurHash(
            imageUrl = coach.avatarUrl,
            blurHash = coach.avatarBlurHash
        )
        binding.titleText.text = coach.name
        binding.sessionTimeView.date = session.start
        binding.sessionTimeView.durationMinutes = session.durationMinutes
    }
}

/*
 * Shows the booking details for one coach session, where the user picks focus-area tags, writes an
 * optional note and confirms. The companion show() stores the session and optional coach in the
 * arguments and commits the fragment under the back stack name "booking_details_flow". The view
 * model is built from those arguments and owns the booking state. The fragment forwards user
 * actions to it and renders its LiveData: the coach header, the tag list, whether confirm is
 * enabled, opening BookingCompletingFragment, and closing the whole flow.
 */
package com.dalnevia.coaches.ui.fragment.booking

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentBookingDetailsBinding
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.extensions.getTrimmedText
import com.dalnevia.coaches.extensions.loadImageWithBlurHash
import com.dalnevia.coaches.ui.adapter.screens.booking.AreaTagsAdapter
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.booking.BookingDetailsViewModel

class BookingDetailsFragment : BaseFragment<FragmentBookingDetailsBinding>(FragmentBookingDetailsBinding::inflate) {

    /**
     * The factory runs lazily on first access, so the arguments must already be set by then;
     * show() sets them before committing.
     */
    override val viewModel: BookingDetailsViewModel by viewModels {
        BookingDetailsViewModel.createFactory(
            this,
            arguments,
            analyticsManager
        )
    }

    /**
     * Each tag tap logs an analytics event carrying the tag title before asking the view model to
     * toggle that tag.
     */
    val tagsAdapter by lazy {
        AreaTagsAdapter { tag ->
            trackEvent("hum_coach_focus_area") {
                putString("section", "Session booking screen")
                putString("focus area", tag.title)
            }
            viewModel.toggleAreaTag(tag)
        }
    }

    override fun onBindingReady(binding: FragmentBookingDetailsBinding) {
        // Apply typography to TextViews
        UiOptionManager.applyTextStyles(
            (binding.titleText to Font.bold),
            (binding.dateText to Font.bold),
            (binding.subtitleText to Font.regular),
            (binding.priceText to Font.bold),
            (binding.labelText to Font.regular)
        )

        // Style buttons
        UiOptionManager.styleEnabledButton(binding.confirmButton)

        // Style inputs
        UiOptionManager.styleInputFields(binding.noteInput)

        // Style go back button with semibold weight
        UiOptionManager.setButtonTypeface(binding.cancelButton, Font.semibold)

        // Style toolbar
        UiOptionManager.styleToolbar(binding.toolbar)

        // Style progress container
        UiOptionManager.tintChildViews(binding.buttonsLayout, last = 1)
    }

    /**
     * Views are configured first and observers are attached last, so the first emitted values land
     * on a RecyclerView that already has its adapter and layout manager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListeners()
        observeViewModel()
    }

    fun initViews() {
        binding.apply {
            setupToolbarNavigation(toolbar) { viewModel.onCloseClick() }
            // Flexbox wraps the tags onto as many rows as their widths need instead of using a
            // single list.
            recyclerView.layoutManager = FlexboxLayoutManager(requireContext())
            recyclerView.adapter = tagsAdapter
            dateText.text = getBindingString(R.string.booking_details_title_text)
            subtitleText.text = getBindingString(R.string.booking_details_subtitle_text)
            priceText.text = getBindingString(R.string.booking_details_price_text)
            labelText.text = getBindingString(R.string.booking_details_title_label_text)
            confirmButton.text = getBindingString(R.string.booking_details_next_button_text)
            cancelButton.text = getBindingString(R.string.common_cancel_text)
            noteInput.hint = getBindingString(R.string.booking_details_input_hint_text)

            // Apply button and input typography
            UiOptionManager.formatButtonText(confirmButton)
            UiOptionManager.setEditTextTypefaces(arrayOf<EditText>(noteInput), FontBody.regular)
        }
    }

    fun setupClickListeners() {
        // The note is read when the button is clicked, so whatever the field holds at that moment
        // is what gets submitted.
        binding.confirmButton.setOnClickListener { viewModel.submitBooking(binding.noteInput.getTrimmedText()) }
        binding.cancelButton.setOnClickListener { navigateBack() }

        // Notify the view model when the notes input gains focus
        binding.noteInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.onAdditionalNotesFocused()
            }
        }
    }

    fun observeViewModel() {
        with(viewModel) {
            // The pair carries the coach first and the session second.
            coachSession.observe(viewLifecycleOwner) {
                showCoachAndSession(it.first, it.second)
            }
            getAreaTags().observe(viewLifecycleOwner) {
                binding.apply {
                    tagsAdapter.submitList(it)
                }
            }
            // Every emission opens the completion screen, passing the coach, session, chosen tags
            // and note.
            appointmentDetails.observe(viewLifecycleOwner) { details ->
                BookingCompletingFragment.show(
                    fm = parentFragmentManager,
                    coach = details.coach,
                    session = details.session,
                    selectedTags = details.tags,
                    additionalNotes = details.notes
                )
            }
            // With the inclusive flag, this pops every entry added after the
            // "booking_details_flow" transaction and that transaction too. It returns to the
            // screen that called show().
            close.observe(viewLifecycleOwner) {
                parentFragmentManager.popBackStack("booking_details_flow", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            // Confirm stays clickable only while the view model reports that booking is possible.
            canBook.observe(viewLifecycleOwner) { isEnabled ->
                binding.confirmButton.isEnabled = isEnabled
            }
        }
    }

    fun showCoachAndSession(coach: Coach, session: Session) {
        binding.apply {
            headerImage.loadImageWithBlurHash(
                imageUrl = coach.avatarUrl,
                blurHash = coach.avatarBlurHash,
            )
            titleText.text = coach.name

            // The session view gets the start and duration separately.
            sessionTimeView.date = session.start
            sessionTimeView.durationMinutes = session.durationMinutes
        }
    }

    companion object {
        private val CLASS_NAME = BookingDetailsFragment::class.java.name
        /**
         * The fully qualified class name is used as the fragment tag, so a transaction can look
         * this screen up by tag.
         */
        fun getFragmentTag(): String = CLASS_NAME

        fun show(
            fm: FragmentManager,
            coach: Coach?,
            session: Session,
        ) {
            val fragment = BookingDetailsFragment()
            val b = Bundle()
            // The session is always stored, while the "coach" key is written only for a non-null
            // coach. An absent key therefore means no coach was given.
            b.putParcelable("session", session)

            if (coach != null) {
                b.putParcelable("coach", coach)
            }

            fragment.arguments = b

            // The back stack name must match the one passed to popBackStack in the close observer,
            // or closing will not find this entry.
            fm.beginTransaction()
                .replace(R.id.E, fragment, getFragmentTag())
                .addToBackStack("booking_details_flow")
                .commit()
        }
    }
}

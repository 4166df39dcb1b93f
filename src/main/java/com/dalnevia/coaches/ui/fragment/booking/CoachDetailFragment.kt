/*
 * Shows one coach's details, where the coach arrives in the fragment arguments under the "coach"
 * key set by show(). The view model is built by a factory from those arguments and
 * analyticsManager. onBindingReady applies styling through UiOptionManager, and onViewCreated
 * fills the fixed texts, wires the button and starts observing. The button goes to the view model,
 * which answers through coachSelected to open AvailabilityFragment. Back presses also go to the
 * view model, and the screen is only popped once it emits close.
 */
package com.dalnevia.coaches.ui.fragment.booking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.data.entity.uiOption.Font
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentCoachDetailBinding
import com.dalnevia.coaches.extensions.addAreaTagChips
import com.dalnevia.coaches.extensions.addLanguageFlags
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.extensions.loadImageWithBlurHash
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.utils.GlobalLayoutListener
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.booking.CoachDetailViewModel

class CoachDetailFragment :
    BaseFragment<FragmentCoachDetailBinding>(FragmentCoachDetailBinding::inflate) {

    companion object {
        val tag: String = CoachDetailFragment::class.java.name

        /**
         * Uses replace plus addToBackStack("booking_flow"), so popping this entry brings back the
         * fragment it replaced.
         */
        fun show(fm: FragmentManager, coach: Coach) {
            val fragment = CoachDetailFragment()
            val bundle = Bundle().apply {
                putParcelable("coach", coach)
            }
            fragment.arguments = bundle
            fm.beginTransaction()
                .replace(R.id.E, fragment, tag)
                .addToBackStack("booking_flow")
                .commit()
        }
    }

    /**
     * The factory reads the Bundle holding "coach", so it must be set before first access; show()
     * sets it before committing.
     */
    override val viewModel by viewModels<CoachDetailViewModel> {
        CoachDetailViewModel.createFactory(
            this,
            arguments,
            analyticsManager
        )
    }
    /**
     * Created on its first use in onViewCreated and kept for the life of the fragment instance.
     */
    private val layoutListener by lazy {
        GlobalLayoutListener()
    }

    override fun onBindingReady(binding: FragmentCoachDetailBinding) {
        with(UiOptionManager) {
            setupToolbar(binding.toolbar)

            applyGlobalShape(binding.headerImage)

            applyTextStyles(
                binding.nameText to Font.bold,
                binding.ratingText to FontBody.regular,
                binding.priceText to FontBody.bold,
                binding.titleText to FontBody.bold,
                binding.subtitleText to FontBody.regular,
                binding.experienceText to FontBody.bold,
                binding.locationText to FontBody.regular,
            )

            stylePrimaryButton(binding.actionButton)
            styleToolbar(binding.toolbar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        setupClickListeners()
        observeViewModel()
        layoutListener.attach(binding.actionButton, binding.scrollView)
    }

    private fun setupClickListeners() {
        binding.actionButton.setOnClickListener {
            viewModel.onAvailabilitiesClick()
        }
    }

    private fun observeViewModel() {
        //Coach Data has been loaded
        viewModel.getCoachData().observe(viewLifecycleOwner) { coach ->
            bindCoach(coach)
        }

        //Coach has been selected
        viewModel.coachSelected.observe(viewLifecycleOwner) {
            // The observed value is passed unchanged to AvailabilityFragment.show, using the
            // parent manager.
            AvailabilityFragment.show(parentFragmentManager, it)
        }

        viewModel.close.observe(viewLifecycleOwner) {
            // Calls the base version on purpose, because this class's override only calls
            // viewModel.onBackPressed and would never pop the screen.
            super.navigateBack()
        }
    }

    private fun bindCoach(coach: Coach) {
        binding.headerImage.loadImageWithBlurHash(coach.avatarUrl, coach.avatarBlurHash)
        binding.nameText.text = coach.name
        binding.ratingText.text = coach.expertise
        binding.subtitleText.text = coach.about
        binding.locationText.text = coach.qualification

        // A null languages list leaves tagsLayout untouched, and the same holds for areaTags
        // below.
        coach.languages?.let { languages ->
            binding.tagsLayout.addLanguageFlags(languages)
        }

        coach.areaTags?.let { areaTags ->
            binding.tagGroup.addAreaTagChips(areaTags)
        }
    }

    /**
     * Does not pop directly, so the view model decides when to close, and the close observer then
     * does the real pop.
     */
    override fun navigateBack() {
        viewModel.onBackPressed()
    }

    /**
     * These texts do not depend on the coach, so they are set once before the observers run.
     * formatButtonText comes after the action button's text is set, so it acts on the final text.
     */
    private fun bindTexts() {
        binding.priceText.text =
            binding.getBindingString(R.string.R)
        binding.titleText.text =
            binding.getBindingString(R.string.a)
        binding.experienceText.text =
            binding.getBindingString(R.string.s0)
        binding.actionButton.text =
            binding.getBindingString(R.string.g)
        with(UiOptionManager) {
            formatButtonText(binding.actionButton)
        }
    }
}

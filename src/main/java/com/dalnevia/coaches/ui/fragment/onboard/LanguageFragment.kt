/*
 * Shows a language picker that can continue onboarding or hand a language back to the screen that
 * opened it. The list, the loading state and the chosen language all come from an activity-scoped
 * view model. Row taps and the save button only call into that view model. Navigation runs only
 * when the view model's selectedLanguage emits. Then the fragment either goes on to the area tags
 * step or returns the language as a fragment result and pops itself.
 */
package com.dalnevia.coaches.ui.fragment.onboard

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.CoachLanguage
import com.dalnevia.coaches.databinding.FragmentLanguageBinding
import com.dalnevia.coaches.extensions.attachScrollElevation
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.ui.adapter.screens.onboard.CoachLanguageAdapter
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.ui.fragment.booking.AreaTagsFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.onboard.LanguageViewModel

class LanguageFragment : BaseFragment<FragmentLanguageBinding>(FragmentLanguageBinding::inflate) {

	/**
	 * Scoped to the activity, so the selection state outlives this fragment and is shared with any
	 * other fragment in the same activity that asks for this view model.
	 */
	override val viewModel: LanguageViewModel by activityViewModels()

	/**
	 * Built lazily on first use in initViews; each row tap is passed straight to the view model's
	 * selectLanguage.
	 */
	private val adapter by lazy {
		CoachLanguageAdapter(viewModel::selectLanguage)
	}

	override fun onBindingReady(binding: FragmentLanguageBinding) {
		UiOptionManager.styleToolbar(binding.toolbar)
		UiOptionManager.stylePrimaryButton(binding.saveButton)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.onViewCreated()
		initViews()
		setupConfirmButton()
		observeViewModel()
	}

	private fun setupConfirmButton() {
		binding.saveButton.setOnClickListener(::onConfirmClick)
	}

	private fun observeViewModel() {
		viewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
		viewModel.items.observe(viewLifecycleOwner, ::onLanguagesLoaded)
		// Navigation hangs off this emission rather than the save click, so it fires whenever the
		// view model publishes a selected language.
		viewModel.selectedLanguage.observe(viewLifecycleOwner, ::onLanguageSelected)
	}

	private fun initViews() {
		setupToolbarNavigation(binding.toolbar) { navigateBack() }
		binding.languageList.adapter = adapter
		binding.languageList.attachScrollElevation(binding.toolbar)
		binding.saveButton.text = binding.getBindingString(R.string.B)
		UiOptionManager.formatButtonText(binding.saveButton)
	}

	private fun onLanguageSelected(language: CoachLanguage) {
		navigateAfterSelection(language)
	}

	// ============= Private Methods ============= //

	private fun onLoadingChanged(loading: Boolean) { binding.saveButton.loading = loading }

	private fun navigateAfterSelection(language: CoachLanguage) {
		// Only screen on the back stack: continue to the area tags step,
		// otherwise hand the chosen language back to the previous screen
		if (parentFragmentManager.backStackEntryCount == 1) {
			// show() adds this fragment's own transaction to the back stack, so a count of 1 means
			// nothing sits beneath it.
			AreaTagsFragment.showIn(parentFragmentManager)
		} else {
			// The result key and bundle key must match the strings the receiving screen listens
			// for, or the language is silently dropped.
			parentFragmentManager.setFragmentResult(
				"language_confirmed_result",
				bundleOf("selected_language_result" to language)
			)
			parentFragmentManager.popBackStack()
		}
	}

	private fun onLanguagesLoaded(languages: List<Any>) {
		adapter.submitList(languages)
	}

	private fun onConfirmClick(view: View) {
		trackEvent("hum_coach_language")
		viewModel.saveSelection()
	}

	companion object {
		val TAG: String = LanguageFragment::class.java.name
		fun show(fm: FragmentManager) {
			val frag = LanguageFragment()
			fm.beginTransaction()
				.replace(
					R.id.E,
					frag,
					TAG
				)
				.addToBackStack(TAG)
				.commit()
		}
	}
}

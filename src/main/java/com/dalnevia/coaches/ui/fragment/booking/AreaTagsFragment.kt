/*
 * Shows a list of focus-area tags as wrapping chips and lets the user pick some before searching
 * for coaches. Tag taps, the search and skip buttons and the list content all go through a view
 * model scoped to the host activity. On each view creation the tags are reloaded, the views and
 * click listeners are set up, and then four view-model streams are observed. These streams fill
 * the list, enable the search button when something is selected, show loading, and open the
 * results screen when a search is done.
 */
package com.dalnevia.coaches.ui.fragment.booking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalnevia.coaches.data.entity.AreaTag
import com.dalnevia.coaches.data.entity.uiOption.FontBody
import com.dalnevia.coaches.databinding.FragmentAreasBinding
import com.dalnevia.coaches.extensions.attachScrollElevation
import com.dalnevia.coaches.extensions.getBindingString
import com.dalnevia.coaches.ui.adapter.screens.booking.AreaTagsAdapter
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.ui.fragment.home.HomeFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.booking.SearchCoachSharedViewModel

class AreaTagsFragment : BaseFragment<FragmentAreasBinding>(FragmentAreasBinding::inflate) {

    companion object {
        val TAG: String = AreaTagsFragment::class.java.name
        fun showIn(fm: FragmentManager) {
            // Replaces whatever fragment is in the container and pushes the transaction under
            // "booking_flow", so back returns to the previous screen.
            fm.beginTransaction().replace(com.dalnevia.coaches.R.id.E, AreaTagsFragment(), TAG)
                .addToBackStack("booking_flow").commit()
        }
    }

    /**
     * Scoped with activityViewModels, so the selection and loading state live as long as the host
     * activity, not this fragment's view.
     */
    override val viewModel: SearchCoachSharedViewModel by activityViewModels()

    /**
     * Lazy, so the adapter is built on first use in setupViews and the same instance is reused if
     * the view is recreated.
     */
    private val adapter: AreaTagsAdapter by lazy {
        AreaTagsAdapter { tag ->
            trackEvent("hum_coach_focus_area") {
                putString("section", "Focus area filter")
                putString("focus area", tag.title)
            }
            // The event is tracked before the toggle. The changed list comes back through
            // screenItems, not from the adapter itself.
            viewModel.toggleTag(tag)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, before the observers are attached.
        viewModel.reloadAreaTags()
        setupViews()
        setClickListeners()
        observeViewModel()
    }

    override fun onBindingReady(binding: FragmentAreasBinding) {
        UiOptionManager.styleEnabledButton(binding.firstButton)
        UiOptionManager.setButtonTypeface(binding.secondButton, FontBody.bold)
        UiOptionManager.styleToolbar(binding.toolbar)
    }

    private fun onSearchClicked(it: View) {
        trackEvent("hum_coach_available_coach")
        viewModel.onSearchClick()
    }

    private fun onSkipClicked(it: View) {
        trackEvent("hum_coach_focus_skip")
        HomeFragment.show(parentFragmentManager)
    }

    private fun onTagsChanged(tags: List<Any>) {
        adapter.submitList(tags)
    }

    private fun onSearchEnabledChanged(enabled: Boolean) {
        binding.firstButton.isEnabled = enabled
    }

    private fun onLoadingChanged(loading: Boolean) {
        // While a search loads, the search button shows its loading state and skip is disabled
        // until loading ends.
        binding.firstButton.loading = loading
        binding.secondButton.isEnabled = !loading
    }

    /**
     * The Unit value carries no data. Each emission opens the results screen.
     */
    private fun onResultsReady(it: Unit) {
        SearchResultFragment.show(parentFragmentManager)
    }

    private fun setupViews() {
        setupToolbarNavigation(binding.toolbar) { navigateBack() }
        binding.recyclerView.layoutManager =
            FlexboxLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.attachScrollElevation(binding.toolbar)

        binding.firstButton.text = binding.getBindingString(com.dalnevia.coaches.R.string.d)
        binding.secondButton.text = binding.getBindingString(com.dalnevia.coaches.R.string.D0)
        UiOptionManager.formatButtonText(binding.firstButton)
    }

    private fun setClickListeners() {
        binding.firstButton.setOnClickListener { onSearchClicked(it) }
        binding.secondButton.setOnClickListener { onSkipClicked(it) }
    }

    /**
     * Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and are
     * registered again on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.screenItems.observe(viewLifecycleOwner) { tags ->
            onTagsChanged(tags)
        }

        viewModel.hasSelection.observe(viewLifecycleOwner) { enabled ->
            onSearchEnabledChanged(enabled)
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            onLoadingChanged(loading)
        }

        viewModel.searchClicked.observe(viewLifecycleOwner) {
            onResultsReady(it)
        }
    }
}

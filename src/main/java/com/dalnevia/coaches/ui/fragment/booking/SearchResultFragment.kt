/*
 * Lists coach search results taken from a view model shared across the activity, so results
 * produced on an earlier screen of the same activity are shown here. show() replaces the container
 * with a new instance in the "booking_flow" back stack. searchResults feeds the adapter, and the
 * adapter reports clicks back through SearchResultClickListener. A coach click logs an event and
 * opens CoachDetailFragment. Back leaves the flow for the home screen.
 */
package com.dalnevia.coaches.ui.fragment.booking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.AreaTag
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.databinding.FragmentSearchResultBinding
import com.dalnevia.coaches.extensions.attachScrollElevation
import com.dalnevia.coaches.ui.adapter.screens.booking.SearchResultAdapter
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.ui.fragment.home.HomeFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.booking.SearchCoachSharedViewModel

class SearchResultFragment : BaseFragment<FragmentSearchResultBinding>(FragmentSearchResultBinding::inflate),
    SearchResultAdapter.SearchResultClickListener {

    companion object {
        val tag: String = SearchResultFragment::class.java.name
        fun show(fm: FragmentManager) {
            val fragment = SearchResultFragment()
            fm.beginTransaction()
                .replace(R.id.E, fragment, tag)
                .addToBackStack("booking_flow")
                .commit()
        }
    }

    /**
     * Scoped to the activity, so it outlives this fragment and is shared with other fragments in
     * it.
     */
    override val viewModel by activityViewModels<SearchCoachSharedViewModel>()
    /**
     * Kept for the life of the fragment instance, so a recreated view gets the same adapter again.
     */
    private val adapter by lazy { SearchResultAdapter(this) }

    override fun onBindingReady(binding: FragmentSearchResultBinding) {
        setupToolbar(binding.toolbar)

        with(UiOptionManager) {
            styleToolbar(binding.toolbar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeResults()
    }

    private fun observeResults() {
        viewModel.searchResults.observe(viewLifecycleOwner) { results ->
            adapter.submitList(results)
        }
    }

    private fun setupRecyclerView() {
        binding.resultList.layoutManager = FlexboxLayoutManager(requireContext())
        binding.resultList.adapter = adapter
        binding.resultList.attachScrollElevation(binding.toolbar)
    }

    /**
     * Replaces the usual single pop: it logs, clears the fragments and then shows HomeFragment.
     */
    override fun navigateBack() {
        trackEvent("hum_coach_search_result_back")
        popAllFragments()
        HomeFragment.show(parentFragmentManager)
    }

    /**
     * Uses the base back step, which pops only this screen with no tracking and no jump to home.
     */
    override fun onAreaTagClick(areaTag: AreaTag) {
        super.navigateBack()
    }

    override fun onCoachClick(coach: Coach) {
        // Tags the event with the "Search results" section and the clicked coach's id before
        // opening the detail screen.
        trackEvent(
            "hum_coach_click",
            extra = {
                putString("section", "Search results")
                putInt("coach_id", coach.id)
            }
        )
        CoachDetailFragment.show(parentFragmentManager, coach)
    }
}

/*
 * Shows a coach's bookable sessions in a pull-to-refresh list and opens booking details when a row
 * is picked. The view model is built from the fragment's arguments, which hold the coach put in by
 * show. After the toolbar, list and refresh listener are set up, the fragment observes loading
 * state, list items, the chosen session and a close event from the view model. A row click goes
 * through the adapter callback to selectSession, and the resulting Pair comes back through
 * sessionSelected. The close event pops the "booking_details_flow" entry pushed by show.
 */
package com.dalnevia.coaches.ui.fragment.booking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.databinding.FragmentAvailabilityBinding
import com.dalnevia.coaches.extensions.attachScrollElevation
import com.dalnevia.coaches.ui.adapter.screens.booking.AvailabilityAdapter
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.booking.AvailabilityViewModel

class AvailabilityFragment : BaseFragment<FragmentAvailabilityBinding>(
    bindingFactory = FragmentAvailabilityBinding::inflate,
) {
    override val viewModel: AvailabilityViewModel by viewModels {
        AvailabilityViewModel.produceFactory(this, arguments, this.analyticsManager)
    }
    /**
     * Lazy, so one adapter lives as long as the fragment instance; each row click hands its
     * session to the view model.
     */
    private val adapter by lazy { AvailabilityAdapter { viewModel.selectSession(it) } }

    companion object {
        private val TAG: String = AvailabilityFragment::class.java.name

        fun getTag() = TAG

        fun show(fm: FragmentManager, coach: Coach) {
            Bundle().apply {
                putParcelable("coach", coach)
            }.also { args ->
                AvailabilityFragment().apply { arguments = args }.also {
                    // onBookingFlowDone pops by this back-stack name, so the two strings must stay
                    // equal.
                    fm.beginTransaction()
                        .replace(R.id.E, it, TAG)
                        .addToBackStack("booking_details_flow")
                        .commit()
                }
            }
        }
    }

    override fun onBindingReady(binding: FragmentAvailabilityBinding) {
        UiOptionManager.styleToolbar(binding.toolbar)
        UiOptionManager.tintChildViews(binding.container, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRefresh()
        observeViewModel()
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshAvailabilityItems()
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so observers are dropped with the view and re-added on each
        // onViewCreated without duplicates.
        viewModel.loading.observe(viewLifecycleOwner, ::bindRefreshing)
        viewModel.items.observe(viewLifecycleOwner, adapter::submitList)
        viewModel.sessionSelected.observe(viewLifecycleOwner, ::openBookingDetails)
        viewModel.closeEvents.observe(viewLifecycleOwner, ::onBookingFlowDone)
    }

    private fun bindRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = refreshing
    }

    /**
     * The coach may be null and is passed on to BookingDetailsFragment as it is.
     */
    private fun openBookingDetails(pair: Pair<Coach?, Session>) {
        BookingDetailsFragment.show(parentFragmentManager, pair.first, pair.second)
    }

    private fun onBookingFlowDone(unit: Unit) {
        // POP_BACK_STACK_INCLUSIVE also removes the entry added by show, returning to whatever was
        // below this screen.
        parentFragmentManager.popBackStack(
            "booking_details_flow", FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    private fun setupViews() {
        // Toolbar navigation is handed to the view model rather than popping the stack here.
        setupToolbarNavigation(binding.toolbar, viewModel::onCloseClick)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.attachScrollElevation(binding.toolbar)
    }
}

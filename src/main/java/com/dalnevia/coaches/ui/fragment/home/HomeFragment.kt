/*
 * Shows a home screen that stacks a list of home items above a paged list of coaches in one
 * RecyclerView. Clicks in either list go to HomeViewModel, and the events it emits open the area
 * tags, coach detail or appointment screen through the parent fragment manager. Paging data flows
 * into the coach adapter, and a language change refreshes it. A fragment result saying user
 * appointments changed reloads the home items.
 */
package com.dalnevia.coaches.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.databinding.FragmentHomeBinding
import com.dalnevia.coaches.extensions.attachScrollElevation
import com.dalnevia.coaches.ui.adapter.screens.home.CoachesPagedAdapter
import com.dalnevia.coaches.ui.adapter.screens.home.HomeAdapter
import com.dalnevia.coaches.ui.fragment.BaseFragment
import com.dalnevia.coaches.ui.fragment.booking.AreaTagsFragment
import com.dalnevia.coaches.ui.fragment.booking.CoachDetailFragment
import com.dalnevia.coaches.ui.fragment.session.appointment.AppointmentFragment
import com.dalnevia.coaches.utils.UiOptionManager
import com.dalnevia.coaches.vm.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {
    override val viewModel: HomeViewModel by viewModels()


    /**
     * Lazy, so the adapter is built once per fragment instance and reused if the view is
     * recreated. A coach tap logs the coach id, then selects the coach, which the view model
     * answers through coachSelected.
     */
    private val coachesPagedAdapter by lazy {
        CoachesPagedAdapter { coach ->
            trackEvent("hum_coach_click") {
                putString("section", "Center")
                putInt("coach_id", coach.id)
            }
            viewModel.selectCoach(coach)
        }
    }

    /**
     * The find-coach tap logs an event and asks the view model to emit showAll, which opens the
     * area tags screen. An appointment tap goes out again through appointmentSelected.
     */
    private val homeAdapter by lazy {
        HomeAdapter(object : HomeAdapter.HomeListItemClickListener {
            override fun onFindCoachClick() {
                trackEvent("hum_coach_search")
                viewModel.onShowAllClicked()
            }

            override fun onAppointmentClick(appointment: Appointment) {
                viewModel.selectAppointment(appointment)
            }

        })
    }

    override fun onBindingReady(binding: FragmentHomeBinding) {
        setupToolbar(binding.toolbar) {
            trackEvent("hum_coach_language_filter")
        }
        UiOptionManager.styleToolbar(binding.toolbar)
    }

    /**
     * setupRecycler runs before observeViewModel so the insert observer is registered before the
     * first home items arrive. Otherwise the first insert at the top could not trigger the scroll.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeViewModel()
        registerResultListener()
        // The chosen language goes to the view model. Its languageChanged event then refreshes the
        // coach pages through onRefresh.
        observeLanguageConfirmed {
            viewModel.setLanguage(it) //language changed
        }
    }

    private fun observeViewModel() {

        // Runs in the view's lifecycle scope, so collection stops with the view. collectLatest
        // drops an unfinished submit when newer paging data comes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingCoaches.collectLatest { pagingData ->
                // Submit the paging data to the adapter.
                coachesPagedAdapter.submitData(pagingData)
            }
        }
        // Every observer is tied to viewLifecycleOwner, so observers do not pile up when the view
        // is recreated.
        viewModel.languageChanged.observe(viewLifecycleOwner, ::onRefresh)
        viewModel.homeItems.observe(viewLifecycleOwner, ::onListChanged)
        viewModel.showAll.observe(viewLifecycleOwner, ::showAreaTags)
        viewModel.coachSelected.observe(viewLifecycleOwner, ::showCoachDetail)
        viewModel.appointmentSelected.observe(viewLifecycleOwner, ::showAppointment)

    }

    private fun onRefresh(unit: Unit) {
        coachesPagedAdapter.refresh()
    }

    private fun onListChanged(list: List<Any>) {
        homeAdapter.submitList(list)
    }

    private fun showAreaTags(unit: Unit) {
        AreaTagsFragment.showIn(parentFragmentManager)
    }

    private fun showCoachDetail(coach: Coach) {
        CoachDetailFragment.show(parentFragmentManager, coach)
    }

    private fun showAppointment(appointment: Appointment) {
        AppointmentFragment.showAppointment(parentFragmentManager, appointment)
    }

    private fun setupRecycler() = with(binding) {
        recyclerView.attachScrollElevation(toolbar)
        recyclerView.adapter = ConcatAdapter(
            homeAdapter,
            coachesPagedAdapter,
        ).apply {
            // Home items answered after the coaches' first page go in above the shown coaches: a list
            // at its start keeps showing its start, so they come into view.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Only inserts at position 0 count, and only while the list cannot scroll up. If
                // the user has scrolled down, canScrollVertically(-1) is true and the position is
                // left alone.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart == 0 && !recyclerView.canScrollVertically(-1)) recyclerView.scrollToPosition(0)
                }
            })
        }
    }


    private fun registerResultListener() {
        // Must match the key the sending screen uses when it sets its result.
        val requestKey = "should_update_user_appointments_result"
        // The owner is the fragment, not its view. Registering again for the same key replaces the
        // earlier listener.
        parentFragmentManager.setFragmentResultListener(
            requestKey,
            this,
        ) { resultKey, result ->

            onUserAppointmentsUpdated(resultKey, result)
        }
    }

    private fun onUserAppointmentsUpdated(resultKey: String, result: Bundle) {
        // Other keys are ignored, and the result bundle is not read.
        when (resultKey) {
            "should_update_user_appointments_result" -> {
                viewModel.reloadHomeItems()
            }
        }
    }




    /**
     * The back event is logged before the base class handles the navigation.
     */
    override fun navigateBack() {
        trackEvent("hum_coach_back")
        super.navigateBack()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {

        private val TAG: String = HomeFragment::class.java.name

        fun getTag(): String = TAG


        /**
         * Replaces whatever sits in the container and records the transaction on the back stack
         * under this fragment's tag, so going back restores the previous screen.
         */
        fun show(fm: FragmentManager) {
            val fragment =
                HomeFragment()
            fm.beginTransaction()
                .replace(
                    R.id.E,
                    fragment,
                    getTag()
                )
                .addToBackStack(getTag())
                .commit()
        }

    }


}

/*
 * Lists existing teams page by page. setupViews wires the adapter and the paging listener,
 * observes the view model's team-list state and asks for the first page. The list's end-of-scroll
 * callback asks for the next page while the view model reports more. Each state that arrives sets
 * the spinners and either replaces or extends the adapter's teams.
 */
package de.rennetra.dalnevia.challenge.ui.view.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ch.css.active365.R
import de.rennetra.dalnevia.challenge.model.Team
import de.rennetra.dalnevia.challenge.ui.adapters.ExistingTeamAdapter
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceViewModel
import de.rennetra.dalnevia.databinding.SelfServiceExistingTeamListFragmentBinding
import de.rennetra.dalnevia.utils.BasicScreenState
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import de.rennetra.dalnevia.views.PagingRecyclerView
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * The self-service teams of a challenge, page by page; a tap on a team opens its details
 * (action_team_created_to_team_detaild, in ExistingTeamAdapter).
 */
class SelfServiceExistingTeamsFragment : DataBindingBaseFragment<SelfServiceExistingTeamListFragmentBinding>(),
        PagingRecyclerView.PagingListener {

    /**
     * Activity-scoped through Koin, so its paging and team-list state outlive this fragment's
     * view.
     */
    val viewModel: SelfServiceViewModel by sharedViewModel()
    private val adapter = ExistingTeamAdapter()

    override val layout: Int get() = R.layout.self_service_existing_team_list_fragment

    override fun setupViews() {
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        adapter.setClickCallback { viewModel.trackTeamDetailClick() }
        binding.existingTeamsList.adapter = adapter
        binding.existingTeamsList.pagingListener = this
        viewModel.teamListState.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.trackJoinExistingTeamClick()
        viewModel.loadFirstPage()
    }

    override fun onReachedEnd() {
        if (viewModel.hasNextPage()) viewModel.loadNextPage()
    }

    private fun handleState(state: BasicScreenState<List<Team>>) {
        // A missing page counts as the first. For example, page number 2 while loading shows the
        // small indicator, not the full progress bar.
        val firstPage = (viewModel.page?.number ?: 1) <= 1
        binding.progressBar.visibility = if (state is BasicScreenState.Loading && firstPage) View.VISIBLE else View.GONE
        binding.progressIndicator.visibility = if (state is BasicScreenState.Loading && !firstPage) View.VISIBLE else View.GONE
        when (state) {
            is BasicScreenState.Success -> {
                // The first page replaces any teams left from before; later pages append.
                if (firstPage) adapter.replaceTeams(state.data) else adapter.addTeams(state.data)
                // Emptiness is judged on the whole list, so an empty later page keeps the teams
                // already shown.
                val empty = adapter.itemCount == 0
                binding.emptyStateImage.visibility = if (empty) View.VISIBLE else View.GONE
                binding.emptyTeamErrorMessage.visibility = if (empty) View.VISIBLE else View.GONE
            }
            is BasicScreenState.Error -> showErrorSnackbar(binding.root as android.view.ViewGroup, state.errorCode.resource)
            else -> Unit
        }
    }
}

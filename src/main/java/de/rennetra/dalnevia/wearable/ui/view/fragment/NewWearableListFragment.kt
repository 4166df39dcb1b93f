/*
 * Hosts WearableTrackerListScreen in a data-bound layout. For each DataSource the shared
 * TrackerViewModel reports as selected, it opens WearableSetupActivity with a left slide and
 * request code 10009.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.os.Bundle
import org.koin.android.viewmodel.ext.android.viewModel as koinViewModel
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.databinding.NewWearableListFragmentBinding
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableSetupActivity
import de.rennetra.dalnevia.wearable.ui.view.screens.WearableTrackerListScreen
import de.rennetra.dalnevia.wearable.viewmodel.TrackerViewModel

class NewWearableListFragment :
    NavigationBaseFragment<NewWearableListFragmentBinding, TrackerViewModel>() {
    override val viewModel: TrackerViewModel by koinViewModel()
    override val layoutId: Int
        get() = R.layout.new_wearable_list_fragment

    override fun onReady(savedInstanceState: Bundle?) {
        applyWindowInsets()
        // The observer is tied to the view lifecycle and is registered before the Compose content
        // is set.
        viewModel.dataSourceSelectedEvent.observe(viewLifecycleOwner) { source ->
            onSourceSelected(source)
        }

        binding.composeView.setContent {
            HDLTheme {
                WearableTrackerListScreen(viewModel)
            }
        }
    }

    private fun onSourceSelected(source: DataSource) {
        activity?.let {
            // Because a request code is passed, the setup activity is started for a result;
            // nothing launches once the fragment has no activity.
            startActivityWithDirection(
                WearableSetupActivity.createIntent(it, false, source),
                Direction.LEFT,
                10009
            )
        }
    }

    private fun applyWindowInsets() {
        // Only hands the toolbar to setupBackNavigation.
        setupBackNavigation(binding.toolbar)
    }
}

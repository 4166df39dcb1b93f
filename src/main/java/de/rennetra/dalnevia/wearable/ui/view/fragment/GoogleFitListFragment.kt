/*
 * Hosts GoogleFitListScreen, a Compose screen, inside a data-bound toolbar layout and turns
 * TrackerViewModel events into navigation. A selected DataSource launches WearableSetupActivity
 * with a left slide and a request code. Any promptEvent value records the click through
 * trackDownloadGoogleFitClicked and then opens the fitness app through CommonUtils. The screen and
 * the observers share one view model, so events the screen raises come back here.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.os.Bundle
import androidx.navigation.fragment.navArgs as fragmentNavArgs
import org.koin.android.viewmodel.ext.android.viewModel as koinViewModel
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.databinding.WearableTypeSelectionFragmentBinding
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableSetupActivity
import de.rennetra.dalnevia.wearable.ui.view.screens.GoogleFitListScreen
import de.rennetra.dalnevia.wearable.viewmodel.TrackerViewModel

class GoogleFitListFragment :
    NavigationBaseFragment<WearableTypeSelectionFragmentBinding, TrackerViewModel>() {

    override val viewModel: TrackerViewModel by koinViewModel()
    /**
     * Navigation arguments; only pms.id is used, passed as the screen's second parameter when the
     * composition runs.
     */
    private val args by fragmentNavArgs<GoogleFitListFragmentArgs>()

    override val layoutId: Int
        get() = R.layout.wearable_type_selection_fragment

    override fun onReady(savedInstanceState: Bundle?) {
        applyWindowInsets()
        // Both observers use viewLifecycleOwner, so they stop with the view and are added again on
        // each onReady.
        viewModel.dataSourceSelectedEvent.observe(viewLifecycleOwner) { source ->
            openSetupActivity(source)
        }
        viewModel.promptEvent.observe(viewLifecycleOwner) { connected ->
            onConnectionChanged(connected)
        }
        binding.composeView.setContent {
            HDLTheme {
                GoogleFitListScreen(viewModel, args.pms.id)
            }
        }
    }

    private fun openSetupActivity(source: DataSource) {
        activity?.let {
            startActivityWithDirection(
                WearableSetupActivity.createIntent(it, false, source),
                Direction.LEFT,
                10009
            )
        }
    }

    private fun onConnectionChanged(connected: Boolean?) {
        // The click is logged before the app is left.
        viewModel.trackDownloadGoogleFitClicked()
        openFitnessApp()
    }

    private fun openFitnessApp() {
        activity?.let { CommonUtils.openFitnessApp(it) }
    }

    private fun applyWindowInsets() {
        setupBackNavigation(binding.toolbar)
    }
}

/*
 * Shows the wearable introduction as a Compose screen inside a data-bound layout, with a toolbar
 * close item that finishes the activity. A progress bar follows the app config view model's
 * secondaryFeatureConfigState. Any state other than Loading hides the bar and asks the tracker
 * view model to disconnect if it is connected. When the view is destroyed, the secondary feature
 * config is requested again.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.dashboard.AppConfigViewModel
import de.rennetra.dalnevia.databinding.WearableIntroductionFragmentBinding
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.wearable.ui.view.WearableIntroductionViewModel
import de.rennetra.dalnevia.wearable.ui.view.screens.WearableIntroScreen
import de.rennetra.dalnevia.wearable.viewmodel.TrackerViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class WearableIntoFragment :
    NavigationBaseFragment<WearableIntroductionFragmentBinding, WearableIntroductionViewModel>() {
    private val trackerViewModel by viewModel<TrackerViewModel>()
    val appConfigViewModel by viewModel<AppConfigViewModel>()
    override val viewModel by viewModel<WearableIntroductionViewModel>()
    override val layoutId: Int = ch.css.active365.R.layout.wearable_introduction_fragment

    override fun onReady(savedInstanceState: Bundle?) {
        setupToolbar()
        observeScreenState()
        binding.composeView.setContent {
            HDLTheme {
                WearableIntroScreen(viewModel)
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.inflateMenu(ch.css.active365.R.menu.close_dark)
        binding.toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
    }

    /**
     * Returns true only for the close item, which tells the toolbar the click was handled; other
     * items fall through as unhandled.
     */
    private fun onMenuItemClick(item: MenuItem) = when (item.itemId) {
        ch.css.active365.R.id.action_close -> {
            activity?.finish()
            true
        }
        else -> false
    }

    private fun observeScreenState() {
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed, so
        // findViewById below always runs against a live view.
        appConfigViewModel.secondaryFeatureConfigState.observe(viewLifecycleOwner) {
            onScreenStateChanged(it)
        }
    }

    private fun onScreenStateChanged(screenState: ScreenState<*>) {
        if (screenState is ScreenState.Loading) {
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        }
        else {
            // This runs on every non-Loading emission, including errors, not only on the first
            // one.
            trackerViewModel.disconnectIfConnected()
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reload is started after the view is gone, so its states are not observed by this
        // fragment instance.
        appConfigViewModel.loadSecondaryFeatureConfig()
    }
}

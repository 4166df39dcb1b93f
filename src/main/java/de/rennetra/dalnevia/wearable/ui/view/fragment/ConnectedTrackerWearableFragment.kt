/*
 * Shows a connected wearable tracker's status as a Compose screen and turns the status view
 * model's events into navigation. onReady wires the close menu, subscribes to four events, then
 * sets the compose content. The screen gets the status view model, and the events raised through
 * it are handled here by opening a status link, a support-mail chooser, a URL, or the setup
 * activity. Compose content is set only when dataSource is non-null.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.databinding.ConnectedWearableStatusFragmentBinding
import de.rennetra.dalnevia.utils.createUrlIntent
import de.rennetra.dalnevia.utils.resolvePhraseKey
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableSetupActivity
import de.rennetra.dalnevia.wearable.ui.view.screens.ConnectedWearableTrackerStatusScreen
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedTrackerInfoViewModel
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedWearableStatusViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class ConnectedTrackerWearableFragment : NavigationBaseFragment<ConnectedWearableStatusFragmentBinding, ConnectedWearableStatusViewModel>() {
    /**
     * The viewModel override returns this same instance, so the base class, the observers and the
     * screen all use one object.
     */
    private val statusViewModel: ConnectedWearableStatusViewModel by viewModel()

    /**
     * Unlike the Google Fit fragment, this view model is scoped to the fragment and is not shared
     * with the host activity.
     */
    private val trackerInfoViewModel: ConnectedTrackerInfoViewModel by viewModel()

    /**
     * Set only by newInstance and not kept in arguments, so it is null after the fragment is
     * recreated.
     */
    private var dataSource: DataSource? = null

    override val viewModel: ConnectedWearableStatusViewModel
        get() = statusViewModel

    override val layoutId: Int
        get() = R.layout.connected_wearable_status_fragment

    override fun onReady(savedInstanceState: Bundle?) {
        setupCloseMenu()
        observeViewModel()
        loadComposeView()
    }

    private fun setupCloseMenu() {
        binding.toolbar.inflateMenu(R.menu.close_dark)
        binding.toolbar.setOnMenuItemClickListener { onCloseMenuItemClick(it) }
    }

    private fun onCloseMenuItemClick(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.action_close -> {
                activity?.finish()
                true
            }

            else -> false
        }

    // region Observe ViewModel

    private fun observeViewModel() {
        // Observed with the view as owner, so events arriving after the view is destroyed are
        // dropped and observers are not duplicated on view recreation.
        viewModel.checkStatusEvent.observe(viewLifecycleOwner) { openWebLink(it) }
        viewModel.contactSupportEvent.observe(viewLifecycleOwner) { shareText(it) }
        viewModel.disconnectEvent.observe(viewLifecycleOwner) { startSetupForSource(it) }
        viewModel.learnMoreEvent.observe(viewLifecycleOwner) { openTarget(it) }
    }

    // endregion

    // region Navigation

    private fun openWebLink(phraseKey: String?) {
        activity?.let { hostActivity ->
            hostActivity.startActivity(
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    // A null key becomes an empty string. The view model maps it to a status
                    // phrase key, which is resolved to a text and parsed as the URI to view.
                    data = Uri.parse(hostActivity.resolvePhraseKey(trackerInfoViewModel.getTrackerStatusKey(phraseKey ?: "")))
                }
            )
        }
    }

    private fun shareText(message: String?) {
        // The fragment's startActivity needs an attached host, hence the check. The chooser gets
        // an empty title.
        if (activity != null) {
            startActivity(
                Intent.createChooser(trackerInfoViewModel.buildSupportEmailIntent(message ?: ""), "")
            )
        }
    }

    private fun openTarget(target: String) {
        // The target is non-null here, unlike the other handlers, and is passed straight to
        // createUrlIntent.
        activity?.let { it.startActivity(createUrlIntent(it, target)) }
    }

    private fun startSetupForSource(source: DataSource?) {
        activity?.let {
            // The data source comes from the disconnect event, not from the field, so it can
            // differ from the one this screen was created with.
            startActivityWithDirection(
                WearableSetupActivity.createIntent(
                    context = it,
                    connected = true,
                    dataSource = source
                ),
                Direction.LEFT,
                10009
            )
        }
    }

    // endregion

    // region Compose

    private fun loadComposeView() {
        // Without a data source no content is set and the compose view stays empty.
        dataSource?.let { source ->
            binding.composeView.setContent {
                HDLTheme {
                    ConnectedWearableTrackerStatusScreen(
                        viewModel = viewModel,
                        dataSource = source,
                    )
                }
            }
        }
    }

    // endregion

    companion object {
        fun newInstance(dataSource: DataSource?) = ConnectedTrackerWearableFragment().apply {
            this.dataSource = dataSource
        }
    }
}

/*
 * Shows the status of a Google Fit tracker link as a Compose screen inside a fragment with a close
 * toolbar. onReady first sets up the toolbar menu, then fills the compose view with a status model
 * built from localized phrases. The two info-card link buttons and the request-data action go to
 * the tracker-info view model shared with the host activity. Disconnect starts the setup activity.
 * Every callback reads the dataSource field when it is clicked, not when the model is built, so it
 * sees whatever newInstance stored.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardProperties
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.databinding.ConnectedGoogleFitTrackerFragmentBinding
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.GoogleFitTrackerStatusUI
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableSetupActivity
import de.rennetra.dalnevia.wearable.ui.view.screens.ConnectedGoogleFitTrackerStatusScreen
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedTrackerInfoViewModel
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedWearableStatusViewModel
import kotlinx.android.synthetic.main.connected_google_fit_tracker_fragment.toolbar
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class ConnectedGoogleFitTrackerFragment : NavigationBaseFragment<ConnectedGoogleFitTrackerFragmentBinding, ConnectedWearableStatusViewModel>() {

    companion object {
        /**
         * The data source is assigned right after construction, before the fragment is attached,
         * so it is already set when onReady runs.
         */
        fun newInstance(dataSource: DataSource?) = ConnectedGoogleFitTrackerFragment().apply {
            this.dataSource = dataSource
        }
    }

    /**
     * Set only through newInstance and not saved in arguments, so after the fragment is recreated
     * by the system it is null again.
     */
    var dataSource: DataSource? = null

    override val layoutId: Int = R.layout.connected_google_fit_tracker_fragment

    override val viewModel: ConnectedWearableStatusViewModel by viewModel()

    // Shared with the hosting activity
    private val trackerInfoViewModel: ConnectedTrackerInfoViewModel by sharedViewModel()

    override fun onReady(savedInstanceState: Bundle?) {
        setupToolbar()
        loadComposeView()
    }

    // region Toolbar

    private fun setupToolbar() {
        // Only action_close from this menu is handled by the listener below.
        toolbar.inflateMenu(R.menu.close_dark)
        toolbar.setOnMenuItemClickListener { onCloseMenuItemClick(it) }
    }

    /**
     * Returns true only for the close item, which marks the click as handled. Finishing the
     * activity closes the whole host screen, not just this fragment.
     */
    private fun onCloseMenuItemClick(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.action_close -> {
                activity?.finish()
                true
            }
            else -> false
        }

    // endregion

    // region Compose

    private fun loadComposeView() {
        // buildStatusUi is called inside the composable content, so phrase lookups happen when
        // that content is composed, not when this method is called.
        binding.composeView.setContent {
            HDLTheme {
                ConnectedGoogleFitTrackerStatusScreen(
                    googleFitTrackerStatusUI = buildStatusUi(),
                    viewModel = trackerInfoViewModel
                )
            }
        }
    }

    // endregion

    // region Status UI

    private fun buildStatusUi(): GoogleFitTrackerStatusUI {
        val title = getPhrase(R.string.sync_with_tracker_android)
        val connected = getPhrase(R.string.requested_generic)
        val syncHint = getPhrase(R.string.be_patient_update_hint)
        val dataMismatch = getPhrase(R.string.data_still_not_matching)

        // The link buttons only emit events on the shared view model. Whatever observes that view
        // model acts on them, so this fragment does no navigation for the cards itself.
        val fitSettings = InfoCardProperties(
            mediumTitle = getPhrase(R.string.using_fitness_wearable),
            smallImage = R.drawable.ic_wearable_list,
            onLinkButtonClicked = {
                trackerInfoViewModel.emitChangeTrackerEvent()
            },
            linkButtonTitle = getPhrase(R.string.learn_more)
        )
        val googleFit = InfoCardProperties(
            mediumTitle = getPhrase(R.string.using_smartphone),
            smallImage = R.drawable.ic_google_fit,
            onLinkButtonClicked = {
                trackerInfoViewModel.emitFitSettingsEvent()
            },
            linkButtonTitle = getPhrase(R.string.learn_more)
        )

        // For request-data, the safe cast makes the click a no-op if the host is not an
        // AppCompatActivity or the fragment is detached. A null dataSource after recreation is
        // passed on as is.
        return GoogleFitTrackerStatusUI(
            updateHealth = title,
            dataRequestedTitle = connected,
            dataRequestedInfo = syncHint,
            dataNotMatching = dataMismatch,
            fitSettingsCard = fitSettings,
            googleFitCard = googleFit,
            onClickDisconnect = { startSetupActivity() },
            onClickRequestData = { (activity as? AppCompatActivity)?.let { activity -> trackerInfoViewModel.startGoogleFitSync(activity, dataSource) } }
        )
    }

    /**
     * This does nothing while detached. It forwards the same dataSource field, so the setup flow
     * receives the source this screen was created for.
     */
    private fun startSetupActivity() {
        activity?.let {
            startActivityWithDirection(
                WearableSetupActivity.createIntent(
                    context = it,
                    connected = true,
                    dataSource = dataSource
                ),
                Direction.LEFT,
                10009
            )
        }
    }

    // endregion
}

/*
 * Shows the disconnect-success Compose screen and turns the view model's UI events into closing
 * the host activity. One event also moves on to the tracker-connect screen. onCreateView reuses
 * the connection-success layout and renders WearableDisconnectSuccessScreen with this fragment's
 * view model. onViewCreated then subscribes to uiEvent. Each event branch sends a
 * "finish_activity_connected" broadcast and finishes the activity, and the EnableTracker branch
 * also starts ConnectTrackerActivity.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.dalnevia.base.BaseFragment
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.ui.view.ConnectTrackerActivity
import de.rennetra.dalnevia.wearable.model.WearableDisconnectSuccessUI
import de.rennetra.dalnevia.wearable.ui.view.screens.WearableDisconnectSuccessScreen
import de.rennetra.dalnevia.wearable.viewmodel.WearableDisconnectSuccessViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class WearableTrackerDisconnectSuccessFragment : BaseFragment() {

    private val viewModel: WearableDisconnectSuccessViewModel by viewModel()

    /**
     * Close and WearableDisconnectSuccess lead to the same result: a broadcast, then finish.
     * EnableTracker adds the start of the connect screen after that broadcast. Every branch does
     * nothing while the fragment has no activity.
     */
    private fun handleUiState(ui: WearableDisconnectSuccessUI) {
        when (ui) {
            WearableDisconnectSuccessUI.Close -> {
                activity?.let { activity ->
                    val intent = Intent("finish_activity_connected")
                    activity.sendBroadcast(intent)
                    activity.finish()
                }
            }

            WearableDisconnectSuccessUI.EnableTracker -> {
                // The activity is kept in a local so it can serve as the Context for
                // ConnectTrackerActivity.createIntent after the broadcast has been sent.
                val act = activity
                if(act != null && activity != null) {
                    activity?.let { activity ->
                        val intent = Intent("finish_activity_connected")
                        activity.sendBroadcast(intent)
                        activity.finish()
                    }
                    // The connect screen is started through the base fragment's helper with
                    // Direction.LEFT, after the broadcast has gone out.
                    startActivityWithDirection(
                        ConnectTrackerActivity.createIntent(act),
                        Direction.LEFT
                    )
                    activity?.finish()
                }
            }
            is WearableDisconnectSuccessUI.WearableDisconnectSuccess -> {
                if(activity != null) {
                    activity?.let { activity ->
                        val intent = Intent("finish_activity_connected")
                        activity.sendBroadcast(intent)
                        activity.finish()
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        activity?.actionBar?.hide()
        // Every value emitted while the view is alive is routed to handleUiState. The observer is
        // tied to the view lifecycle.
        viewModel.uiEvent.observe(viewLifecycleOwner) { handleUiState(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reuses the connect-success layout, so that layout must keep a ComposeView with the id
        // compose_view or findViewById fails here.
        val composeView = inflater.inflate(R.layout.wearable_tracker_connection_success_fragment, container, false)
        val composeContainerView =  composeView.findViewById<ComposeView>(R.id.compose_view)

        composeContainerView.setContent {
            HDLTheme() {
                WearableDisconnectSuccessScreen(viewModel = viewModel)
            }
        }

        return composeView
    }

    companion object {
        /**
         * Takes no arguments, since the fragment needs no state beyond its injected view model.
         */
        fun newInstance(): WearableTrackerDisconnectSuccessFragment {
            return WearableTrackerDisconnectSuccessFragment()
        }
    }
}

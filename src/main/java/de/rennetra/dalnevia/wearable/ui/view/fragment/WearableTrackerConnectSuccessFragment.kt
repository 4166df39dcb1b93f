/*
 * Shows a Compose success screen inside an inflated layout and closes the host activity when the
 * view model signals a dismissal. onCreateView inflates the layout, finds its ComposeView and
 * renders the screen under the app theme. The screen gets this fragment's view model, and
 * onViewCreated then observes that view model's dismissEvent. On each dismissal a
 * "finish_activity" broadcast is sent before the activity finishes, so receivers registered for
 * that action can react as well.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableConnectSuccessFragment.WearableConnectorSuccessListener
import de.rennetra.dalnevia.wearable.ui.view.screens.WearableConnectSuccessScreen
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectionSuccessViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class WearableTrackerConnectSuccessFragment : Fragment() {
    /**
     * Koin supplies this view model for the fragment. The same instance is handed to the Compose
     * screen, so events raised by the screen reach the observer in onViewCreated.
     */
    private val viewModel: WearableConnectionSuccessViewModel by viewModel()
    private var listener: WearableConnectorSuccessListener? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls are null-safe, so nothing happens when the fragment is detached or the
        // activity has no platform action bar.
        activity?.actionBar?.hide()

        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            if (activity != null) {
                activity?.let { activity ->
                    // Broadcasts the finish action before closing this screen
                    val intent = Intent("finish_activity")
                    activity.sendBroadcast(intent)
                    activity.finish()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val composeView = inflater.inflate(R.layout.wearable_tracker_connection_success_fragment, container, false)
        val composeContainerView =  composeView.findViewById<ComposeView>(R.id.compose_view)

        composeContainerView.setContent {
            HDLTheme() {
                WearableConnectSuccessScreen(viewModel = viewModel)
            }
        }

        return composeView
    }


    companion object {
        /**
         * Creates a fragment and attaches the given listener to it before returning it.
         */
        fun newInstance(listener: WearableConnectorSuccessListener): WearableTrackerConnectSuccessFragment {
            val fragment = WearableTrackerConnectSuccessFragment()
            fragment.listener = listener
            return fragment
        }
    }
}

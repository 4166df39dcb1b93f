/*
 * Shows the PIN screen as Compose content. It reads the mode and flow strings from its arguments,
 * starts the matching view-model action each time the view is created, and then renders
 * PinScreenComposable from the view model's state flow, recomposing on each new state. Navigation
 * and Localize come from Hilt injection and are passed through to the composable.
 */
package de.rennetra.pin.lib.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.common.localize.Localize
import de.rennetra.common.navigation.Navigation
import de.rennetra.pin.lib.di.PinNavigationQualifier
import javax.inject.Inject

@AndroidEntryPoint
class PinScreenFragment : Hilt_PinScreenFragment() {
    companion object {
        fun newInstance(pinModeValue: String?, screenFlow: String?): PinScreenFragment {
            return PinScreenFragment().apply {
                arguments = Bundle().apply {
                    putString("PIN_MODE_STATE", pinModeValue)
                    putString("SCREEN_FLOW", screenFlow)
                }
            }
        }
    }

    @Inject
    @PinNavigationQualifier
    lateinit var navigation: Navigation

    @Inject
    lateinit var localize: Localize

    private val viewModel by viewModels<PinScreenViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = this.requireContext()
        return ComposeView(context).apply {
            // A missing argument becomes an empty string, which matches no mode, so neither
            // view-model action runs.
            val pinModeValue = this@PinScreenFragment.arguments?.getString("PIN_MODE_STATE", "") ?: ""
            val screenFlowValue = this@PinScreenFragment.arguments?.getString("SCREEN_FLOW") ?: ""

            // An empty or unknown flow name makes valueOf throw, which leaves the flow null
            // instead of failing the screen.
            val screenFlowParsed = try { ScreenFlow.valueOf(screenFlowValue) } catch (ex: Exception) { null }

            // Runs on every view creation, for example on return from the back stack, so the
            // chosen action is repeated then.
            if (pinModeValue.contentEquals(PinMode.ENTER_PIN.name)) {
                viewModel.enterPin()
            } else if (pinModeValue.contentEquals(PinMode.PIN_CHANGE.name)) {
                viewModel.startPinEntry()
            }

            setContent {
                val pinScreenState = viewModel.state.collectAsState().value
                PinScreenComposable(
                    pinScreenState,
                    this@PinScreenFragment.requireContext(),
                    viewModel = viewModel,
                    navigation = navigation,
                    localize = localize,
                    flow = screenFlowParsed
                )
            }
        }
    }
}

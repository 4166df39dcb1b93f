/*
 * Hosts the wearable type selection screen by placing a Compose screen, backed by the
 * Koin-provided view model, into the binding's composeView inside HDLTheme. onReady first wires
 * back navigation on the toolbar and then sets that content. layoutId hands the layout resource to
 * the base class.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.os.Bundle
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.dalnevia.databinding.WearableTypeSelectionFragmentBinding
import de.rennetra.dalnevia.wearable.ui.view.screens.WearableTypeSelectionScreen
import de.rennetra.dalnevia.wearable.viewmodel.WearableTypesSelectionViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class WearableTypeSelectionFragment : NavigationBaseFragment<WearableTypeSelectionFragmentBinding, WearableTypesSelectionViewModel>() {

    /**
     * The Koin viewModel delegate resolves the instance lazily, on first access.
     */
    override val viewModel: WearableTypesSelectionViewModel by viewModel<WearableTypesSelectionViewModel>()
    override val layoutId: Int
        get() = ch.css.active365.R.layout.wearable_type_selection_fragment

    override fun onReady(savedInstanceState: Bundle?) {
        applyWindowInsets()

        binding.composeView.setContent {
            HDLTheme {
                WearableTypeSelectionScreen(viewModel)
            }
        }

    }

    fun applyWindowInsets() {
        setupBackNavigation(binding.toolbar)
    }

}

/*
 * Hosts the onboarding success screen inside a fragment. Hilt injects the Localize and
 * OnboardingNavigation fields, Koin's viewModel delegate supplies the AccountSettingsViewModel,
 * and onCreateView returns a ComposeView that renders the screen with all three.
 */
package de.rennetra.dalnevia.onboarding.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import dagger.hilt.android.AndroidEntryPoint

import de.rennetra.common.localize.Localize
import de.rennetra.dalnevia.onboarding.navigation.OnboardingNavigation
import de.rennetra.dalnevia.profile.viewModel.AccountSettingsViewModel

import javax.inject.Inject

import org.koin.android.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class OnboardingSuccessFragment : Hilt_OnboardingSuccessFragment() {

    @Inject
    lateinit var localize: Localize

    @Inject
    lateinit var navigation: OnboardingNavigation

    /**
     * The Koin delegate resolves lazily on first access, which is when the composition below reads
     * it.
     */
    private val viewModel: AccountSettingsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Hilt injects fields in onAttach, before onCreateView, so the lateinit properties are set
        // by the time this content runs.
        setContent {
            OnboardingSuccessScreen(localize, navigation, viewModel)
        }
    }
}

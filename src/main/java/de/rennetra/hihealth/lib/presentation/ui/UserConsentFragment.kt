/*
 * Fragment that renders the consent screen with Compose. When its view is created it asks
 * UserConsentViewModel to load the token, then hands the injected navigation, localization and the
 * view model's current token to UserConsentComposable.
 */
package de.rennetra.hihealth.lib.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.common.localize.Localize
import de.rennetra.common.navigation.Navigation
import de.rennetra.hihealth.lib.di.HiHealthNavigationQualifier
import de.rennetra.hihealth.lib.domain.entities.Token
import de.rennetra.hihealth.lib.presentation.viewmodel.UserConsentViewModel
import javax.inject.Inject

@AndroidEntryPoint
internal class UserConsentFragment : Hilt_UserConsentFragment() {
    /**
     * Hilt fills these lateinit fields when the fragment attaches, so they are set before
     * onCreateView reads them.
     */
    @Inject
    @HiHealthNavigationQualifier
    lateinit var navigation: Navigation

    @Inject
    lateinit var localize: Localize

    /**
     * The viewModels delegate scopes the view model to this fragment, so it outlives configuration
     * changes while the fragment exists.
     */
    private val viewModel by viewModels<UserConsentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        // Each onCreateView asks the view model to load again, including when the view is rebuilt
        // from the back stack.
        viewModel.loadToken()

        view.setContent {
            val token: Token? = viewModel.tokenState.value
            UserConsentComposable(
                navigation,
                localize,
                token
            )
        }

        return view
    }

    companion object {
        fun newInstance(): UserConsentFragment {
            return UserConsentFragment()
        }
    }
}

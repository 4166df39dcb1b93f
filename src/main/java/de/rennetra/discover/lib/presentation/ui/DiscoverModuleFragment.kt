/*
 * Hosts the Discover module as a fragment whose view is a new ComposeView, built from the
 * fragment's context, with a view model scoped to the fragment.
 */
package de.rennetra.discover.lib.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverModuleViewModel

@AndroidEntryPoint
class DiscoverModuleFragment : Hilt_DiscoverModuleFragment() {
    /**
     * viewModels() creates the view model on first access and keeps it for the fragment's
     * lifetime.
     */
    private val viewModel: DiscoverModuleViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached when the view is created.
        return ComposeView(requireContext())
    }
}

/*
 * Declares a Hilt-enabled fragment whose view is a ComposeView, created from the fragment's
 * context each time onCreateView runs.
 */
package de.rennetra.rewards.lib.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class TransactionHistoryFragment : Hilt_TransactionHistoryFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext() throws if the fragment is not attached, but the fragment is attached
        // while onCreateView runs.
        return ComposeView(requireContext())
    }

    companion object
}

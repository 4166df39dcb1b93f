/*
 * Pairs an already built fragment with its page title, unlike ManualTrackingInfo's factory.
 */
package de.rennetra.dalnevia.progress.ui.adapters

import androidx.fragment.app.Fragment

data class ProgressInfo(
    val fragment: Fragment,
    val title: String
)

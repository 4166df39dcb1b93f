package de.rennetra.dalnevia.progress.ui.adapters

import androidx.fragment.app.Fragment

/**
 * Pairs a pager page, made by [fragment] when the pager first asks for it, with the title shown for it.
 */
data class ManualTrackingInfo(
    val fragment : () -> Fragment,
    val title : String
)

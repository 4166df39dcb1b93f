/*
 * Three click events a card can report, each carrying the activity type name that the screen hands
 * over.
 */
package de.rennetra.dalnevia.progress.ui.screens

internal sealed class BAMComponentClickType {
    data class OnBoardingClick(val activityTypeName: String) : BAMComponentClickType()
    data class OnEmptyStateClicked(val activityTypeName: String) : BAMComponentClickType()
    data class OnRegularClicked(val activityTypeName: String) : BAMComponentClickType()
}

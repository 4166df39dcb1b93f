/*
 * Pairs a state string with nullable regular, onboarding and empty payloads.
 */
package de.rennetra.dalnevia.progress.data.model

data class NewBAMMainNetwork(
    val activityDataType: String?,
    val bamState: String?,
    val regular: Regular?,
    val title: String?,
    val onboarding: OnBoardingState?,
    val empty: EmptyState?
)

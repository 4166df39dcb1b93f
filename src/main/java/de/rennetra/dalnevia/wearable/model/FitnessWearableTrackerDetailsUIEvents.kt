/*
 * Three singleton click events in a sealed hierarchy, so a when over them is exhaustive without an
 * else branch.
 */
package de.rennetra.dalnevia.wearable.model

sealed class FitnessWearableTrackerDetailsUIEvents{
    object OnCLickedLearnMore : FitnessWearableTrackerDetailsUIEvents()
    object OnCLickedContactSupport : FitnessWearableTrackerDetailsUIEvents()
    object OnClickedVisitGoogle : FitnessWearableTrackerDetailsUIEvents()
}

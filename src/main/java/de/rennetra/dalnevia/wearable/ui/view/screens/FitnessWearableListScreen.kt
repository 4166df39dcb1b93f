/*
 * Declares a composable with an empty body, so it emits no UI.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import androidx.compose.runtime.Composable

@Composable
fun FitnessWearableListScreen() {
}

/*
 * Holds the texts and click callback that the error screen displays.
 */
package de.rennetra.hdl.ui.theme.components.screen

data class ErrorStateProperties(
    val title: String,
    val description: String,
    val buttonTitle: String,
    val onClick: () -> Unit
)

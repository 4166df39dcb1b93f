/*
 * Carries the title, layout modifier and click callback for a Google sign-in button.
 */
package de.rennetra.hdl.ui.theme.components.buttons.properties

import androidx.compose.ui.Modifier

data class GoogleSignInButtonProperties(
	val title: String,
	val modifier: Modifier,
	val onClick: () -> Unit
)

package de.rennetra.hdl.ui.theme.components.tabs

import androidx.compose.runtime.Stable

/**
 * Represents a tab item in an HDLTextTab component.
 *
 * This class holds the necessary information for each tab, including the displayed title
 * and an identifier for handling navigation actions.
 *
 * @property title The text displayed in the tab
 * @property identifier An identifier for the tab item, passed to onItemSelected callbacks
 */
@Stable
data class TabItem(
  val title: String,
  val identifier: String
)

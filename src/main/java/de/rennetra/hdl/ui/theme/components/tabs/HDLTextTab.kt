/*
 * Draws a themed row of text tabs from a list of TabItem, keeps the highlighted index in local
 * state and reports taps through an optional callback. The local state restarts from
 * selectedTabIndex whenever the caller passes a new value, so a tap highlights at once while the
 * caller can still set the selection. TabText colors each label by whether its tab is selected.
 */
package de.rennetra.hdl.ui.theme.components.tabs

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import de.rennetra.hdl.ui.theme.HDLTheme

@Composable
fun HDLTextTab(
  modifier: Modifier = Modifier,
  tabItems: List<TabItem>?,
  selectedTabIndex: Int,
  onItemSelected: ((identifier: String, index: Int) -> Unit)? = null
) {
  HDLTheme {
    // With null tabItems nothing is drawn inside the theme.
    tabItems?.let {
      // Keyed on selectedTabIndex: after a tap sets this to 2, a parent passing 0 changes the key
      // and resets it to 0.
      val selectedTabState = remember(selectedTabIndex) { mutableStateOf(selectedTabIndex) }
      TabRow(
        selectedTabIndex = selectedTabState.value,
        modifier = modifier,
        contentColor = HDLTheme.colors.tabRowContent,
        backgroundColor = HDLTheme.colors.tabRowBackground,
        divider = { /* no divider */ },
        tabs = {
          tabItems.forEachIndexed { index, tabItem ->
            val isSelected = selectedTabState.value == index
            Tab(
              selected = isSelected,
              onClick = remember(selectedTabState, index, onItemSelected, tabItem) {
                {
                  selectedTabState.value = index
                  // Runs after the local update with the item's identifier and position, for
                  // example ("coach", 1).
                  onItemSelected?.invoke(tabItem.identifier, index)
                }
              },
              text = {
                TabText(
                  selected = selectedTabState.value == index,
                  text = tabItem.title
                )
              }
            )
          }
        }
      )
    }
  }
}

@Composable
private fun TabText(
  selected: Boolean,
  text: String
) {
  val colors = HDLTheme.colors
  Text(
    text = text,
    color = if (selected) colors.tabTextSelected else colors.tabTextUnselected,
    style = HDLTheme.typography.tabText
  )
}

@Composable
private fun TextTabsPreview() {
  val tabItems = listOf(
    TabItem("Discover", "discover"),
    TabItem("Coach", "coach"),
    TabItem("Library", "library")
  )
  // No callback is passed, so this value never changes and taps only move the local highlight.
  val selectedTabIndex = remember { mutableStateOf(0) }

  HDLTextTab(
    tabItems = tabItems,
    selectedTabIndex = selectedTabIndex.value
  )
}

package de.rennetra.hdl.ui.theme.components.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * A basic container for tab content.
 *
 * This component provides a Column layout for displaying tab content.
 *
 * @param modifier Modifier to be applied to the component's root Column
 * @param selectedTabIndex Currently selected tab index
 * @param page Content to be displayed for the selected tab
 */
@Composable
fun HDLTabsContent(
  modifier: Modifier = Modifier,
  selectedTabIndex: Int,
  page: @Composable () -> Unit
) {
  // selectedTabIndex is not read here; the caller decides which page to pass, so changing the
  // index alone does not change what is shown.
  Column(modifier = modifier) {
    page()
  }
}

/**
 * Preview of HDLTabsContent showing the title of a tab item and the selected index.
 */
@Composable
fun TabsContentPreview() {
  val tabItems = listOf(
    TabItem(title = "Discover", identifier = "discover"),
    TabItem(title = "Coach", identifier = "coach"),
    TabItem(title = "Library", identifier = "library")
  )
  val selectedTabIndex = remember { mutableStateOf(0) }

  HDLTabsContent(selectedTabIndex = selectedTabIndex.value) {
    // Always shows the third item's title, so the preview fails with an index error if tabItems
    // has fewer than three entries.
    Text(text = "${tabItems[2].title} ${selectedTabIndex.value}")
  }
}

package de.rennetra.hdl.ui.theme.components.lists

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.icons.HDLAddIcon
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemVariant

/**
 * Wraps its own content in HDLTheme, so it renders with the app theme even when placed outside
 * one. The button row appears only when buttonText is non-null, and it sits below the list in the
 * same Column.
 */
@Composable
fun HDLList(
    modifier: Modifier = Modifier,
    header: String? = null,
    body: String? = null,
    buttonText: String? = null,
    isScrollable: Boolean = false,
    onButtonClick: (() -> Unit?)? = null,
    items: List<ListItemProperties>?,
) {
    HDLTheme {
        Column(modifier = modifier) {
            // A scrollable list uses LazyColumn; nesting it in a vertically scrolling parent
            // without a bounded height would fail at layout.
            if (isScrollable) {
                ScrollableList(header, body, items)
            } else {
                NonScrollableList(header, body, items)
            }

            if (buttonText != null) {
                Row(modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth()) {
                    HDLPrimaryButton(
                        ButtonProperties(
                            text = buttonText,
                            modifier = Modifier.fillMaxWidth()
                        )
                    ) {
                        // A null onButtonClick leaves the button visible and clickable but doing
                        // nothing. The Unit? result of the callback is discarded.
                        onButtonClick?.invoke()
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ListPreview() {
    HDLTheme {
        HDLList(
            header = "Header",
            body = "Body",
            buttonText = "Button",

            isScrollable = true,
            items = listOf(
                ListItemProperties(
                    title = "Item 1",
                    variant = ListItemVariant.TRAILING75,
                    trailEndIcon = { HDLAddIcon(tint = Color.White) }
                ),

                ListItemProperties(
                    title = "Item 2",
                    variant = ListItemVariant.TRAILING50,
                    trailEndIcon = { HDLAddIcon(tint = Color.White) }
                ),

                ListItemProperties(
                    title = "Item 3",
                    variant = ListItemVariant.TRAILING25,
                    trailEndIcon = { HDLAddIcon(tint = Color.White) }
                ),

                ListItemProperties(
                    title = "Item 4",
                    variant = ListItemVariant.TRAILING0
                ),

                ListItemProperties(
                    title = "Item 5",
                    variant = ListItemVariant.CHEVRON
                ),

                ListItemProperties(
                    title = "Item 6",
                    variant = ListItemVariant.SWITCH
                ),

                ListItemProperties(
                    title = "Item 7",
                    variant = ListItemVariant.RADIO
                )
            )
        )
    }
}

@Composable
fun NonScrollableList(
    header: String? = null,
    body: String? = null,
    items: List<ListItemProperties>?,
) {
    Column {
        header(header, body)
        // Every item is composed at once, so long lists should pass isScrollable = true.
        items?.forEach { item ->
            listItem(item)
        }
    }
}

@Composable
fun ScrollableList(
    header: String? = null,
    body: String? = null,
    items: List<ListItemProperties>?,
) {
    // When items is null the scrollable branch emits nothing at all, not even the header and body,
    // whereas the non-scrollable branch still draws the header.
    items?.let {
        LazyColumn {
            item {
                header(header, body)
            }

            // The header is a separate first lazy item, so it scrolls away with the rows instead
            // of staying pinned.
            items(items) { item ->
                listItem(item)
            }
        }
    }
}

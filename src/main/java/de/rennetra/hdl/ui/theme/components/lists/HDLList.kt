/*
 * Lays out a titled group of list items, with an optional full-width button below them. HDLList
 * picks a renderer from isScrollable. NonScrollableList composes the header and every item
 * straight away in a Column. ScrollableList puts them in a LazyColumn, which composes rows only as
 * they come into view. Both pass the same header, body and items to Header and Item, and
 * ListPreview sends three sample items down the non-scrollable path.
 */
package de.rennetra.hdl.ui.theme.components.lists

import de.rennetra.hdl.ui.theme.HDLTheme

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.chips.ChipType
import de.rennetra.hdl.ui.theme.components.icons.IconType
import de.rennetra.hdl.ui.theme.components.listitems.ListItemType
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.hdl.ui.theme.components.tags.properties.TagProperties

/**
 * Builds sample data inline for the design preview, and each click only prints the item id to
 * standard output.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun ListPreview(){

    // One chip list, shared by the first two items.
    val chipProperties = listOf(
        ChipProperties(
            text = "+2",
            type = ChipType.EXERCISE
        )
    )


    // This tag reads HDLTheme.colors.background directly instead of passing a fixed colour.
    val tagProperties = TagProperties(
        text = "beginner",
        border = true,
        backgroundColor = HDLTheme.colors.background
    )

    val itemStateList = listOf(IconType.PHYSICAL)

    // All three items use the LARGE layout, and the third builds its own chip and a
    // white-background tag instead of using the shared ones.
    val items = listOf(
        ListItemProperties(
            modifier = Modifier,
            id = 1,
            title = "Meditation to calm the workday example more lines, longer text",
            imageModel = "",
            header = "10 Daily Sessions",
            body = "10-20 min",
            listType = ListItemType.LARGE,
            chips = chipProperties,
            tag = tagProperties,
            iconTypes = itemStateList,
            onClick = { id -> print(id) }
        ),
        ListItemProperties(
            modifier = Modifier,
            id = 1,
            title = "Meditation to calm the workday",
            imageModel = "",
            header = "10 Daily Sessions",
            body = "10-20 min",
            listType = ListItemType.LARGE,
            chips = chipProperties,
            tag = tagProperties,
            iconTypes = itemStateList,
            onClick = { id -> print(id) }
        ),
        ListItemProperties(
            modifier = Modifier,
            id = 1,
            title = "sub title with 2 lines so we can ensure that it carry only two line. it it should should 3 dots at the end",
            imageModel = "",
            header = "title",
            body = "10-20 min",
            listType = ListItemType.LARGE,
            chips = listOf(ChipProperties(
                text = "+2",
                type = ChipType.EDUCATIONAL,
                false
            )),
            tag = TagProperties(
                text = "beginner",
                border = true,
                backgroundColor = Color.White
            ),
            iconTypes = itemStateList,
            onClick = { id -> print(id) }
        )
    )

    // isScrollable keeps its false default, so this takes the NonScrollableList path. buttonText
    // makes the button appear, but with no onButtonClick a tap does nothing.
    HDLList(
        header = "More Programmes",
        body = "Based on your Goals",
        buttonText = "More Programmes",
        items = items
    )
}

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
            // A null items list behaves differently on each path: the non-scrollable list still
            // shows the header, while the scrollable one shows nothing.
            if (isScrollable) {
                ScrollableList(header, body, items)
            } else {
                NonScrollableList(header, body, items)
            }

            // The button exists only when buttonText is non-null, so passing onButtonClick alone
            // never shows it.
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
                        // The Unit? that the callback returns is ignored, and a null callback
                        // turns the tap into a no-op.
                        onButtonClick?.invoke()
                    }
                }
            }
        }
    }
}

@Composable
fun NonScrollableList(
    header: String? = null,
    body: String? = null,
    items: List<ListItemProperties>?,
) {
    Column {
        Header(header, body)
        // Every item is composed at once, with no laziness, so the cost grows with the length of
        // the list.
        items?.forEach { item ->
            Item(item)
        }
    }
}

@Composable
fun ScrollableList(
    header: String? = null,
    body: String? = null,
    items: List<ListItemProperties>?,
) {
    // A null list skips the LazyColumn entirely, header included.
    items?.let {
        LazyColumn {
            // The header is the first lazy entry, so it scrolls away with the rows instead of
            // staying pinned.
            item {
                Header(header, body)
            }

            // This calls the LazyListScope items extension with the parameter list. No key is
            // given, so rows are identified by their position.
            items(items) { item ->
                Item(item)
            }
        }
    }
}

/*
 * Holds three composable preview lambdas, one per list item size. Each builds a ListItemProperties
 * from fixed sample text and passes it to the matching LargeTypeItem, MediumTypeItem or
 * SmallTypeItem composable. The samples differ in which optional fields they fill, so each layout
 * is shown with the content it is given. In every sample the first two arguments are positional
 * (Modifier and 1), the rest are named, and onClick only prints its argument to standard output.
 */
package de.rennetra.hdl.ui.theme.components.listitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.chips.ChipType
import de.rennetra.hdl.ui.theme.components.icons.IconType
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.hdl.ui.theme.components.tags.properties.TagProperties
import de.rennetra.hdl.ui.theme.foundation.compositions.defaultColor

internal object ListItemPreviews {
    /**
     * Fills every sample field: a long title, header and body, two identical exercise chips, a
     * beginner tag on the theme's tint blue, and a physical icon.
     */
    val largeTypeItem: @Composable () -> Unit = {
        val listType = ListItemType.LARGE
        val headline = "Meditation to calm the workday example more lines, longer text"
        val subhead = "10 Daily Sessions"
        val body = "10-20 min"
        val imageModel = ""
        val iconTypes = listOf(IconType.PHYSICAL)
        val listItemProperties = ListItemProperties(
            Modifier,
            1,
            listType = listType,
            title = headline,
            header = subhead,
            body = body,
            imageModel = imageModel,
            chips = listOf(
                ChipProperties(text = "+2", type = ChipType.EXERCISE),
                ChipProperties(text = "+2", type = ChipType.EXERCISE)
            ),
            tag = TagProperties(
                text = "beginner",
                backgroundColor = defaultColor().tintBlue
            ),
            iconTypes = iconTypes,
            onClick = { print(it) }
        )
        LargeTypeItem(listItemProperties)
    }

    /**
     * Matches the large sample but passes no header and only one chip, so header keeps whatever
     * default ListItemProperties declares.
     */
    val mediumTypeItem: @Composable () -> Unit = {
        val listType = ListItemType.MEDIUM
        val headline = "Meditation to calm the workday example more lines, longer text"
        val body = "10-20 min"
        val imageModel = ""
        val iconTypes = listOf(IconType.PHYSICAL)
        val listItemProperties = ListItemProperties(
            Modifier,
            1,
            listType = listType,
            title = headline,
            body = body,
            imageModel = imageModel,
            chips = listOf(ChipProperties(text = "+2", type = ChipType.EXERCISE)),
            tag = TagProperties(
                text = "beginner",
                backgroundColor = defaultColor().tintBlue
            ),
            iconTypes = iconTypes,
            onClick = { print(it) }
        )
        MediumTypeItem(listItemProperties)
    }

    /**
     * Gives only a title, a header and one rewards-credit chip; body, tag and icon types are left
     * to their ListItemProperties defaults.
     */
    val smallTypeItem: @Composable () -> Unit = {
        val listType = ListItemType.SMALL
        val headline = "Meditation to calm the workday example more lines, longer text"
        val subhead = "Welcome"
        val imageModel = ""
        val listItemProperties = ListItemProperties(
            Modifier,
            1,
            listType = listType,
            title = headline,
            header = subhead,
            imageModel = imageModel,
            chips = listOf(ChipProperties(text = "+120", type = ChipType.REWARDS_CREDIT)),
            onClick = { print(it) }
        )
        SmallTypeItem(listItemProperties)
    }
}

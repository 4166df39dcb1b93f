package de.rennetra.hdl.ui.theme.components.lists

import android.annotation.SuppressLint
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
import de.rennetra.hdl.ui.theme.foundation.compositions.LocalThemeColors

/**
 * The mutable-state lint warning is suppressed for this preview. The preview builds three LARGE
 * items that share id 1, and all of them print their id when clicked.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun ListPreview(){

    val properties2 = listOf(
        ChipProperties(
            title = "+2",
            chipType = ChipType.EXERCISE
        )
    )


    // This tag reads LocalThemeColors.background directly instead of passing a fixed colour.
    val tagProperties = TagProperties(
        text = "beginner",
        border = true,
        backgroundColor = LocalThemeColors.background
    )

    val itemStateList = listOf(IconType.PHYSICAL)

    // The first two titles differ only in length. The third title runs to several lines to show
    // how a long title is cut off.
    val items = listOf(
        ListItemProperties(
            modifier = Modifier,
            id = 1,
            title = "Meditation to calm the workday example more lines, longer text",
            imageModel = "",
            header = "10 Daily Sessions",
            body = "10-20 min",
            listType = ListItemType.LARGE,
            chip = properties2,
            tag = tagProperties,
            iconType = itemStateList,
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
            chip = properties2,
            tag = tagProperties,
            iconType = itemStateList,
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
            chip = listOf(ChipProperties(
                title = "+2",
                chipType = ChipType.EDUCATIONAL,
                false
            )),
            tag = TagProperties(
                text = "beginner",
                border = true,
                backgroundColor = Color.b.i()
            ),
            iconType = itemStateList,
            onClick = { id -> print(id) }
        )
    )

    // The same text is used for the title and the button, and the data is the three items above.
    HDLList(
        title = "More Programmes",
        buttonTitle = "More Programmes",
        subTitle = "Based on your Goals",
        data = items
    )
}

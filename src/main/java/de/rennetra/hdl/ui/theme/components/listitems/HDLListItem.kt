/*
 * Wraps a list item in HDLTheme and picks the large, medium or small layout from
 * properties.listType.
 */
package de.rennetra.hdl.ui.theme.components.listitems

import androidx.compose.runtime.Composable
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties

@Composable
fun HDLListItem(
    properties: ListItemProperties
) {
    HDLTheme {
        // Any listType other than these three renders nothing inside the theme.
        when (properties.listType) {
            ListItemType.LARGE -> LargeTypeItem(properties)
            ListItemType.MEDIUM -> MediumTypeItem(properties)
            ListItemType.SMALL -> SmallTypeItem(properties)
            else -> {}
        }
    }
}

/*
 * Describes one list entry as a single value: the id and layout type are required, while the
 * texts, image model, chips, tag, item state, icons and click callback are all optional with null
 * defaults. The callback is handed the entry's id.
 */
package de.rennetra.hdl.ui.theme.components.listitems.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.icons.IconType
import de.rennetra.hdl.ui.theme.components.listitems.ListItemType
import de.rennetra.hdl.ui.theme.components.tags.properties.TagProperties

@Immutable
data class ListItemProperties(
    var modifier : Modifier = Modifier,
    val id : Int,
    val listType : ListItemType,
    val title : String? = null,
    val header : String? = null,
    val body : String? = null,
    val imageModel: Any? = null,
    val chips : List<ChipProperties>? = null,
    val tag : TagProperties? = null,
    val itemState: ItemState? = null,
    val iconTypes: List<IconType>? = null,
    val onClick : ((Int) -> Unit)? = null
)

package de.rennetra.hdl.ui.theme.components.tags.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.tags.TagType
import de.rennetra.hdl.ui.theme.foundation.white

/**
 * The [TagProperties] class is an [Immutable] data class, representing the
 * required and optional properties of a [HDLTag].
 */
@Immutable
data class TagProperties(
    val text: String?,
    var border: Boolean = true,
    var backgroundColor: Color = HDLTheme.Colors.white,
    val textType: TagType = TagType.NORMAL
)

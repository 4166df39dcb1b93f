/*
 * Groups a navigation button's modifier, status and icon, all required; @Immutable lets Compose
 * treat instances as stable.
 */
package de.rennetra.hdl.ui.theme.components.buttons.properties

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

@Immutable
data class NavButtonProperties(
    val modifier: Modifier,
    val buttonStatus: ButtonStatus,
    val imageVector: ImageVector
)

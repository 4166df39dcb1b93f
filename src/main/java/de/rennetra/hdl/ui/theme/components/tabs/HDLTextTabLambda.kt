package de.rennetra.hdl.ui.theme.components.tabs

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import de.rennetra.hdl.ui.theme.foundation.compositions.localColors

/**
 * The divider takes the theme's divider color instead of the Material default, so tab rows match
 * other dividers.
 */
val textTabLambda: @Composable () -> Unit = {
    TabRowDefaults.Divider(
        color = localColors.divider
    )
}

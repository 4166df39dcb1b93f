/*
 * Holds a reusable composable lambda that draws a tab row divider in the theme's divider color.
 */
package de.rennetra.hdl.ui.theme.components.tabs

import de.rennetra.hdl.ui.theme.HDLTheme

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable

val textTabLambda: @Composable () -> Unit = {
    TabRowDefaults.Divider(
        color = HDLTheme.colors.divider
    )
}

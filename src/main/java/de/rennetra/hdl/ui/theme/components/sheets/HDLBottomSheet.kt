/*
 * Shows caller-supplied content in a Material modal bottom sheet whose open state is controlled by
 * the caller's ModalBottomSheetState.
 */
package de.rennetra.hdl.ui.theme.components.sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.foundation.largeRadius

@Composable
fun HDLBottomSheet(
    content: Unit,
    sheetContent: @Composable ColumnScope.() -> Unit,
    state: ModalBottomSheetState
) {
    // The two positional arguments round only the top corners with the theme's large radius, so
    // the bottom corners stay square.
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        sheetState = state,
        sheetShape = RoundedCornerShape(HDLTheme.BorderRadius.largeRadius, HDLTheme.BorderRadius.largeRadius),
        content = {}
    )
}

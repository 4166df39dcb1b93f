/*
 * Shows a modal bottom sheet whose body is built from a list of ContentUnit items, with
 * HDLBottomSheet handling the sheet and the caller's ModalBottomSheetState holding its open or
 * closed state. The body has three outcomes: an empty list gives only a 1dp box, and a null list
 * gives the handle and spacing with no text. A non-empty list adds, for each unit, a title in
 * card-title style and a subtitle in card-subtitle style, each skipped when null. Colors and text
 * styles come from themeColors and themeTypography under HDLTheme.
 */
package de.rennetra.rewards.lib.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.sheets.HDLBottomSheet
import de.rennetra.hdl.ui.theme.foundation.compositions.themeColors
import de.rennetra.hdl.ui.theme.foundation.compositions.themeTypography
import de.rennetra.rewards.R
import de.rennetra.translator.domain.entities.ContentUnit

/**
 * ExperimentalMaterialApi is needed because ModalBottomSheetState is an experimental Material API,
 * and callers of this function must opt in as well.
 */
@ExperimentalMaterialApi
@Composable
fun BottomSheetComposable(
    state: ModalBottomSheetState,
    content: Unit,
    contentUnits: List<ContentUnit>?
) {
    // content and state are passed through untouched; this function only decides what goes into
    // sheetContent.
    HDLBottomSheet(
        content = content,
        sheetContent = {
            if (contentUnits != null && contentUnits.isEmpty()) {
                // Minimal placeholder so the sheet still has something to measure
                Box(
                    modifier = Modifier.size(1.dp)
                )
            } else {
                // The theme wraps only the non-empty branch, so the 1dp placeholder is drawn
                // without HDLTheme.
                HDLTheme {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .wrapContentHeight()
                            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                    ) {
                        // This is a decorative drag handle, 50 by 6dp, centred and tinted with the
                        // tools-surface color.
                        Icon(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 8.dp)
                                .height(6.dp)
                                .width(50.dp),
                            painter = painterResource(
                                id = R.drawable.ic_sheet_handle
                            ),
                            contentDescription = "",
                            tint = themeColors.toolsSurface
                        )
                        Spacer(modifier = Modifier.size(24.dp))
                        // The safe call makes a null list draw nothing here. For units A (title X,
                        // subtitle null) and B (title null, subtitle Y), the output is X, then Y
                        // with 16dp above and 24dp below.
                        contentUnits?.forEach { contentUnit ->
                            if (contentUnit.title != null) {
                                Column(
                                    verticalArrangement = Arrangement.SpaceEvenly,
                                    modifier = Modifier.fillMaxWidth(1f)
                                ) {
                                    Text(
                                        text = contentUnit.title!!,
                                        color = themeColors.baseTypographyText,
                                        style = themeTypography.cardTitle
                                    )
                                }
                            }
                            // Only the subtitle has vertical padding, so units are separated by
                            // the subtitle's 24dp bottom padding, and a unit without a subtitle
                            // has no space below its title.
                            if (contentUnit.subtitle != null) {
                                Column(
                                    verticalArrangement = Arrangement.SpaceEvenly,
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .padding(top = 16.dp, bottom = 24.dp)
                                ) {
                                    Text(
                                        text = contentUnit.subtitle!!,
                                        color = themeColors.baseTypographyText,
                                        style = themeTypography.cardSubtitle
                                    )
                                }
                            }
                        }
                    }

                    // This spacer comes after the Column rather than inside it, so the Column's
                    // side and bottom padding don't apply to it.
                    Spacer(modifier = Modifier.size(12.dp))
                }
            }
        },
        state = state
    )
}

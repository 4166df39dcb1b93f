/*
 * Draws a pale red top app bar with a blank title and puts one icon button per property entry into
 * its navigation slot. Entries without an iconBtn are skipped, so a null or empty list leaves the
 * slot empty. Each button's enabled state comes from its ButtonStatus through isButtonEnabled,
 * which passes it on to isStatusEnabled.
 */
package de.rennetra.hdl.ui.theme.components.toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonStatus
import de.rennetra.hdl.ui.theme.components.buttons.properties.NavButtonProperties
import de.rennetra.hdl.ui.theme.foundation.hoverBlue
import de.rennetra.hdl.ui.theme.foundation.paleRed

@Composable
fun HDLTopAppBar(modifier: Modifier = Modifier, properties: List<TopAppBarProperties>?) {

    Column(modifier = modifier) {

        // The title is always blank, and the title field of each entry is not read here.
        TopAppBar(
            title = { Text("") },
            navigationIcon = {

                properties?.forEach { prop ->
                    if (prop.iconBtn == null) return@forEach
                    // The non-null assertion on iconBtn holds because of the check above. An
                    // ACTIVE entry yields true and a DISABLED one yields false.
                    val enabled: Boolean =
                        isButtonEnabled(prop.iconBtn?.buttonStatus!!)

                    IconButton(
                        onClick = { prop.onClick?.invoke() },
                        enabled = enabled
                    ) {
                        // Every icon gets the same blue tint whatever its status.
                        Icon(prop.iconBtn!!.imageVector, null, tint = HDLTheme.Colors.hoverBlue)
                    }

                }
            },
            backgroundColor = HDLTheme.Colors.paleRed
        )
    }
}


fun isButtonEnabled(status: ButtonStatus): Boolean {
    return isStatusEnabled(status)
}

fun isStatusEnabled(status: ButtonStatus): Boolean {
    return when (status) {
        // Only DISABLED turns a button off, and any other status, ACTIVE included, enables it.
        ButtonStatus.DISABLED -> false
        else -> true
    }

}

@Preview
@Composable
fun PreviewHDLNavigationButton() {
    // Renders one active close button followed by one disabled add button.
    HDLTheme(
        content = {
            HDLTopAppBar(properties = listOf(
                TopAppBarProperties(
                    Modifier,
                    NavButtonProperties(Modifier, ButtonStatus.ACTIVE, Icons.Filled.Close),
                    onClick = {
                        print("")
                    },
                    title = ""
                ),
                TopAppBarProperties(
                    Modifier,
                    NavButtonProperties(Modifier, ButtonStatus.DISABLED, Icons.Filled.Add),
                    onClick = { print("") },
                    title = ""
                )
            ))
        }
    )
}

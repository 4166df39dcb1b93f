/*
 * A preview of the link button with a short sample title and an empty click handler.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.rennetra.hdl.ui.theme.components.buttons.properties.LinkButtonProperties

@Preview
@Composable
private fun LinkButtonPreview() {
    // wrapContentSize lets the button take only the space its title needs.
    HDLLinkButton(
        properties = LinkButtonProperties(
            modifier = Modifier.wrapContentSize(),
            title="test",
            onClick={}
        )

    )
}

/*
 * An Android Studio preview that shows the connected tracker button with a sample tracker name,
 * update note and image address, stretched to full width.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.rennetra.hdl.ui.theme.components.buttons.properties.TrackerButtonProperties

@Preview
@Composable
private fun ConnectedTrackerButtonPreview() {
    // The modifier travels inside the properties object rather than as a separate argument to the
    // button.
    HDLConnectedTrackerButton(
        properties = TrackerButtonProperties(
            trackerName = "Connected: Google Fit",
            updated = "Updated several times a day",
            imageUrl = "https://www.gstatic.com/images/branding/product/1x/gfit_512dp.png",
            modifier = Modifier.fillMaxWidth()
        )

    )
}

/*
 * Lays out a 40dp-tall row for a tracker: an image loaded by Coil from a URL, the tracker name
 * above its update text, and a trailing info icon. All content comes from TrackerButtonProperties,
 * and the row takes no click handler.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.coil.CoilImage
import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.properties.TrackerButtonProperties

/**
 * The same value sets the row height and the image's square size, so the two stay equal.
 */
val buttonSize = 40.dp

@Composable
fun HDLConnectedTrackerButton(
    properties: TrackerButtonProperties,
) {
    Row(
        modifier = properties.modifier
            .height(buttonSize),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image's fixed size means the weighted children share only the width left after it.
        CoilImage(
            modifier = Modifier.size(buttonSize),
            imageModel = properties.imageUrl,
            contentDescription = ""
        )
        // Weights of 0.7 and 0.1 split that leftover width 7:1, so 200dp left gives 175dp to the
        // text and 25dp to the icon.
        Column(
            modifier = Modifier
                .weight(0.7f)
                .padding(start = 12.dp)
        ) {
            Text(
                text = properties.trackerName,
                style = HDLTheme.typography.body,
                color = HDLTheme.colors.textPrimary,
                maxLines = 1
            )
            // The updated text is shown as given, so the caller passes it already formatted.
            Text(
                text = properties.updated,
                style = HDLTheme.typography.caption,
                color = HDLTheme.colors.textPrimary,
                maxLines = 1
            )
        }
        // fillMaxHeight stretches the icon's box to the row height, and ContentScale.Fit keeps the
        // icon's aspect ratio inside it.
        Image(
            modifier = Modifier
                .padding(top = 2.dp)
                .weight(0.1f)
                .width(7.dp)
                .fillMaxHeight(),
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = "Info",
            contentScale = ContentScale.Fit,
            alignment = Alignment.Center
        )
    }
}

@SuppressLint()
@Composable
fun PreviewHDLTrackerButton() = HDLTheme {
    HDLConnectedTrackerButton(
        properties = TrackerButtonProperties(
            imageUrl = "",
            trackerName = "Tracker Name",
            updated = "21.05.2022",
            modifier = Modifier
        )
    )
}

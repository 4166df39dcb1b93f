/*
 * Renders HDLPageProgressBar with fixed sample properties: five steps, step 3 current and
 * INFORMATIVE state. The full-width, 4 dp high modifier is passed inside PageProgressBarProperties
 * rather than to the call itself.
 */
package de.rennetra.hdl.ui.theme.components.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.MediaState
import de.rennetra.hdl.ui.theme.components.progress.properties.PageProgressBarProperties

val pageProgressBarLambda: @Composable () -> Unit = {
    HDLPageProgressBar(
        properties = PageProgressBarProperties(
            steps = 5,
            currentStep = 3,
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp),
            state = MediaState.INFORMATIVE
        )
    )
}

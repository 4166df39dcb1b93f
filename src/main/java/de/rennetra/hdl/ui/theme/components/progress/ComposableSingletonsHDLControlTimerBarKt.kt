/*
 * Two parameterless composables fill HDLControlTimerBar with fixed sample values over the value
 * range 0.1 to 1. The first keeps its media state and current-time text in remembered state and
 * changes both from a LaunchedEffect, so the bar is redrawn as they change. The second stays
 * static in CONTROLLING.
 */
package de.rennetra.hdl.ui.theme.components.progress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.MediaState
import de.rennetra.hdl.ui.theme.components.progress.properties.HDLControlBarProperties
import kotlinx.coroutines.delay

val timerBarLambda1: @Composable () -> Unit = {
    val mediaStateMachine = remember {
        mutableStateOf(MediaState.INFORMATIVE)
    }

    val currentTimeMachine = remember {
        mutableStateOf("00:50")
    }

    HDLControlTimerBar(
        current = currentTimeMachine.value,
        total = "01:00",
        properties = HDLControlBarProperties(
            valueRange = 0.1f..1f,
            value = 0.5f,
            mediaState = mediaStateMachine.value
        )
    )

    LaunchedEffect(key1 = 1) {
        // The constant key runs this block once per entry into composition. The two delays run one
        // after another, so the state changes at about 1536 ms and the time text at about 3072 ms.
        delay(1536)
        mediaStateMachine.value = MediaState.CONTROLLING

        delay(1536)
        currentTimeMachine.value = "00:55"
    }
}

val timerBarLambda2: @Composable () -> Unit = {
    HDLControlTimerBar(
        current = "00:30",
        total = "01:00",
        properties = HDLControlBarProperties(
            valueRange = 0.1f..1f,
            value = 0.5f,
            mediaState = MediaState.CONTROLLING
        )
    )
}

/*
 * Toggles playback: PLAYING becomes PAUSED, and every other state becomes PLAYING.
 */
package de.rennetra.hdl.ui.theme.components.mediacontrol.properties

fun ControlState.togglePlayState(): ControlState {
    return if (this == ControlState.PLAYING) {
        ControlState.PAUSED
    } else {
        ControlState.PLAYING
    }
}

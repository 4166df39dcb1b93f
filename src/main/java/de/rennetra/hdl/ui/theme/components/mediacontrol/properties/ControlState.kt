/*
 * Maps player states and media types to the drawable ids that the media controls show.
 */
package de.rennetra.hdl.ui.theme.components.mediacontrol.properties

import de.rennetra.hdl.R

/** Whether the media under the controls plays; icon is what the play button shows then. */
enum class ControlState(val icon: Int) {
    /**
     * The icons are crossed over: PLAYING maps to ic_pause and PAUSED maps to ic_play.
     */
    PLAYING(R.drawable.ic_pause),
    PAUSED(R.drawable.ic_play),
}

/** What the media controls drive, with the icons of its skip buttons. */
enum class ControlType(val backward: Int, val forward: Int) {
    AUDIO(R.drawable.ic_skip_backward, R.drawable.ic_skip_forward),
    PHYSICAL(R.drawable.ic_previous, R.drawable.ic_next),
}

/*
 * Sound sources bundled as raw app resources; each singleton holds the resource id that
 * SoundInstruction opens as an asset file descriptor for playback.
 */
package de.rennetra.dalnevia.sessionflow.sound.instruction

import ch.css.active365.R

sealed class ResourceSourceType(val resourceId: Int) : BaseSourceType {

    object GetReadySourceType : ResourceSourceType(R.raw.prepare)

    object BeepSourceType : ResourceSourceType(R.raw.beep)

    object RestSourceType : ResourceSourceType(R.raw.rest)

    object SwitchSidesSourceType : ResourceSourceType(R.raw.switch_sides)

}

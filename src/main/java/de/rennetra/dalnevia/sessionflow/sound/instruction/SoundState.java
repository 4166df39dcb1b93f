/*
 * Lists four playback states of a sound, from not prepared through prepared and playing to paused.
 */
package de.rennetra.dalnevia.sessionflow.sound.instruction;

public enum SoundState {
    NOT_PREPARED,
    PREPARED,
    PLAYING,
    PAUSED
}

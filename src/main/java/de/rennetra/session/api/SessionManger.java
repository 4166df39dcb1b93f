/*
 * Gives access to the audio and yoga UI interactors, each returned non-null.
 */
package de.rennetra.session.api;

import org.jetbrains.annotations.NotNull;

public interface SessionManger {

    @NotNull
    public AudioSessionUIInteractor getAudioSessionUIInteractor();

    @NotNull
    public YogaSessionUIInteractor getYogaSessionUIInteractor();
}

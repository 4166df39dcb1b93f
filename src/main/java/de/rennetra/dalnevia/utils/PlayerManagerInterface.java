/*
 * Declares a media player wrapper. setupPlayer takes the URL, repeat and shuffle flags, an
 * optional StyledPlayerView and a listener, and the remaining methods control and query playback.
 */
package de.rennetra.dalnevia.utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayerManagerInterface {
    void setupPlayer(boolean repeatMainSession, boolean shuffleMainSessions, @NotNull String url, @Nullable StyledPlayerView overview, @NotNull PlayerManager.PlayerListener playerListener);
    void initialize();
    void pause();
    void play();
    void release();
    boolean isPlaying();
}

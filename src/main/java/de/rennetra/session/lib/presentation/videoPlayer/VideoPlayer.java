package de.rennetra.session.lib.presentation.videoPlayer;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// A video player implementation: T is its player type, R its media source type.
public interface VideoPlayer<T, R> {
    @Nullable
    R createMediaSource(@Nullable String loopVideoUrl, @Nullable String audioUrl);

    @Nullable
    T createPlayer(@NotNull Context context, @Nullable String loopVideoUrl, @Nullable String audioUrl,
            boolean playWhenReady, int windowIndex, long positionMs);
}

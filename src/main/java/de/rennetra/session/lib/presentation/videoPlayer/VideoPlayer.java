package de.rennetra.session.lib.presentation.videoPlayer;

// Marker type for video player implementations.
public interface VideoPlayer<T, R> {
}

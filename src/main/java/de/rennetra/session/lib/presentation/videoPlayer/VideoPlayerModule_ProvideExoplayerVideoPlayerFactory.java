/*
 * Supplies ExoplayerVideoPlayer for Dagger with no dependencies: get() forwards to the static
 * provider, which reads VideoPlayerModule.INSTANCE. No player is cached here, so each get()
 * receives whatever the module method returns.
 */
package de.rennetra.session.lib.presentation.videoPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that calls the module method and rejects a null player.
 */
@DaggerGenerated
public final class VideoPlayerModule_ProvideExoplayerVideoPlayerFactory implements Factory<ExoplayerVideoPlayer> {
  @Override
  public ExoplayerVideoPlayer get() {
    return provideExoplayerVideoPlayer();
  }

  /**
   * Goes through INSTANCE, so the module is never created again.
   */
  public static ExoplayerVideoPlayer provideExoplayerVideoPlayer() {
    return Preconditions.checkNotNullFromProvides(VideoPlayerModule.INSTANCE.provideExoplayerVideoPlayer());
  }

  /**
   * The static block only creates an instance and keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new VideoPlayerModule_ProvideExoplayerVideoPlayerFactory();
    }
  }
}

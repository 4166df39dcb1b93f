/*
 * Supplies ExoplayerVideoPlayer to the singleton component. The @Singleton scope means one player
 * instance is created and then reused for every request in that component.
 */
package de.rennetra.session.lib.presentation.videoPlayer;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({SingletonComponent.class})
public final class VideoPlayerModule {
   @NotNull
   public static final VideoPlayerModule INSTANCE = new VideoPlayerModule();

   @Provides
   @Singleton
   @NotNull
   public final ExoplayerVideoPlayer provideExoplayerVideoPlayer() {
      return new ExoplayerVideoPlayer();
   }
}

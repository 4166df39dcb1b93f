/*
 * Builds AudioExerciseViewModel instances. get() takes an ExoplayerVideoPlayer from playerProvider
 * and hands it to newInstance, which calls the view model's constructor directly.
 */
package de.rennetra.session.lib.presentation.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.session.lib.presentation.videoPlayer.ExoplayerVideoPlayer;

import javax.inject.Provider;

@DaggerGenerated
public final class AudioExerciseViewModel_Factory implements Factory<AudioExerciseViewModel> {
  public Provider<ExoplayerVideoPlayer> playerProvider;

  @Override
  public AudioExerciseViewModel get() {
    return newInstance(playerProvider.get());
  }

  /**
   * Static, so a caller that already holds a player can build the view model without a provider.
   */
  public static AudioExerciseViewModel newInstance(ExoplayerVideoPlayer player) {
    return new AudioExerciseViewModel(player);
  }
}

/*
 * Builds YogaSessionViewModel instances. get() pulls an ExoplayerVideoPlayer from playerProvider
 * and passes it to newInstance, which invokes the constructor.
 */
package de.rennetra.session.lib.presentation.yoga;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.session.lib.presentation.videoPlayer.ExoplayerVideoPlayer;

import javax.inject.Provider;

@DaggerGenerated
public final class YogaSessionViewModel_Factory implements Factory<YogaSessionViewModel> {
  public Provider<ExoplayerVideoPlayer> playerProvider;

  @Override
  public YogaSessionViewModel get() {
    return newInstance(playerProvider.get());
  }

  /**
   * Static, so code that already holds a player can construct the view model without a provider.
   */
  public static YogaSessionViewModel newInstance(ExoplayerVideoPlayer player) {
    return new YogaSessionViewModel(player);
  }
}

/*
 * Dagger factory for AudioSessionUIInteractorImpl, which takes no dependencies: get() and
 * newInstance() each build a new instance.
 */
package de.rennetra.session.lib.apiImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AudioSessionUIInteractorImpl_Factory implements Factory<AudioSessionUIInteractorImpl> {
  @Override
  public AudioSessionUIInteractorImpl get() {
    return newInstance();
  }

  public static AudioSessionUIInteractorImpl newInstance() {
    return new AudioSessionUIInteractorImpl();
  }

  public static final class InstanceHolder {
    static {
      // Creates and discards one factory instance when the holder class is initialised.
      new AudioSessionUIInteractorImpl_Factory();
    }
  }
}

/*
 * Dagger factory for SessionMangerImpl: get() takes one audio and one yoga interactor from its
 * providers and passes them to newInstance, which calls the constructor.
 */
package de.rennetra.session.lib.apiImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.session.api.AudioSessionUIInteractor;
import de.rennetra.session.api.YogaSessionUIInteractor;

import javax.inject.Provider;

@DaggerGenerated
public final class SessionMangerImpl_Factory implements Factory<SessionMangerImpl> {
  /**
   * Both provider fields must be set before get(); a null one throws a NullPointerException there.
   */
  public Provider<AudioSessionUIInteractor> audioSessionUIInteractor;

  public Provider<YogaSessionUIInteractor> yogaSessionUIInteractor;

  @Override
  public SessionMangerImpl get() {
    return newInstance(audioSessionUIInteractor.get(), yogaSessionUIInteractor.get());
  }

  public static SessionMangerImpl newInstance(AudioSessionUIInteractor audioSessionUIInteractor,
      YogaSessionUIInteractor yogaSessionUIInteractor) {
    return new SessionMangerImpl(audioSessionUIInteractor, yogaSessionUIInteractor);
  }
}

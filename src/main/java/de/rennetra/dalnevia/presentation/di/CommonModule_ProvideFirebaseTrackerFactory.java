/*
 * Dagger factory that builds the FirebaseTracker from FirebaseAnalytics and the user data manager
 * through CommonModule.
 */
package de.rennetra.dalnevia.presentation.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.analytics.FirebaseTracker;
import de.rennetra.dalnevia.profile.UserDataManagerInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonModule_ProvideFirebaseTrackerFactory implements Factory<FirebaseTracker> {
  public Provider<FirebaseAnalytics> analyticsProvider;

  public Provider<UserDataManagerInterface> userDataManagerProvider;

  @Override
  public FirebaseTracker get() {
    // Providers are read on every get(), in parameter order, and must be assigned first; this
    // class keeps no instance between calls.
    return provideFirebaseTracker(analyticsProvider.get(), userDataManagerProvider.get());
  }

  public static FirebaseTracker provideFirebaseTracker(FirebaseAnalytics analytics,
      UserDataManagerInterface userDataManager) {
    // A null result from the module is turned into an exception.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideFirebaseTracker(analytics, userDataManager));
  }
}

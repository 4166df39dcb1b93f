/*
 * Dagger factory that builds the BI tracker factory from FirebaseAnalytics and the user data
 * manager through CommonModule.
 */
package de.rennetra.dalnevia.presentation.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.analytics.BITrackerFactoryInterface;
import de.rennetra.dalnevia.profile.UserDataManagerInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonModule_ProvideBITrackerFactoryFactory implements Factory<BITrackerFactoryInterface> {
  public Provider<FirebaseAnalytics> analyticsProvider;

  public Provider<UserDataManagerInterface> userDataManagerProvider;

  @Override
  public BITrackerFactoryInterface get() {
    // Both providers are queried on every get(), in parameter order, so both must be assigned
    // before the first call; nothing is cached here.
    return provideBITrackerFactory(analyticsProvider.get(), userDataManagerProvider.get());
  }

  public static BITrackerFactoryInterface provideBITrackerFactory(FirebaseAnalytics analytics,
      UserDataManagerInterface userDataManager) {
    // A null from the module becomes an exception instead of a null binding.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideBITrackerFactory(analytics, userDataManager));
  }
}

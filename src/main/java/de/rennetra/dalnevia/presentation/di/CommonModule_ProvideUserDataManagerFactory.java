/*
 * Dagger factory that builds the user data manager from SharedPreferenceManager through
 * CommonModule.
 */
package de.rennetra.dalnevia.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.profile.UserDataManagerInterface;
import de.rennetra.dalnevia.utils.SharedPreferenceManager;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonModule_ProvideUserDataManagerFactory implements Factory<UserDataManagerInterface> {
  public Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  @Override
  public UserDataManagerInterface get() {
    // sharedPreferenceManagerProvider is read on every call and must be set before the first one.
    return provideUserDataManager(sharedPreferenceManagerProvider.get());
  }

  public static UserDataManagerInterface provideUserDataManager(
      SharedPreferenceManager sharedPreferenceManager) {
    // A null result from the module throws, so a caller never receives null.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideUserDataManager(sharedPreferenceManager));
  }
}

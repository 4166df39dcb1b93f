/*
 * Dagger factory that builds AuthenticationService from AppSettings through NetworkModule.
 */
package de.rennetra.dalnevia.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.common.settings.AppSettings;
import de.rennetra.dalnevia.network.features.authentication.AuthenticationService;

import javax.inject.Provider;

@DaggerGenerated
public final class NetworkModule_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  public Provider<AppSettings> settingsProvider;

  @Override
  public AuthenticationService get() {
    // settingsProvider is read on every get() and must be assigned first; no service is kept here.
    return provideAuthenticationService(settingsProvider.get());
  }

  public static AuthenticationService provideAuthenticationService(AppSettings settings) {
    // checkNotNullFromProvides rejects a null from the module.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthenticationService(settings));
  }
}

/*
 * Dagger factory that builds the OkHttp Authenticator. It takes five collaborators: the
 * interceptor helper, the shared preference manager, the user data manager, the Firebase tracker
 * and the authentication service. All five are passed unchanged to
 * NetworkModule.provideAuthenticator.
 */
package de.rennetra.dalnevia.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.analytics.FirebaseTracker;
import de.rennetra.dalnevia.network.features.authentication.AuthenticationService;
import de.rennetra.dalnevia.network.utils.InterceptorHelperInterface;
import de.rennetra.dalnevia.profile.UserDataManagerInterface;
import de.rennetra.dalnevia.utils.SharedPreferenceManager;

import javax.inject.Provider;

import okhttp3.Authenticator;

@DaggerGenerated
public final class NetworkModule_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  public Provider<InterceptorHelperInterface> interceptorHelperProvider;

  public Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public Provider<UserDataManagerInterface> userDataManagerProvider;

  public Provider<FirebaseTracker> firebaseTrackerProvider;

  public Provider<AuthenticationService> authenticationServiceProvider;

  @Override
  public Authenticator get() {
    // Providers are resolved left to right on every call, in the order of provideAuthenticator's
    // parameters; all five must be assigned first.
    return provideAuthenticator(interceptorHelperProvider.get(), sharedPreferenceManagerProvider.get(), userDataManagerProvider.get(), firebaseTrackerProvider.get(), authenticationServiceProvider.get());
  }

  public static Authenticator provideAuthenticator(InterceptorHelperInterface interceptorHelper,
      SharedPreferenceManager sharedPreferenceManager, UserDataManagerInterface userDataManager,
      FirebaseTracker firebaseTracker, AuthenticationService authenticationService) {
    // This class keeps no Authenticator, so each get() reaches the module again; a null result
    // throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthenticator(interceptorHelper, sharedPreferenceManager, userDataManager, firebaseTracker, authenticationService));
  }
}

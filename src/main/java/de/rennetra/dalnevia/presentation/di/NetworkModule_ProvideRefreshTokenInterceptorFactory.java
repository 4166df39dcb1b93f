/*
 * Dagger factory that builds the refresh-token Interceptor through NetworkModule. It takes the
 * same five collaborators, in the same order, as the Authenticator factory: the interceptor
 * helper, the shared preference manager, the user data manager, the Firebase tracker and the
 * authentication service.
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

import okhttp3.Interceptor;

@DaggerGenerated
public final class NetworkModule_ProvideRefreshTokenInterceptorFactory implements Factory<Interceptor> {
  public Provider<InterceptorHelperInterface> interceptorHelperProvider;

  public Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public Provider<UserDataManagerInterface> userDataManagerProvider;

  public Provider<FirebaseTracker> firebaseTrackerProvider;

  public Provider<AuthenticationService> authenticationServiceProvider;

  @Override
  public Interceptor get() {
    // Providers are resolved left to right on every call, and all five must be assigned first;
    // this class keeps no interceptor between calls.
    return provideRefreshTokenInterceptor(interceptorHelperProvider.get(), sharedPreferenceManagerProvider.get(), userDataManagerProvider.get(), firebaseTrackerProvider.get(), authenticationServiceProvider.get());
  }

  public static Interceptor provideRefreshTokenInterceptor(InterceptorHelperInterface interceptorHelper,
      SharedPreferenceManager sharedPreferenceManager, UserDataManagerInterface userDataManager,
      FirebaseTracker firebaseTracker, AuthenticationService authenticationService) {
    // checkNotNullFromProvides throws when the module returns null, so callers never get a null
    // Interceptor.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRefreshTokenInterceptor(interceptorHelper, sharedPreferenceManager, userDataManager, firebaseTracker, authenticationService));
  }
}

/*
 * Dagger factory that builds the interceptor helper from a Context through NetworkModule.
 */
package de.rennetra.dalnevia.presentation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.network.utils.InterceptorHelperInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class NetworkModule_ProvideInterceptorHelperFactory implements Factory<InterceptorHelperInterface> {
  public Provider<Context> contextProvider;

  @Override
  public InterceptorHelperInterface get() {
    // contextProvider is read on every get() and must be assigned before the first one.
    return provideInterceptorHelper(contextProvider.get());
  }

  public static InterceptorHelperInterface provideInterceptorHelper(Context context) {
    // checkNotNullFromProvides turns a null from the module into an exception.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInterceptorHelper(context));
  }
}

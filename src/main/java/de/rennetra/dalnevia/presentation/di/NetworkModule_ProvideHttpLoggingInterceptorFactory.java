/*
 * Dagger factory for HttpLoggingInterceptor with no dependencies; get() and the static method both
 * delegate to NetworkModule.INSTANCE.
 */
package de.rennetra.dalnevia.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class NetworkModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    // Each call asks the module again; nothing is cached here.
    return provideHttpLoggingInterceptor();
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // A null from the module throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  public static final class InstanceHolder {
    static {
      new NetworkModule_ProvideHttpLoggingInterceptorFactory();
    }
  }
}

/*
 * Dagger factory that returns an OkHttpClient.Builder assembled by NetworkModule from the logging
 * interceptor, the Authenticator and an Interceptor binding.
 */
package de.rennetra.dalnevia.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public Provider<Authenticator> authenticatorProvider;

  public Provider<Interceptor> interceptorProvider;

  @Override
  public OkHttpClient.Builder get() {
    // All three providers are resolved on every call, in parameter order, and must be assigned
    // first.
    return provideOkHttpClientBuilder(loggingInterceptorProvider.get(), authenticatorProvider.get(), interceptorProvider.get());
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(HttpLoggingInterceptor loggingInterceptor,
      Authenticator authenticator, Interceptor interceptor) {
    // Nothing is cached here, so each get() asks the module for a builder again; a null result
    // throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClientBuilder(loggingInterceptor, authenticator, interceptor));
  }
}

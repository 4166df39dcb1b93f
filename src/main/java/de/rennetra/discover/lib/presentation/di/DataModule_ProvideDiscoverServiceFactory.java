/*
 * Builds the discover network service from app settings, an OkHttp client builder and a logging
 * interceptor. get() pulls all three from the provider fields, and the static method hands them to
 * the DataModule object, whose result must be non-null.
 */
package de.rennetra.discover.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.common.settings.AppSettings;
import de.rennetra.discover.lib.data.api.DiscoverService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
public final class DataModule_ProvideDiscoverServiceFactory implements Factory<DiscoverService> {
  /**
   * All three providers must be assigned before get() runs, since none of them is null-checked
   * here.
   */
  public Provider<AppSettings> settingsProvider;

  public Provider<OkHttpClient.Builder> builderProvider;

  public Provider<HttpLoggingInterceptor> interceptorProvider;

  @Override
  public DiscoverService get() {
    // Settings, client builder and logging interceptor are resolved fresh on each get() and passed
    // in that order.
    return provideDiscoverService(settingsProvider.get(), builderProvider.get(), interceptorProvider.get());
  }

  /**
   * The arguments must come in the order settings, builder, interceptor, matching the module
   * method.
   */
  public static DiscoverService provideDiscoverService(AppSettings settings,
      OkHttpClient.Builder builder, HttpLoggingInterceptor interceptor) {
    // checkNotNullFromProvides wraps the module's result, so it is expected to return a non-null service.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDiscoverService(settings, builder, interceptor));
  }
}

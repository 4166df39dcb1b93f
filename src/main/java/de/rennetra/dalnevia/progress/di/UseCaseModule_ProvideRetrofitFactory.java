/*
 * Dagger factory for Retrofit: get() fetches app settings and an OkHttpClient.Builder from two
 * providers and hands both through the static method to UseCaseModule.INSTANCE, whose result is
 * null-checked.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.common.settings.AppSettings;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Despite its name, this factory supplies the Retrofit instance, not a service.
 */
@DaggerGenerated
public final class UseCaseModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * Both providers must be assigned before get(); the app settings and client builder are both
   * passed to the module.
   */
  public Provider<AppSettings> appSettingsProvider;

  public Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the settings provider is always queried before
    // the builder provider.
    return provideRetrofit(appSettingsProvider.get(), okHttpClientBuilderProvider.get());
  }

  /**
   * The same module method builds the Retrofit that both NewProgressService and BAMService are
   * created from.
   */
  public static Retrofit provideRetrofit(AppSettings appSettings,
      OkHttpClient.Builder okHttpClientBuilder) {
    // A null Retrofit from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRetrofit(appSettings, okHttpClientBuilder));
  }
}

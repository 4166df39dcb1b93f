/*
 * Dagger factory that builds a RewardsService on request. get() pulls the current AppSettings and
 * OkHttpClient.Builder from their providers and hands them to the static providesRewardsService,
 * which calls DataModule.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.common.settings.AppSettings;
import de.rennetra.rewards.lib.data.api.RewardsService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DataModule_ProvidesRewardsServiceFactory implements Factory<RewardsService> {
   /**
    * Must be assigned before get() is called, since get() dereferences it without a null check.
    */
   public Provider<AppSettings> settingsProvider;

   public Provider<OkHttpClient.Builder> builderProvider;

   @Override
   public RewardsService get() {
      return providesRewardsService(settingsProvider.get(), builderProvider.get());
   }

   public static RewardsService providesRewardsService(AppSettings settings, OkHttpClient.Builder builder) {
      // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
      return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesRewardsService(settings, builder));
   }
}

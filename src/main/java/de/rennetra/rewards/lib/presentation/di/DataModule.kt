/*
 * Builds the app-wide Retrofit client for the rewards API from three pieces: the base URL from
 * AppSettings, a default Gson converter, and an OkHttp client built from the injected builder.
 */
package de.rennetra.rewards.lib.presentation.di

import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.rennetra.common.settings.AppSettings
import de.rennetra.rewards.lib.data.api.RewardsService
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    /**
     * This runs once per singleton component, so the base URL is read a single time, and changing
     * the setting later does not change the service already created.
     */
    @Provides
    @Singleton
    fun providesRewardsService(
        settings: AppSettings,
        clientBuilder: OkHttpClient.Builder
    ): RewardsService =
        Retrofit.Builder()
            .baseUrl(settings.getSetting())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .client(clientBuilder.build())
            .build()
            .create(RewardsService::class.java)
}

/*
 * Hilt module that builds the one app-wide HiHealthService. It is a Retrofit client whose base URL
 * comes from AppSettings, whose JSON is parsed by a default Gson, and whose HTTP calls go through
 * a client built from the injected OkHttpClient.Builder.
 */
package de.rennetra.hihealth.lib.presentation.di

import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.rennetra.common.settings.AppSettings
import de.rennetra.hihealth.lib.data.api.HiHealthService
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal object DataModule {
    @Provides
    @Singleton
    fun provideHiHealthService(
        settings: AppSettings,
        clientBuilder: OkHttpClient.Builder
    ): HiHealthService {
        // Retrofit's baseUrl throws IllegalArgumentException for an invalid URL, so a bad setting
        // fails when the service is first injected.
        val retrofit = Retrofit.Builder()
            .baseUrl(settings.getSetting())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .client(clientBuilder.build())
            .build()

        return retrofit.create(HiHealthService::class.java)
    }
}

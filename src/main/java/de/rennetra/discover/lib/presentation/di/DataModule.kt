/*
 * Supplies the discover feature's data layer to Hilt's application-wide graph: the DTO mappers, a
 * Retrofit-backed DiscoverService, and the DiscoverRepository built from the service and mapper.
 * Every provider is scoped @Singleton, so Hilt creates one instance per application. The same
 * mapper instances go into DiscoverDTOMapper, and that mapper and the service go into the
 * repository.
 */
package de.rennetra.discover.lib.presentation.di

import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.rennetra.common.settings.AppSettings
import de.rennetra.discover.lib.data.api.DiscoverService
import de.rennetra.discover.lib.data.mappers.ContentCategoryDTOMapper
import de.rennetra.discover.lib.data.mappers.ContentTabDTOMapper
import de.rennetra.discover.lib.data.mappers.DiscoverDTOMapper
import de.rennetra.discover.lib.domain.repositories.DiscoverRepository
import de.rennetra.discover.lib.domain.repositories.DiscoverRepositoryImpl

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(
    SingletonComponent::class
)
object DataModule {

    @Singleton
    @Provides
    fun provideContentCategoryMapper(): ContentCategoryDTOMapper {
        return ContentCategoryDTOMapper()
    }

    @Singleton
    @Provides
    fun provideContentTabMapper(): ContentTabDTOMapper {
        return ContentTabDTOMapper()
    }


    /**
     * Hilt resolves both arguments from the two providers above, so the composite mapper reuses
     * their singleton instances rather than creating its own.
     */
    @Singleton
    @Provides
    fun provideDiscoverDTOMapper(
        contentCategoryMapper: ContentCategoryDTOMapper,
        contentTabMapper: ContentTabDTOMapper,
    ): DiscoverDTOMapper {
        return DiscoverDTOMapper(
            contentCategoryDTOMapper = contentCategoryMapper,
            contentTabDTOMapper = contentTabMapper
        )
    }

    @Singleton
    @Provides
    fun provideDiscoverRepository(
        service: DiscoverService,
        mapper: DiscoverDTOMapper
    ): DiscoverRepository {
        return DiscoverRepositoryImpl(
            service,
            mapper
        )

    }

    /**
     * The base URL comes from settings.getSetting(), and Retrofit throws when a base URL's path
     * does not end in a slash, so that setting must supply one. Responses are parsed with a
     * default Gson, and the logging interceptor is added to the injected OkHttp builder before the
     * client is built.
     */
    @Singleton
    @Provides
    fun provideDiscoverService(
        settings: AppSettings,
        clientBuilder: OkHttpClient.Builder,
        loggingInterceptor: HttpLoggingInterceptor
    ): DiscoverService {
        return Retrofit.Builder()
            .baseUrl(settings.getSetting())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .create()
                )
            )
            .client(
                clientBuilder.addInterceptor(loggingInterceptor)
                    .build()
            )
            .build()
            .create(DiscoverService::class.java)
    }
}

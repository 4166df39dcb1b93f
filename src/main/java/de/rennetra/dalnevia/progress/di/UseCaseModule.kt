/*
 * Builds the application-wide Hilt graph for the progress feature. One Retrofit instance produces
 * both network service interfaces, and one Room database supplies the shared UserActivityDao.
 * These, together with the mappers and a single Gson, feed ActivityDetailsRepositoryImpl and
 * BAMRepositoryImpl, and the use cases wrap the activity-details repository. Providers marked
 * @Singleton are created once and shared, while unmarked ones return a new instance at every
 * injection. Hilt orders creation by parameters, so provideRetrofit and provideAppDataBase run
 * before any service or DAO that needs them.
 */
package de.rennetra.dalnevia.progress.di

import android.content.Context

import androidx.room.Room

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.skydoves.sandwich.coroutines.CoroutinesResponseCallAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.rennetra.common.settings.AppSettings
import de.rennetra.dalnevia.data.db.AppDataBase
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.features.bam.BAMConverter
import de.rennetra.dalnevia.network.features.bam.BAMService
import de.rennetra.dalnevia.profile.usecase.DeleteUserActivityCachingDataUseCase
import de.rennetra.dalnevia.progress.data.NewProgressService
import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao
import de.rennetra.dalnevia.progress.data.mapper.ActivityDetailsMapper
import de.rennetra.dalnevia.progress.data.mapper.BAMMainNetworkMapper
import de.rennetra.dalnevia.progress.data.mapper.WeeklyActivityTimeLineMapper
import de.rennetra.dalnevia.progress.data.mapper.WeeklyProgressMapper
import de.rennetra.dalnevia.progress.data.model.WeeklyActivityInput
import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository
import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepositoryImpl
import de.rennetra.dalnevia.progress.domain.repository.BAMRepository
import de.rennetra.dalnevia.progress.domain.repository.BAMRepositoryImpl
import de.rennetra.dalnevia.progress.domain.repository.SharingImageFile
import de.rennetra.dalnevia.progress.domain.repository.SharingImageFileImpl
import de.rennetra.dalnevia.progress.domain.usecase.GetProgressDetailsUseCase
import de.rennetra.dalnevia.progress.domain.usecase.ProgressModuleUseCase
import de.rennetra.dalnevia.progress.domain.usecase.ProgressModuleUseCaseImpl
import de.rennetra.dalnevia.progress.ui.mapper.ActivityCardmapper
import de.rennetra.dalnevia.progress.ui.mapper.TrackerMapper
import de.rennetra.dalnevia.progress.ui.mapper.WeeklyProgressScoreCardMapper
import de.rennetra.dalnevia.progress.ui.mapper.WeeklyProgressUIMapper
import de.rennetra.dalnevia.progress.ui.screens.TimeLineViewTracker
import de.rennetra.dalnevia.progress.ui.screens.TimeLineViewTrackerImpl
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSourceImpl

import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {

    /**
     * Retrofit generates the implementation from the annotated interface; it is built once and
     * reuses the shared Retrofit's client, adapters and converters.
     */
    @Singleton
    @Provides
    fun provideNewProgressService(retrofit: Retrofit): NewProgressService = retrofit.create(
        NewProgressService::class.java
    )

    /**
     * The arguments are passed to the constructor by position, so their order here must follow
     * ActivityDetailsRepositoryImpl's parameter order. As a singleton, ProgressModuleUseCaseImpl
     * and GetProgressDetailsUseCase both receive this same repository instance.
     */
    @Singleton
    @Provides
    fun provideActivityDetailsRepository(
        progressService: NewProgressService,
        activityDetailsMapper: ActivityDetailsMapper,
        weeklyProgressMapper: WeeklyProgressMapper,
        wearableDataSource: ConnectedWearableDataSource,
        sharedPreferenceManager: SharedPreferenceManager,
        input: WeeklyActivityInput,
        weeklyActivityTimeLineMapper: WeeklyActivityTimeLineMapper,
        userActivityDao: UserActivityDao,
        gson: Gson,
        sharingImageFile: SharingImageFile,
        bamMainNetworkMapper: BAMMainNetworkMapper,
    ): ActivityDetailsRepository =
        ActivityDetailsRepositoryImpl(
            progressService,
            activityDetailsMapper,
            weeklyProgressMapper,
            wearableDataSource,
            sharedPreferenceManager,
            input,
            weeklyActivityTimeLineMapper,
            userActivityDao,
            gson,
            sharingImageFile,
            bamMainNetworkMapper
        )

    /**
     * Binds the interface to its Impl, backed by the singleton activity-details repository.
     */
    @Singleton
    @Provides
    fun provideProgressModuleUseCase(activityDetailsRepository: ActivityDetailsRepository): ProgressModuleUseCase =
        ProgressModuleUseCaseImpl(
            activityDetailsRepository
        )

    /**
     * Unscoped, so each injection site gets its own mapper instance; the same holds for the other
     * mapper providers below.
     */
    @Provides
    fun providesActivityDetailsMapper() = ActivityDetailsMapper()

    @Provides
    fun providesWeeklyProgressMapper() = WeeklyProgressMapper()

    @Provides
    fun providesWeeklyProgressUIMapper() = WeeklyProgressUIMapper()

    @Provides
    fun providesWeeklyProgressScoreCardMapper() = WeeklyProgressScoreCardMapper()

    /**
     * The commonUtils argument resolves through providesCommonUtils to the CommonUtilsKotlin
     * object.
     */
    @Provides
    fun providesTrackerMapper(
        commonUtils: CommonUtilsInterface,
        sharedPreferenceManager: SharedPreferenceManager
    ) = TrackerMapper(commonUtils, sharedPreferenceManager)

    @Provides
    fun providesTimeLineViewTracker(commonUtils: CommonUtilsInterface): TimeLineViewTracker =
        TimeLineViewTrackerImpl(commonUtils)

    @Provides
    fun providesActivityCardmapper(resourceManagerInterface: ResourceManagerInterface) =
        ActivityCardmapper(resourceManagerInterface)

    /**
     * CommonUtilsKotlin is used as a value without a constructor call, so it is an object and
     * every injection gets that same instance even though the provider is unscoped.
     */
    @Provides
    fun providesCommonUtils(): CommonUtilsInterface = CommonUtilsKotlin

    /**
     * Same pattern: AppConfig is an object, so all consumers share one instance.
     */
    @Provides
    fun provideAppConfig(): AppConfig = AppConfig

    /**
     * Unscoped; the singleton repository keeps whichever instance it was given when it was
     * created.
     */
    @Provides
    fun provideConnectedWearableDataSource(manager: SharedPreferenceManager): ConnectedWearableDataSource =
        ConnectedWearableDataSourceImpl(
            manager
        )


    //Network Call Method

    @Provides
    @Singleton
    fun provideRetrofit(
        settings: AppSettings, clientBuilder: OkHttpClient.Builder
    ): Retrofit {
        // The base URL is read from settings once, when this singleton is first built, so later
        // setting changes do not reach this Retrofit. Retrofit requires that URL to end in a slash
        // or build throws. The RxJava2 adapter subscribes calls on the io scheduler by default,
        // and the Sandwich factory serves coroutine response types. Converter factories are
        // consulted in registration order, and the first one serializes nulls and parses
        // leniently.
        return Retrofit.Builder()
            .baseUrl(settings.getSetting())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .addCallAdapterFactory(CoroutinesResponseCallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().serializeNulls().setLenient().create()
                )
            )
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().setLenient().create()
                )
            )
            .client(clientBuilder.build())
            .build()
    }

    /**
     * Receives the application context rather than an activity context, so the created object does
     * not hold on to a screen.
     */
    @Provides
    fun provideSharingImageFile(@ApplicationContext appContext: Context): SharingImageFile {
        return SharingImageFileImpl(appContext)
    }

    /**
     * Singleton so only one Room instance opens the "RssReader" database file. No migrations are
     * added to the builder, so Room's default behaviour applies when the schema version changes.
     */
    @Provides
    @Singleton
    fun provideAppDataBase(@ApplicationContext appContext: Context): AppDataBase =
        Room.databaseBuilder(
            appContext, AppDataBase::class.java, "RssReader"
        ).build()

    /**
     * The DAO comes from the singleton database, so both repositories and the delete use case work
     * on the same tables.
     */
    @Provides
    fun provideUserActivityDao(appDataBase: AppDataBase): UserActivityDao =
        appDataBase.getUserActivityDao()

    /**
     * Shares the UserActivityDao and the singleton Gson with ActivityDetailsRepositoryImpl.
     */
    @Singleton
    @Provides
    fun provideBAMRepository(
        bamService: BAMService,
        converter: BAMConverter,
        userActivityDao: UserActivityDao,
        gson: Gson,
    ): BAMRepository {
        return BAMRepositoryImpl(bamService, converter, userActivityDao, gson)
    }

    /**
     * Built from the same Retrofit, so BAM calls use the same base URL, HTTP client and adapters
     * as NewProgressService.
     */
    @Singleton
    @Provides
    fun provideBAMService(retrofit: Retrofit): BAMService =
        retrofit.create(BAMService::class.java)

    @Provides
    fun provideBAMConverter() = BAMConverter()

    /**
     * A default Gson that does not serialize nulls. It is separate from the lenient instances
     * built inside provideRetrofit and is the one the repositories receive.
     */
    @Singleton
    @Provides
    fun provideGson(): Gson = Gson()

    /**
     * Unscoped; each injection creates a new use case over the shared DAO.
     */
    @Provides
    fun provideDeleteUserActivityCachingDataUseCase(
        dao: UserActivityDao,
    ): DeleteUserActivityCachingDataUseCase {
        return DeleteUserActivityCachingDataUseCase(dao)
    }

    /**
     * Holds the same singleton ActivityDetailsRepository used by ProgressModuleUseCaseImpl.
     */
    @Singleton
    @Provides
    fun provideGetProgressDetailsUseCase(
        activityDetailsRepository: ActivityDetailsRepository,
    ): GetProgressDetailsUseCase {
        return GetProgressDetailsUseCase(
            activityDetailsRepository
        )
    }
}

/*
 * Declares application-wide bindings for settings, localization, resources, preferences, user data
 * and analytics, each created once in the singleton component. Dagger resolves their dependencies
 * regardless of declaration order: the application context yields FirebaseAnalytics and Resources,
 * preferences feed the user data manager, and analytics plus user data feed both the Firebase
 * tracker and the BI tracker factory, which in turn backs the tracker manager.
 */
package de.rennetra.dalnevia.presentation.di

import android.content.Context
import android.content.res.Resources

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.rennetra.common.localize.Localize
import de.rennetra.common.settings.AppSettings
import de.rennetra.dalnevia.analytics.BITrackerFactory
import de.rennetra.dalnevia.analytics.BITrackerFactoryInterface
import de.rennetra.dalnevia.analytics.FirebaseTracker
import de.rennetra.dalnevia.analytics.TrackerManager
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.presentation.localize.LocalizeImpl
import de.rennetra.dalnevia.presentation.settings.AppSettingsImpl
import de.rennetra.dalnevia.profile.UserDataManager
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.ResourceManager
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object CommonModule {

    @Provides
    @Singleton
    fun provideAppSettings(): AppSettings = AppSettingsImpl()

    /**
     * Uses the application context, so the analytics instance is not bound to any activity's
     * lifetime.
     */
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Receives the same singleton FirebaseAnalytics and UserDataManagerInterface as
     * provideBITrackerFactory, so both trackers share one analytics instance and one user data
     * manager.
     */
    @Provides
    @Singleton
    fun provideFirebaseTracker(analytics: FirebaseAnalytics, userDataManager: UserDataManagerInterface): FirebaseTracker =
        FirebaseTracker(analytics, userDataManager)

    @Provides
    @Singleton
    fun provideLocalize(resources: Resources): Localize = LocalizeImpl(resources)

    @Provides
    @Singleton
    fun provideResourceManager(@ApplicationContext context: Context): ResourceManagerInterface = ResourceManager(context)

    @Provides
    @Singleton
    fun provideResources(@ApplicationContext context: Context): Resources = context.resources

    /**
     * SharedPreferenceManagerImpl is named as a value rather than constructed, so every consumer
     * gets that same existing instance.
     */
    @Provides
    @Singleton
    fun provideSharedPreferenceManager(): SharedPreferenceManager = SharedPreferenceManagerImpl

    @Provides
    @Singleton
    fun provideBITrackerFactory(analytics: FirebaseAnalytics, userDataManager: UserDataManagerInterface): BITrackerFactoryInterface =
        BITrackerFactory(analytics, userDataManager)

    @Provides
    @Singleton
    fun provideTrackerManager(trackerFactory: BITrackerFactoryInterface): TrackerManagerInterface =
        TrackerManager(trackerFactory)

    /**
     * Bound to its interface, which the trackers here and the network authenticator and
     * interceptor consume.
     */
    @Provides
    @Singleton
    fun provideUserDataManager(sharedPreferenceManager: SharedPreferenceManager): UserDataManagerInterface =
        UserDataManager(sharedPreferenceManager)
}

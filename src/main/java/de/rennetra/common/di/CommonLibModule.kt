/*
 * Hilt provides each common-library service once per application and builds it on first request.
 * The two AppPreferences bindings differ only by their qualifier annotations, so an injection
 * point must carry the matching qualifier to receive one of these instances.
 */
package de.rennetra.common.di

import android.app.Application
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.rennetra.common.file.FileManager
import de.rennetra.common.file.FileManagerImpl
import de.rennetra.common.keystore.KeystoreWrapper
import de.rennetra.common.keystore.KeystoreWrapperImpl
import de.rennetra.common.preferences.AppPreferences
import de.rennetra.common.preferences.AppPreferencesImpl
import de.rennetra.common.remoteconfig.RemoteConfigInterface
import de.rennetra.common.remoteconfig.RemoteConfigWrapper
import javax.inject.Singleton

/** Provides the common library's services; the generated factories call through INSTANCE. */
@Module
@InstallIn(SingletonComponent::class)
object CommonLibModule {
    @Provides
    @Singleton
    fun providesKeystoreWrapper(): KeystoreWrapper = KeystoreWrapperImpl()

    /**
     * The Boolean and String bindings each build their own AppPreferencesImpl, so they are two
     * separate singletons. Both cast the application context to Application, which an app's
     * application context is.
     */
    @Provides
    @Singleton
    @BooleanValuePreferencesQualifier
    fun providesAppPreferencesBoolean(@ApplicationContext context: Context): AppPreferences<Boolean> =
        AppPreferencesImpl(context.applicationContext as Application)

    @Provides
    @Singleton
    @StringValuePreferencesQualifier
    fun providesAppPreferencesString(@ApplicationContext context: Context): AppPreferences<String> =
        AppPreferencesImpl(context.applicationContext as Application)

    @Provides
    @Singleton
    fun providesFileManager(@ApplicationContext context: Context): FileManager = FileManagerImpl(context)

    /**
     * FirebaseRemoteConfig.getInstance needs the default FirebaseApp, which DalneviaApp.onCreate
     * initializes.
     */
    @Provides
    @Singleton
    fun providesFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Receives the singleton from the provider above, so the wrapper and any direct user share one
     * FirebaseRemoteConfig.
     */
    @Provides
    @Singleton
    fun providesRemoteConfig(remoteConfig: FirebaseRemoteConfig): RemoteConfigInterface = RemoteConfigWrapper(remoteConfig)
}

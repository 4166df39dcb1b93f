/*
 * Assembles the HTTP stack: a Retrofit AuthenticationService, a token-refresh authenticator and
 * interceptor that both receive that singleton service, and an OkHttpClient.Builder combining them
 * with a logging interceptor. The builder is returned unbuilt, so its consumer must call build and
 * may add settings first.
 */
package de.rennetra.dalnevia.presentation.di

import android.content.Context

import com.google.gson.GsonBuilder
import com.skydoves.sandwich.coroutines.CoroutinesResponseCallAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.rennetra.common.settings.AppSettings
import de.rennetra.dalnevia.analytics.FirebaseTracker
import de.rennetra.dalnevia.network.features.authentication.AuthenticationService
import de.rennetra.dalnevia.network.utils.InterceptorHelper
import de.rennetra.dalnevia.network.utils.InterceptorHelperInterface
import de.rennetra.dalnevia.network.utils.RefreshTokenAuthenticator
import de.rennetra.dalnevia.network.utils.RefreshTokenInterceptor
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object NetworkModule {

    /**
     * The base URL comes from settings.setting, and Retrofit rejects one whose path lacks a
     * trailing slash. No client is set, so Retrofit builds its own default OkHttpClient and this
     * service's calls skip the refresh interceptor and authenticator below.
     */
    @Provides
    @Singleton
    fun provideAuthenticationService(settings: AppSettings): AuthenticationService {
        // Retrofit tries call adapter factories in the order added, so Rx return types go to the
        // first, which subscribes them on the io scheduler, and only types it declines reach the
        // Sandwich factory; serializeNulls makes Gson write null fields as JSON null.
        return Retrofit.Builder()
            .baseUrl(settings.setting)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addCallAdapterFactory(CoroutinesResponseCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .build()
            .create(AuthenticationService::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthenticator(
        helper: InterceptorHelperInterface,
        sharedPreferenceManager: SharedPreferenceManager,
        userDataManager: UserDataManagerInterface,
        firebaseTracker: FirebaseTracker,
        service: AuthenticationService
    ): Authenticator {
        // The service is assigned inside apply, so it is set before Dagger hands the authenticator
        // out; OkHttp consults it on 401 responses.
        return RefreshTokenAuthenticator(
            userDataManager,
            sharedPreferenceManager,
            helper,
            firebaseTracker
        ).apply { this.service = service }
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Level NONE logs nothing, though the interceptor stays in the chain.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    @Provides
    @Singleton
    fun provideRefreshTokenInterceptor(
        helper: InterceptorHelperInterface,
        sharedPreferenceManager: SharedPreferenceManager,
        userDataManager: UserDataManagerInterface,
        firebaseTracker: FirebaseTracker,
        service: AuthenticationService
    ): Interceptor {
        return RefreshTokenInterceptor(
            helper,
            sharedPreferenceManager,
            userDataManager,
            firebaseTracker
        ).apply { this.service = service }
    }

    @Provides
    @Singleton
    fun provideInterceptorHelper(@ApplicationContext context: Context): InterceptorHelperInterface {
        return InterceptorHelper(context)
    }

    @Provides
    @Singleton
    fun provideOkHttpClientBuilder(
        loggingInterceptor: HttpLoggingInterceptor,
        authenticator: Authenticator,
        interceptor: Interceptor
    ): OkHttpClient.Builder {
        // Application interceptors run in the order added, so logging sees each request before the
        // refresh interceptor; connect and read wait up to one minute, other timeouts keep OkHttp
        // defaults.
        return OkHttpClient.Builder().apply {
            readTimeout(1, TimeUnit.MINUTES)
            connectTimeout(1, TimeUnit.MINUTES)
            addInterceptor(loggingInterceptor)
            addInterceptor(interceptor)
            authenticator(authenticator)
        }
    }

}

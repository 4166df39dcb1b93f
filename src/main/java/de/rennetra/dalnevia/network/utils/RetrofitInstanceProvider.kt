/*
 * Builds Retrofit clients that share one base URL, a Gson converter that writes null fields, and
 * RxJava2 and coroutine call adapters, over an OkHttp builder with one-minute read and write
 * timeouts and certificate pinning. Token refresh components passed to the constructor get an
 * AuthenticationService from a separate client that only pins certificates. They are then added to
 * the shared OkHttp builder. getRetrofitInstance adds them before building, while
 * getSandboxInstance uses whatever the shared builder holds at that moment.
 */
package de.rennetra.dalnevia.network.utils

import android.content.Context

import com.google.gson.GsonBuilder
import com.skydoves.sandwich.coroutines.CoroutinesResponseCallAdapterFactory

import de.rennetra.dalnevia.network.features.authentication.AuthenticationService
import de.rennetra.dalnevia.presentation.settings.AppSettingsImpl

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitInstanceProvider {
    /**
     * Level NONE keeps the interceptor in the chain but logs nothing.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
    private val baseRetrofitBuilder by lazy {
        Retrofit.Builder()
            .baseUrl(AppSettingsImpl.baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addCallAdapterFactory(CoroutinesResponseCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
    }

    /**
     * Its client has only the pinner and not the refresh interceptor or authenticator, so token
     * refresh calls made through it do not pass back through those components.
     */
    private val baseRetrofitInstance by lazy {
        baseRetrofitBuilder.build().newBuilder()
            .client(OkHttpClient.Builder().certificatePinner(certificatePinner).build())
            .build()
    }
    private lateinit var retrofit: Retrofit
    /**
     * Shared and mutable: every instance built later takes its client from this builder, including
     * anything setupRefreshToken adds.
     */
    private val okHttpBuilder = OkHttpClient.Builder()
        .readTimeout(1, TimeUnit.MINUTES)
        .writeTimeout(1, TimeUnit.MINUTES)
        .addInterceptor(loggingInterceptor)
        .certificatePinner(certificatePinner)
    private var context: Context? = null

    constructor(context: Context?) {
        this.context = context
    }

    constructor(context: Context?, interceptor: RefreshTokenInterceptor, authenticator: RefreshTokenAuthenticator) {
        this.context = context
        this.refreshTokenInterceptor = interceptor
        this.refreshTokenAuthenticator = authenticator
    }

    private fun enableCache() {
        context?.let {
            // The cache holds 10 * 1024 * 1024 = 10,485,760 bytes in the app cache directory, and
            // nothing is set up when context is null.
            val cache = Cache(it.cacheDir, 10 * 1024 * 1024)
            // Lets responses be cached publicly for one minute
            okHttpBuilder.addNetworkInterceptor { chain ->
                val originalResponse = chain.proceed(chain.request())
                originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=60")
                    .removeHeader("Pragma")
                    .build()
            }.cache(cache)
        }
    }

    private var refreshTokenInterceptor: RefreshTokenInterceptor? = null
    private var refreshTokenAuthenticator: RefreshTokenAuthenticator? = null

    /**
     * The pinner is computed on every read, so each access builds a new CertificatePinner from the
     * pin provider.
     */
    private val certificatePinner: CertificatePinner
        get() {
            return SSLCertificatePinnerImpl(SSLPinProviderImpl()).pinner
        }

    /**
     * Does nothing when context is null, or when the one-argument constructor left both refresh
     * components null.
     */
    private fun setupRefreshToken() {
        context?.let {
            refreshTokenInterceptor?.let {
                it.service = baseRetrofitInstance.create(AuthenticationService::class.java)
                okHttpBuilder.addInterceptor(it)
            }
            refreshTokenAuthenticator?.let {
                it.service = baseRetrofitInstance.create(AuthenticationService::class.java)
                okHttpBuilder.authenticator(it)
            }
        }
    }

    fun getRetrofitInstance(
        refereshToken: Boolean = true,
        cache: Boolean = true
    ): Retrofit {
        if (refereshToken) setupRefreshToken()
        // The client is set on the shared lazy builder, so later builds from that builder also get
        // this client.
        retrofit = baseRetrofitBuilder.client(okHttpBuilder.build()).build()
        return retrofit
    }

    /**
     * This uses the same shared client settings and base URL setting as getRetrofitInstance.
     */
    fun getSandboxInstance(): Retrofit {
        // This does not call setupRefreshToken, so the refresh components are present only if an
        // earlier getRetrofitInstance call on this provider added them.
        retrofit = Retrofit.Builder()
            .baseUrl(AppSettingsImpl.baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addCallAdapterFactory(CoroutinesResponseCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .client(okHttpBuilder.build())
            .build()
        return retrofit
    }
}

package com.dalnevia.coaches.networking

import com.google.gson.GsonBuilder
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.networking.adapter.GsonDateAdapter
import com.dalnevia.coaches.ui.MainCoachesActivity
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Configured singleton for [Retrofit].
 */
object ApiClient {
    /**
     * Built once on first access, so the base URL, client and converter are fixed at that moment;
     * later changes to them do not reach this instance.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(MainCoachesActivity.apiUrl)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    /**
     * Builds a configured [OkHttpClient] that adds the auth, content, language and timezone headers.
     */
    private val okHttpClient: OkHttpClient
        get() {
            // Read once per client build, so every request from this client reports the timezone
            // that was current when the client was built.
            val timezoneId = Calendar.getInstance().timeZone.id
            return OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor { chain: Interceptor.Chain ->
                    val originalRequest = chain.request()
                    // header() replaces any value the service method set for these names rather
                    // than adding a second one.
                    val newRequest = originalRequest.newBuilder()
                    // Evaluated on every request, so a token saved after the client was built is
                    // still sent; an empty token still yields the "Bearer " prefix.
                    newRequest.header("Authorization", authHeader)
                    newRequest.header("Content-Type", "application/json")
                    newRequest.header("Accept", "application/json")
                    // Sends only the language code, for example "de" for a German locale, without
                    // the country.
                    newRequest.header("Accept-Language", Locale.getDefault().language)
                    newRequest.header("X-Timezone", timezoneId)
                    chain.proceed(newRequest.build())
                }
                .build()
        }

    /**
     * Builds a [GsonConverterFactory] with the date adapter registered.
     */
    private val gsonConverterFactory: GsonConverterFactory
        get() = GsonConverterFactory.create(
            GsonBuilder()
                .registerTypeAdapter(Date::class.java, GsonDateAdapter())
                .create()
        )

    /**
     * Use this to get the authorization header for HTTP requests
     */
    private val authHeader: String
        get() {
            return "Bearer " + CorePreferences.getAuthToken()
        }

    /**
     * Logging interceptor for API calls; logging is turned off.
     */
    private val loggingInterceptor: HttpLoggingInterceptor
        get() {
            val interceptor = HttpLoggingInterceptor()
            // NONE keeps request and response bodies, including the bearer token, out of the log.
            interceptor.level = HttpLoggingInterceptor.Level.NONE
            return interceptor
        }

    /**
     * Prebuilt and configured instance of [Retrofit], to build retrofit services from
     */
    val retrofitInstance: Retrofit
        get() = retrofit
}

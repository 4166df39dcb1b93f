/*
 * Retrofit endpoint declarations for the coaching backend. They are grouped into sub-interfaces
 * that repositories create separately from the shared Retrofit instance, as AuthRepository does
 * with Auth. Every method is a suspend function that returns the raw Response, leaving status
 * checks and body extraction to handleResponse. A null @Query argument is left out of the URL.
 */
package com.dalnevia.coaches.networking

import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.AreaTag
import com.dalnevia.coaches.data.entity.AuthResponse
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.data.entity.CoachLanguage
import com.dalnevia.coaches.data.entity.CoachesPage
import com.dalnevia.coaches.data.entity.RoomConfig
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.data.entity.body.AuthBody
import com.dalnevia.coaches.data.entity.body.BookingDetailsBody
import com.dalnevia.coaches.data.entity.body.FeedbackBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The coaching API. Paths are relative to the base URL ([com.dalnevia.coaches.ui.MainCoachesActivity.apiUrl]). */
interface ApiService {

    /**
     * Login exchange; the body wraps the api key that AuthRepository.login receives.
     */
    interface Auth {
        @POST("coaching/auth/login")
        suspend fun login(@Body body: AuthBody): Response<AuthResponse>
    }

    interface Coaches {
        /**
         * Both filters are optional: a null language or page is omitted from the query string, so
         * the request carries no such filter.
         */
        @GET("coaching/coaches")
        suspend fun getAllCoaches(@Query("language") languageId: Int?, @Query("page") page: Int?): Response<CoachesPage>

        @GET("coaching/coaches/{id}")
        suspend fun getCoach(@Path("id") coachId: Int): Response<Coach>

        /**
         * The date text is sent exactly as given, with no formatting here; null sends no date
         * parameter.
         */
        @GET("coaching/coaches/{id}/availability")
        suspend fun getCoachAvailability(@Path("id") coachId: Int, @Query("date") date: String?): Response<List<Session>>

        /**
         * Retrofit repeats the areas parameter once per element, e.g. [3, 7] becomes
         * areas=3&areas=7; an empty array sends no areas parameter.
         */
        @GET("coaching/coaches/search")
        suspend fun searchCoaches(@Query("language") languageId: Int?, @Query("areas") ids: IntArray): Response<List<Coach>>
    }

    interface Tags {
        @GET("coaching/areas")
        suspend fun getAllAreas(): Response<List<AreaTag>>

        /**
         * Same path as getAllAreas; the only difference is the required language filter.
         */
        @GET("coaching/areas")
        suspend fun getAreasById(@Query("language") languageId: Int): Response<List<AreaTag>>

        @GET("coaching/languages")
        suspend fun getLanguages(): Response<List<CoachLanguage>>
    }

    interface Sessions {
        /**
         * Books the session with id sessionId; the response body is the Appointment created by the
         * booking.
         */
        @POST("coaching/sessions/{id}/book")
        suspend fun bookSession(@Path("id") sessionId: Int, @Body body: BookingDetailsBody): Response<Appointment>

        @POST("coaching/appointments/{id}/cancel")
        suspend fun cancelAppointment(@Path("id") id: Int): Response<Appointment>

        @GET("coaching/appointments/{id}")
        suspend fun getAppointment(@Path("id") id: Int): Response<Appointment>

        @GET("coaching/appointments/{id}/room")
        suspend fun getAppointmentRoomConfig(@Path("id") id: Int): Response<RoomConfig>

        /**
         * The scope filter is fixed inside the relative URL, so these two calls take no parameters
         * and Retrofit keeps the literal query.
         */
        @GET("coaching/appointments?scope=past")
        suspend fun getPastAppointments(): Response<List<Appointment>>

        @GET("coaching/appointments?scope=upcoming")
        suspend fun getUpcomingAppointments(): Response<List<Appointment>>

        /**
         * Response<Unit> carries no usable body, so callers can act only on the status.
         */
        @POST("coaching/appointments/{id}/feedback/call")
        suspend fun sendCallFeedback(@Path("id") id: Int, @Body body: FeedbackBody): Response<Unit>

        @POST("coaching/appointments/{id}/feedback/coach")
        suspend fun sendCoachFeedback(@Path("id") id: Int, @Body body: FeedbackBody): Response<Unit>
    }
}

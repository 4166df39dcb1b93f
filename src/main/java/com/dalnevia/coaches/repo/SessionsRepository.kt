/*
 * Each function runs its Retrofit call inside safeApiCall and passes the Response to
 * handleResponse, with a lambda that builds ApiResult.Success from the body or from Unit. The
 * functions are suspend, so callers must run them in a coroutine. The only state the object keeps
 * is the lazily built service, which every call shares.
 */
package com.dalnevia.coaches.repo

import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.RoomConfig
import com.dalnevia.coaches.data.entity.body.BookingDetailsBody
import com.dalnevia.coaches.data.entity.body.FeedbackBody
import com.dalnevia.coaches.networking.ApiClient
import com.dalnevia.coaches.networking.ApiResult
import com.dalnevia.coaches.networking.ApiService
import com.dalnevia.coaches.networking.safeApiCall
import com.dalnevia.coaches.networking.handleResponse

object SessionsRepository {
    /**
     * The lazy delegate creates the service on first use, so ApiClient.retrofitInstance is read
     * only when a call is first made. The default lazy mode is synchronized, so concurrent first
     * calls still get one service instance.
     */
    private val sessionsApi by lazy { ApiClient.retrofitInstance.create(ApiService.Sessions::class.java) }

    suspend fun bookSession(id: Int, body: BookingDetailsBody): ApiResult<Appointment> {
        return safeApiCall {
            val response = sessionsApi.bookSession(id, body)
            response.handleResponse {
                // The !! throws when the success branch sees a null body, such as an empty 2xx
                // response; whether safeApiCall turns that into an error result depends on safeApiCall.
                ApiResult.Success(response.body()!!)
            }
        }
    }
    suspend fun cancelAppointment(id: Int): ApiResult<Appointment> {
        return safeApiCall {
            val response = sessionsApi.cancelAppointment(id)
            response.handleResponse {
                ApiResult.Success(response.body()!!)
            }
        }
    }
    suspend fun getAppointment(id: Int): ApiResult<Appointment> {
        return safeApiCall {
            val response = sessionsApi.getAppointment(id)
            response.handleResponse {
                ApiResult.Success(response.body()!!)
            }
        }
    }

    suspend fun getAppointmentRoomConfig(id: Int): ApiResult<RoomConfig> {
        return safeApiCall {
            val response = sessionsApi.getAppointmentRoomConfig(id)
            response.handleResponse {
                ApiResult.Success(response.body()!!)
            }
        }
    }

    /**
     * The list is returned as the service decoded it; an empty list is still a Success, unlike a
     * null body.
     */
    suspend fun getPastAppointments(): ApiResult<List<Appointment>> {
        return safeApiCall {
            val response = sessionsApi.getPastAppointments()
            response.handleResponse {
                ApiResult.Success(response.body()!!)
            }
        }
    }

    suspend fun getUpcomingAppointments(): ApiResult<List<Appointment>> {
        return safeApiCall {
            val response = sessionsApi.getUpcomingAppointments()
            response.handleResponse {
                ApiResult.Success(response.body()!!)
            }
        }
    }
    /**
     * This success lambda never reads the body, so an empty 2xx reply gives
     * ApiResult.Success(Unit) and cannot fail on a null body.
     */
    suspend fun sendCallFeedback(id: Int,body: FeedbackBody): ApiResult<Unit> {
        return safeApiCall {
            val response = sessionsApi.sendCallFeedback(id,body)
            response.handleResponse {
                ApiResult.Success(Unit)
            }
        }
    }
    /**
     * The result handling matches sendCallFeedback; only the service method differs, so a change
     * to one usually belongs in both.
     */
    suspend fun sendCoachFeedback(id: Int,body: FeedbackBody): ApiResult<Unit> {
        return safeApiCall {
            val response = sessionsApi.sendCoachFeedback(id,body)
            response.handleResponse {
                ApiResult.Success(Unit)
            }
        }
    }
}

/*
 * Request body that Gson serializes as a single api_key field.
 */
package com.dalnevia.coaches.data.entity.body

import com.google.gson.annotations.SerializedName

data class AuthBody(

    @SerializedName("api_key")
    val apiKey: String

)

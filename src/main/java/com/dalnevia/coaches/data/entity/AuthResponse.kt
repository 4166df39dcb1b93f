/*
 * Pairs an AuthData with its Token, from JSON keys data and token.
 */
package com.dalnevia.coaches.data.entity

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("data")
    val data: AuthData,
    @SerializedName("token")
    val token: Token
)

/*
 * Holds an id with a nullable email and full name, read from JSON.
 */
package com.dalnevia.coaches.data.entity

import com.google.gson.annotations.SerializedName

data class AuthData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("email")
    val email: String?,
    @SerializedName("full_name")
    val fullName: String?
)

package com.dalnevia.coaches.data.entity

import com.google.gson.annotations.SerializedName

/** The coaching API's own access token, sent as the bearer of later calls. */
data class Token(@SerializedName("access_token") val accessToken: String)

/*
 * Tracks a session slot's state; Gson maps it to and from "free" or "accepted".
 */
package com.dalnevia.coaches.data.entity;

import com.google.gson.annotations.SerializedName;

public enum SessionStatus {
    @SerializedName("free")
    FREE,

    @SerializedName("accepted")
    ACCEPTED
}

/*
 * Lists the outcomes an appointment can have; Gson reads and writes each constant as the lowercase
 * string in its annotation.
 */
package com.dalnevia.coaches.data.entity;

import com.google.gson.annotations.SerializedName;

public enum AppointmentStatus {
    @SerializedName("accepted")
    ACCEPTED,

    @SerializedName("declined")
    DECLINED,

    @SerializedName("canceled_by_client")
    CANCELED_BY_CLIENT,

    @SerializedName("canceled_by_coach")
    CANCELED_BY_COACH,

}

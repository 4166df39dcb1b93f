/*
 * Parcelable link target whose fields may all be null; isFrom is mutable and defaults to
 * DeeplinkFrom.NONE.
 */
package de.rennetra.dalnevia.rewards.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LinkDetail(
        val type       : String?,
        val absoluteUrl: String?,
        val goTo      : String?,
        val id         : String?,
        val teamID     : String?,
        var isFrom     : DeeplinkFrom? = DeeplinkFrom.NONE,
): Parcelable

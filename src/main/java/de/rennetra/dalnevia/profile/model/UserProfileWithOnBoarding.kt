/*
 * Parcelable bundle of an answered flag, an optional UserImage and a list of profile rows.
 */
package de.rennetra.dalnevia.profile.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserProfileWithOnBoarding(
    var hasUserAnswered: Boolean,
    var userImageData: UserImage?,
    var list: List<ProfileRowInterface>
) : Parcelable

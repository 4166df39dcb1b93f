/*
 * A Parcelable holder of the personal details used during onboarding, where every field is
 * nullable and mutable.
 */
package de.rennetra.dalnevia.profile.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PersonalInfo(
    var birthYear: Int?,
    var gender: Gender?,
    var height: Int?,
    var weight: Int?,
    var nickname: String?,
    var useNickname: Boolean?,
    var avatar: String?
) : Parcelable

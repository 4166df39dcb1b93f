/*
 * Parcelable, mutable holder for a nullable avatar image URL and nickname.
 */
package de.rennetra.dalnevia.profile.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserImage(var avatarImageURl: String?, var nickName: String?): Parcelable

/*
 * Profile fields, all nullable, bundled as a Parcelable so they can pass between Android
 * components.
 */
package de.rennetra.dalnevia.network.features.profile.model

import android.os.Parcelable
import de.rennetra.dalnevia.profile.model.Gender
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfileData(
    val nickname   :String?,
    var gender     :String?,
    var genderEnum :Gender?,
    val birthYear  :Int?,
    var height     :String?,
    var weight     :String?,
    val avatarUrl  :String?,
    val imageId    :String?
) : Parcelable

/*
 * Profile row holding a nullable ProfileData value; its title is also passed to the ProfileRow
 * constructor.
 */
package de.rennetra.dalnevia.profile.model

import de.rennetra.dalnevia.network.features.profile.model.ProfileData
import kotlinx.android.parcel.Parcelize

@Parcelize
class UserProfileData(
    var value: ProfileData?,
    var profileTitle: Title?
) : ProfileRow(profileTitle)

/*
 * Profile fields returned after an update, including the avatar URL; all nullable.
 */
package de.rennetra.dalnevia.network.features.profile.model

data class UpdateProfileResponseData(
    val birthYear: Int?,
    val gender: String?,
    val height: Int?,
    val weight: Int?,
    val nickname: String?,
    val useNickname: Boolean?,
    val avatarUrl: String?,
)

/*
 * Profile fields sent in an update request; every field is nullable and mutable.
 */
package de.rennetra.dalnevia.network.features.profile.model

data class UpdateProfileRequestData(
    var birthYear: Int?,
    var height: Int?,
    var weight: Int?,
    var gender: String?,
    var nickname: String?,
    var imageId: String?,
    var useNickname: Boolean?,
)

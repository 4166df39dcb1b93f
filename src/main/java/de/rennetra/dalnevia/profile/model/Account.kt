/*
 * Mutable record of a user's profile and login details; reVerifiedEmail defaults to true when
 * omitted.
 */
package de.rennetra.dalnevia.profile.model

data class Account(
    var userName: String,
    var nickName: String,
    var email: String?,
    var loginType: LoginType,
    var companyId: Int,
    var companyName: String?,
    var country: String?,
    var platform: String,
    var reVerifiedEmail: Boolean? = true
)

/*
 * Mutable account details; email, company name, country and reVerifiedEmail may be null.
 */
package de.rennetra.dalnevia.network.features.profile.model

data class AccountResponse(
    var userName: String,
    var nickName: String,
    var email: String?,
    var loginType: String,
    var companyId: Int,
    var companyName: String?,
    var country: String?,
    var platform: String,
    var reVerifiedEmail: Boolean? = true

)

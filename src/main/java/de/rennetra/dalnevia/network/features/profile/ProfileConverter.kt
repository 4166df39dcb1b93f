/*
 * Maps between the profile network models and the app's domain models: backend responses become
 * PersonalInfo and User, and loose parameters become request bodies. The functions keep no state,
 * and ProfileInteractor calls them to build requests and map responses inside its Rx chains.
 */
package de.rennetra.dalnevia.network.features.profile

import de.rennetra.dalnevia.network.features.profile.model.AccountResponse
import de.rennetra.dalnevia.network.features.profile.model.UpdateProfileRequestData
import de.rennetra.dalnevia.network.features.profile.model.UpdateProfileResponseData
import de.rennetra.dalnevia.network.features.profile.model.UserDataRequestData
import de.rennetra.dalnevia.network.features.profile.model.UserDetailsResponseData
import de.rennetra.dalnevia.profile.model.Account
import de.rennetra.dalnevia.profile.model.AuthToken
import de.rennetra.dalnevia.profile.model.Gender
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.profile.model.PersonalInfo
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.signup.model.OptInsRequestData

import java.util.Locale

object ProfileConverter {

    // Unknown login types from the backend fall back to ANONYMOUS.
    private fun getLoginType(response: AccountResponse) = try {
        // The backend string is uppercased with Locale.ROOT and looked up by exact enum name, so
        // "abc" is tried as "ABC"; valueOf throws IllegalArgumentException when no constant
        // matches, which the catch below turns into the fallback.
        LoginType.valueOf(
            response.loginType.uppercase(Locale.ROOT) ?: LoginType.ANONYMOUS.name
        )
    } catch (e: IllegalArgumentException) {
        LoginType.ANONYMOUS
    }

    /**
     * Wraps the opt-ins string and the flag unchanged into one request body.
     */
    fun convertDataToOptInsRequestData(
        userOptIns: String,
        optIn: Boolean
    ) = OptInsRequestData(userOptIns, optIn)

    fun convertEmailToUserDataRequestData(
        email: String
    ) = UserDataRequestData(email)

    /**
     * Gender matching is exact and case-sensitive: only "male" and "female" map to an enum, so
     * "Male", "" or null give a null gender. The other fields are copied positionally.
     */
    fun convertResponseToPersonalInfo(data: UpdateProfileResponseData) = PersonalInfo(
        data.birthYear,
        if (data.gender == "male") Gender.MALE
        else if (data.gender == "female") Gender.FEMALE
        else null,
        data.height,
        data.weight,
        data.nickname,
        data.useNickname,
        data.avatarUrl
    )

    /**
     * Null account strings become empty strings and a missing reVerifiedEmail becomes true. The
     * token comes from the caller, not from the response.
     */
    fun convertResponseToUser(data: UserDetailsResponseData, token: AuthToken?) = User(
        id = data.id,
        account = Account(
            data.account.userName ?: "",
            data.account.nickName ?: "",
            data.account.email ?: "",
            getLoginType(data.account),
            data.account.companyId,
            data.account.companyName ?: "",
            data.account.country ?: "",
            data.account.platform ?: "",
            data.account.reVerifiedEmail ?: true
        ),
        activationCode = data.activationCode,
        authToken = token,
        profile = data.profile,
        marketingId = data.marketingId,
        isUserDeleted = data.isUserDeleted
    )

    /**
     * A gender of MALE is sent as "male", the lowercase form that convertResponseToPersonalInfo
     * matches when it reads the profile back; a null gender stays null.
     */
    fun convertToProfileRequestData(
        gender: Gender?,
        birthYear: Int?,
        height: Int?,
        weight: Int?,
        nickname: String?,
        avatarUrl: String?,
        useNickname: Boolean?
    ) = UpdateProfileRequestData(
        birthYear,
        height,
        weight,
        gender?.name?.lowercase(Locale.getDefault()),
        nickname,
        avatarUrl,
        useNickname
    )
}

/*
 * A mutable user profile model whose fields are nullable, whose diet and allergy lists start empty
 * and whose showNickname starts false. The short constructor sets only the display details. The
 * long one delegates to the short one and then sets the account, activation, login and company
 * details.
 */
package de.rennetra.dalnevia.profile.model

import java.util.Date

class Profile {
    var id: String? = null
    var username: String? = null
    var nickname: String? = null
    var email: String? = null
    var avatar: String? = null
    var gender: Gender? = null
    var birthYear: Int? = null
    var weight: Int? = null
    var height: Int? = null
    /**
     * accountType, the activation expiration date, the enrollment date and the activation security
     * code are private and have no accessors here, so only the long constructor sets them.
     */
    private var accountType: AccountType? = null
    /**
     * Neither constructor sets token, so it stays null until it is assigned directly.
     */
    var token: String? = null
    var activationCode: String? = null
    private var activationExpirationDate: Date? = null
    private var enrollmentDate: Date? = null
    var showNickname: Boolean = false
    private var activationSecurityCode: String? = null
    var socialMediaType: SocialMediaType? = null
    var diets: ArrayList<Int> = ArrayList()
    var allergies: ArrayList<Int> = ArrayList()
    var password: String? = null
    var companyId: Int? = null

    constructor(
        id: String?,
        nickname: String?,
        avatar: String?,
        gender: Gender?,
        birthYear: Int?,
        weight: Int?,
        height: Int?,
        showNickname: Boolean
    ) {
        this.id = id
        this.nickname = nickname
        this.avatar = avatar
        this.gender = gender
        this.birthYear = birthYear
        this.weight = weight
        this.height = height
        this.showNickname = showNickname
    }

    /**
     * This constructor delegates to the short one first, so the display fields are set there
     * before the account fields below.
     */
    constructor(
        id: String?,
        username: String,
        nickname: String?,
        email: String?,
        avatar: String?,
        gender: Gender?,
        birthYear: Int?,
        weight: Int?,
        height: Int?,
        accountType: AccountType,
        activationCode: String?,
        activationExpirationDate: Date?,
        enrollmentDate: Date?,
        showNickname: Boolean,
        activationSecurityCode: String?,
        socialMediaType: SocialMediaType,
        diets: ArrayList<Int>,
        allergies: ArrayList<Int>,
        password: String?,
        companyId: Int?
    ) : this(id, nickname, avatar, gender, birthYear, weight, height, showNickname) {
        this.id = id
        this.username = username
        this.email = email
        this.accountType = accountType
        this.activationCode = activationCode
        this.activationExpirationDate = activationExpirationDate
        this.enrollmentDate = enrollmentDate
        this.activationSecurityCode = activationSecurityCode
        this.socialMediaType = socialMediaType
        // The passed lists are stored by reference, so later changes the caller makes to them show
        // up in this profile.
        this.diets = diets
        this.allergies = allergies
        this.password = password
        this.companyId = companyId
    }
}

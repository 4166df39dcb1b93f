package de.rennetra.dalnevia.login.model

import android.os.Parcelable

import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.signup.model.SecurityQuestion

import kotlinx.android.parcel.Parcelize

/**
 * A model for user recover fragment details
 *
 * @property type the type of login authentication.
 * @property questions the security questions.
 * @property email the email to reset the password.
 * @property activationCode the activation code.
 * @constructor Create a recover status.
 */
@Parcelize
data class RecoverStatus(
    val type: LoginType,
    val questions: List<SecurityQuestion>?,
    val email: String?,
    var activationCode: String?
) : Parcelable

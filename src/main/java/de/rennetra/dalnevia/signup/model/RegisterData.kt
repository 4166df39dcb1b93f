/*
 * A mutable Parcelable record of sign-up input, with checks per login type for whether the fields
 * needed to register are set.
 */
package de.rennetra.dalnevia.signup.model

import android.os.Parcelable
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.profile.model.PlatFormType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RegisterData(var activationCode: String?=null,
                        var type: LoginType= LoginType.EMAIL,
                        var username: String? = null, var password: String? = null,
                        var email: String? = null, var token: String? = null,
                        var questions: HashMap<Int, SecurityQuestion> = HashMap(),
                        var platformType: PlatFormType=PlatFormType.CSS,
                        var newsletterOptIn: Boolean? = null,
                        var termsAccepted: Boolean? = null,
                        var cookieTrackingOptIn: Boolean? = null,
                        var crashTrackingOptIn: Boolean? = null,
                        var healthDataTrackingOptIn: Boolean? = null) : Parcelable {
    fun isDataComplete(): Boolean {
        return when (type) {
            // Exactly three question entries are required, so two or four fail.
            LoginType.ANONYMOUS -> username != null && password != null && (questions.size == 3)
            // EMAIL never needs a username here, so the check below treats it identically.
            LoginType.EMAIL -> password != null && email != null
            LoginType.GOOGLE -> username != null && token != null
            LoginType.FACEBOOK -> username != null && token != null
            LoginType.APPLE -> username != null && token != null
        }
    }
}

/**
 * Applies the same checks as isDataComplete minus every username requirement: a GOOGLE record with
 * a token but no username passes here yet fails isDataComplete.
 */
fun RegisterData.isDataCompletedWithoutUsername(): Boolean = when (type) {
    LoginType.ANONYMOUS -> password != null && questions.size == 3
    LoginType.EMAIL -> password != null && email != null
    LoginType.GOOGLE, LoginType.FACEBOOK, LoginType.APPLE -> token != null
}

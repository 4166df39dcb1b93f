package de.rennetra.dalnevia.network.features.authentication

import de.rennetra.dalnevia.network.features.auth.model.AnswerSecurityQuestionsRequestData
import de.rennetra.dalnevia.network.features.auth.model.EmailResendRequest
import de.rennetra.dalnevia.network.features.auth.model.EmailVerifiedResponse
import de.rennetra.dalnevia.network.features.auth.model.PasswordRecoveryByEmailRequest
import de.rennetra.dalnevia.network.features.auth.model.RecoverStatusResponseData
import de.rennetra.dalnevia.network.features.auth.model.RegisterRequestData
import de.rennetra.dalnevia.network.features.auth.model.ResetPassAnonymousRequestData
import de.rennetra.dalnevia.network.features.auth.model.ResetPassEmailRequestData
import de.rennetra.dalnevia.network.features.auth.model.SecurityQuestionsResponseData
import de.rennetra.dalnevia.network.features.auth.model.SocialTokenRequestData
import de.rennetra.dalnevia.network.features.auth.model.ValidateActivationCodeRequestData
import de.rennetra.dalnevia.network.features.auth.model.ValidateEmailRequestData
import de.rennetra.dalnevia.network.features.auth.model.ValidatePasswordRequestData
import de.rennetra.dalnevia.network.features.auth.model.ValidateUserNameRequestData
import de.rennetra.dalnevia.network.features.authentication.model.OAuthTokensResponse
import de.rennetra.dalnevia.network.features.authentication.model.UserIdToken
import de.rennetra.dalnevia.profile.model.ActivationCode
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import de.rennetra.dalnevia.network.features.auth.model.OAuthTokensResponse as AuthTokensResponse

/**
 * Login, registration, token refresh, activation code and password recovery. The paths are the ones
 * the backend stand-in (stubs/server/Auth.java) serves; the token interceptor sends no bearer to the
 * login and registration ones.
 */
interface AuthenticationService {
    @FormUrlEncoded
    @POST("login/user")
    fun login(@Field("username") username: String, @Field("password") password: String): Observable<AuthTokensResponse>

    @FormUrlEncoded
    @POST("login/user")
    fun loginCall(@Field("email") email: String, @Field("password") password: String): Call<OAuthTokensResponse>

    @FormUrlEncoded
    @POST("auth/social")
    fun socialLogin(@Field("provider") provider: String, @Field("token") token: String): Observable<AuthTokensResponse>

    @FormUrlEncoded
    @POST("auth/social")
    fun socialLoginCall(@Field("provider") provider: String, @Field("token") socialToken: String): Call<OAuthTokensResponse>

    @FormUrlEncoded
    @POST("auth/token")
    fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Header("User-Agent") userAgent: String,
        @Header("X-Client-Version") clientVersion: String,
        @Header("X-User-Locale") locale: String
    ): Call<OAuthTokensResponse>

    @POST("v3/register")
    fun register(@Body body: RegisterRequestData): Observable<AuthTokensResponse>

    @POST("register/user/available")
    fun validateEmail(@Body body: ValidateEmailRequestData): Completable

    @POST("register/user/password")
    fun validatePassword(@Body body: ValidatePasswordRequestData): Completable

    @POST("register/user/available/username")
    fun validateUsername(@Body body: ValidateUserNameRequestData): Completable

    @POST("auth/social/validate")
    fun validateSocialToken(@Body body: SocialTokenRequestData): Completable

    @POST("validation/activation-code")
    fun validateActivationCode(@Body body: ValidateActivationCodeRequestData): Completable

    @GET("register/user/security-questions")
    fun getSecurityQuestions(): Observable<SecurityQuestionsResponseData>

    @POST("user/password/recover/v2/questions")
    fun answerSecurityQuestions(@Body body: AnswerSecurityQuestionsRequestData): Completable

    @POST("user/password/recover/v2/email")
    fun getRecoveryPasswordByEmail(@Body body: PasswordRecoveryByEmailRequest): Completable

    @GET("user/password/recover/v2")
    fun getRecoveryStatusForCodeOrEmail(@QueryMap params: Map<String, String>): Observable<RecoverStatusResponseData>

    @POST("user/password/recover/v2/reset-anonymous")
    fun resetPassAnonymous(@Body body: ResetPassAnonymousRequestData): Completable

    @POST("user/password/recover/v2/reset")
    fun resetPassEmail(@Body body: ResetPassEmailRequestData): Completable

    @POST("register/user/email/resend")
    fun resendEmail(@Body body: EmailResendRequest): Completable

    @GET("ehealth/user/email/verified")
    fun verifyEmail(): Observable<EmailVerifiedResponse>

    @POST("auth/logout")
    fun logout(): Completable

    @FormUrlEncoded
    @POST("auth/user-id-token")
    fun validateUserIdToken(@Field("idToken") idToken: String): Observable<OAuthTokensResponse>

    @POST("register/user-id-token")
    fun registerWithUserIdToken(@Body body: UserIdToken): Observable<OAuthTokensResponse>

    @PUT("ehealth/user/terms/accept")
    fun acceptTerms(): Completable

    @FormUrlEncoded
    @POST("ehealth/user/activation-code")
    fun sendActivationCode(@Field("userName") userName: String, @Field("code") code: String): Observable<ActivationCode>
}

/*
 * Wraps the remote authentication service in RxJava streams for login, registration, password
 * recovery and input validation. Each method turns its arguments into a request object, mostly
 * through AuthenticationConverter, and calls the service created from the inherited retrofit
 * instance. It returns a Completable or Observable whose network work runs on the io scheduler and
 * whose results reach the subscriber on the Android main thread. Login, social login and register
 * also save the returned tokens in userDataManager before emitting them. Nothing is sent until a
 * caller subscribes.
 */
package de.rennetra.dalnevia.network.features.auth

import de.rennetra.dalnevia.login.model.EmailVerifiedStatus
import de.rennetra.dalnevia.login.model.RecoverStatus
import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.auth.model.OAuthTokensResponse
import de.rennetra.dalnevia.network.features.auth.model.ValidateEmailRequestData
import de.rennetra.dalnevia.network.features.auth.model.ValidateUserNameRequestData
import de.rennetra.dalnevia.network.features.authentication.AuthenticationService
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.signup.model.RegisterData
import de.rennetra.dalnevia.signup.model.SecurityQuestion

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class AuthInteractorImpl(
    private val userDataManager: UserDataManagerInterface,
    retrofitInstanceProvider: RetrofitInstanceProvider,
) : BaseInteractor(retrofitInstanceProvider), AuthInteractor {
    /**
     * Built once per instance from the retrofit inherited from BaseInteractor, and shared by every
     * method below.
     */
    private val service: AuthenticationService = retrofit.create(AuthenticationService::class.java)

    override fun answerSecurityQuestions(
        activationCode: String,
        answer1: String,
        answer2: String,
        question1: String,
        question2: String,
    ): Completable {
        // The converter takes the arguments in the same order as this method's signature, so the
        // answers stay paired with their questions.
        return service.answerSecurityQuestions(
            AuthenticationConverter.convertToAnswerSecurityQuestionsRequestData(
                activationCode,
                answer1,
                answer2,
                question1,
                question2
            )
        )
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * doOnNext runs on the io thread before observeOn hands the value to the main thread, so the
     * token is already stored when the subscriber's onNext runs. If setAuthToken throws, the
     * subscriber gets onError instead of the response.
     */
    override fun authLogin(username: String, password: String): Observable<OAuthTokensResponse> {
        return service.login(username = username, password = password)
            .doOnNext {
                userDataManager.setAuthToken(AuthenticationConverter.convertResponseToAuthToken(it))
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only loginType.value reaches the service, not the enum itself.
     */
    override fun authSocialLogin(loginType: LoginType, token: String): Observable<OAuthTokensResponse> {
        return service.socialLogin(loginType.value, token)
            .doOnNext {
                userDataManager.setAuthToken(AuthenticationConverter.convertResponseToAuthToken(it))
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Completes with no value; the subscriber learns only whether the request succeeded or failed.
     */
    override fun getRecoveryPasswordByEmail(email: String): Completable {
        return service.getRecoveryPasswordByEmail(AuthenticationConverter.convertToPasswordRequestData(email))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * One parameter carries either an e-mail or a code, and the converter builds the query from
     * it. An exception thrown inside map reaches the subscriber as onError.
     */
    override fun getRecoveryStatusForCode(emailOrCode: String): Observable<RecoverStatus> {
        return service.getRecoveryStatusForCodeOrEmail(
            AuthenticationConverter.convertToPasswordRecoveryParamsByEmailOrCode(emailOrCode)
        )
            .map {
                AuthenticationConverter.convertResponseToRecoverStatus(it)
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The raw response is flattened into a list of question strings by the converter before it
     * reaches the main thread.
     */
    override fun getSecurityQuestions(): Observable<List<String>> {
        return service.getSecurityQuestions()
            .map {
                AuthenticationConverter.convertResponseToList(it)
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Makes only the service call and does not touch userDataManager.
     */
    override fun logout(): Completable {
        return service.logout()
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Stores the token in the same way as authLogin, so a successful registration leaves the
     * stored token set before the subscriber sees the response.
     */
    override fun register(registerData: RegisterData): Observable<OAuthTokensResponse> {
        return service.register(AuthenticationConverter.convertRequestToRegisterRequestData(registerData))
            .doOnNext {
                userDataManager.setAuthToken(AuthenticationConverter.convertResponseToAuthToken(it))
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun resendEmail(value: String): Completable {
        return service.resendEmail(AuthenticationConverter.convertToEmailResendRequestData(value))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun resetPassAnonymous(
        code: String, password: String, questions: List<SecurityQuestion>,
    ): Completable {
        // The converter takes password before code, the reverse of this method's parameter order,
        // so swapping the arguments here would fill the wrong fields.
        return service.resetPassAnonymous(
            AuthenticationConverter.convertToResetPassAnonymousRequestData(
                password,
                code,
                questions
            )
        )
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun resetPassEmail(password: String, resetToken: String): Completable {
        return service.resetPassEmail(AuthenticationConverter.convertToResetPassEmailRequestData(password, resetToken))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun validateActivationCode(code: String): Completable {
        // Like every Completable here, it reports success only through onComplete and failure
        // through onError.
        return service.validateActivationCode(AuthenticationConverter.convertToValidateActivationCodeRequestData(code))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun validateEmail(email: String): Completable {
        // The request object is built directly rather than through AuthenticationConverter;
        // validateUsername does the same.
        return service.validateEmail(ValidateEmailRequestData(email))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun validateEmailAndPassword(email: String, password: String): Completable {
        // Each half gets its own subscribeOn, so both requests run on the io scheduler even though
        // they are chained. If the e-mail check fails, andThen never subscribes to passwordCheck
        // and the error goes straight to the subscriber.
        val emailCheck = service.validateEmail(ValidateEmailRequestData(email)).subscribeOn(Schedulers.io())
        // Uses the same converter as validatePassword, so both paths send the same request shape
        // for a given password.
        val passwordCheck = service.validatePassword(AuthenticationConverter.convertToValidatePasswordRequestData(password))
            .subscribeOn(Schedulers.io())
        // The password is only validated after the e-mail check has completed
        return emailCheck.andThen(passwordCheck).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the same request as the second half of validateEmailAndPassword, without the e-mail
     * step.
     */
    override fun validatePassword(password: String): Completable {
        return service.validatePassword(AuthenticationConverter.convertToValidatePasswordRequestData(password))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun validateSocialToken(type: LoginType, token: String, email: String): Completable {
        // The converter bundles type, token and e-mail into one request.
        return service.validateSocialToken(AuthenticationConverter.convertToSocialTokenRequestData(type, token, email))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun validateUsername(username: String): Completable {
        return service.validateUsername(ValidateUserNameRequestData(username))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes no arguments. The converter maps the response to EmailVerifiedStatus on the io thread,
     * before the result moves to the main thread.
     */
    override fun verifyEmail(): Observable<EmailVerifiedStatus> {
        return service.verifyEmail()
            .map {
                AuthenticationConverter.convertToEmailVerifyResponse(it)
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

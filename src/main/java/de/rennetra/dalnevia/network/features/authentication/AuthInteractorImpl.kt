package de.rennetra.dalnevia.network.features.authentication

import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.authentication.model.OAuthTokensResponse
import de.rennetra.dalnevia.network.features.authentication.model.UserIdToken
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.profile.model.ActivationCode
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The ID-token flow of [AuthInteractor]; requests run on io and answer on the main thread. */
class AuthInteractorImpl(retrofitInstanceProvider: RetrofitInstanceProvider) :
    BaseInteractor(retrofitInstanceProvider), AuthInteractor {
    private val service: AuthenticationService = retrofit.create(AuthenticationService::class.java)

    override fun validateUserIdToken(idToken: String): Observable<OAuthTokensResponse> =
        service.validateUserIdToken(idToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun registerWithUserIdToken(idTokenObj: UserIdToken): Observable<OAuthTokensResponse> =
        service.registerWithUserIdToken(idTokenObj).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun acceptTerms(): Completable =
        service.acceptTerms().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** The view model hands the user name first and the entered code second. */
    override fun sendActivationCode(userName: String, code: String): Observable<ActivationCode> =
        service.sendActivationCode(userName, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun logout(): Completable =
        service.logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

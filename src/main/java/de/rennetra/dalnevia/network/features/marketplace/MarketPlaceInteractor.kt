/*
 * Wraps the calls of a Retrofit service in RxJava streams and turns each raw response into an app
 * model through MarketPlaceConverter. Every network call subscribes and disposes on the io
 * scheduler and delivers results on the Android main thread, so subscribers can update UI
 * directly. The two request methods build their bodies through the converter and return
 * Completable, which only signals success or error. The other calls each map one response to one
 * model. Outside the "css" build flavor, the verification check skips the network and always
 * reports true.
 */
package de.rennetra.dalnevia.network.features.marketplace

import de.rennetra.dalnevia.BuildConfig
import de.rennetra.dalnevia.marketplace.model.MarketItem
import de.rennetra.dalnevia.marketplace.model.MarketItemV2
import de.rennetra.dalnevia.marketplace.model.UnitInformation
import de.rennetra.dalnevia.marketplace.model.VVGVerified
import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.marketplace.model.ChangeEmailRequest
import de.rennetra.dalnevia.network.features.marketplace.model.VerifyVVGUserRequest
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.profile.model.Account
import de.rennetra.dalnevia.utils.CommonUtilsKotlin

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MarketPlaceInteractor(retrofitInstanceProvider: RetrofitInstanceProvider) : BaseInteractor(retrofitInstanceProvider), MarketPlaceInteractorInterface {

    /**
     * Created once from the retrofit instance the base class holds, so every method shares this
     * one service proxy.
     */
    private var service = retrofit.create(MarketPlaceService::class.java)
    private val converter = MarketPlaceConverter

    override fun isVVGUserVerified(): Observable<Boolean> {
        // For the "css" flavor, a null or false verified field maps to false. Every other flavor
        // emits true at once, with no request and no scheduler switch, so it emits on the
        // subscribing thread.
        return if (BuildConfig.FLAVOR == "css") {
            service.isVVGUserVerified()
                    .map { response ->
                        response.verified == true
                    }
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        } else {
            Observable.just(true)
        }
    }

    // The service expects the birth date as yyyy-MM-dd, the input comes as dd.MM.yyyy
    override fun verifyVVGUser(birthDate: String, insuranceId: String): Observable<VVGVerified> =
            service.verifyVVGUser(VerifyVVGUserRequest(CommonUtilsKotlin.formatDateString("yyyy-MM-dd", CommonUtilsKotlin.parseDateValue("dd.MM.yyyy", birthDate)) ?: "", insuranceId))
                    .map { response ->
                        converter.convertToVVGVerifiedData(response)
                    }
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * The map sits before observeOn, so the conversion runs on the io thread and only the finished
     * MarketItem reaches the main thread.
     */
    override fun getMarketPlaceData(): Observable<MarketItem> =
            service.getMarketPlaceData()
                    .map { response ->
                        converter.convertResponseToMarketItem(response)
                    }
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same chain as getMarketPlaceData but against the second endpoint and converter, yielding
     * MarketItemV2; both versions can coexist for callers.
     */
    override fun getMarketPlaceDataV2(): Observable<MarketItemV2> =
        service.getMarketPlaceDataV2()
            .map { response ->
                converter.convertResponseToMarketItemV2(response)
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits one UnitInformation per response; a failed request or a converter exception arrives as
     * onError on the main thread.
     */
    override fun getUnitInformationData(): Observable<UnitInformation> =
            service.getUnitInformationData()
                    .map { response ->
                        converter.convertUnitInformationResponseDataToUnitInformation(response)
                    }
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * The server's reply is converted into an Account, so callers receive the updated profile
     * rather than just a success flag.
     */
    override fun changeEmail(email: ChangeEmailRequest): Observable<Account> =
            service.changeEmail(email)
                    .map { response ->
                        converter.convertChangeEmailData(response)
                    }
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())


    /**
     * The converter packs the four strings into the request body; no value is checked here, so
     * empty strings are sent as given.
     */
    override fun askUnitCollecting(courseId: String, userName: String, userLastName: String, userEmail: String): Completable =
            service.askUnitCollecting(converter.convertUserDataToMarketUnitCollectingRequestData(courseId, userName, userLastName, userEmail))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * The IBAN, name and zip code go into the request body through the converter unchanged; the
     * caller sees only completion or the request's error.
     */
    override fun askMarketPlaceRedeem(itemId: String, type: String, iban: String, fullName: String, zipCode: String): Completable =
            service.askMarketPlaceRedeem(converter.convertUserDataToMarketRedeemRequestData(itemId, type, iban, fullName, zipCode))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}

/*
 * Gives the home screen its discover data through DiscoverService, which is built from the
 * Retrofit instance that BaseInteractor provides. The feed and activation code responses are
 * converted with DiscoverConverter. Each stream subscribes and unsubscribes on the IO scheduler
 * and delivers results on the Android main thread.
 */
package de.rennetra.dalnevia.network.features.home

import de.rennetra.dalnevia.home.model.DiscoverSection
import de.rennetra.dalnevia.home.model.HashedActivationCode
import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.home.model.DeviceToken
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DiscoverInteractor(
    retrofitInstanceProvider: RetrofitInstanceProvider
) : BaseInteractor(retrofitInstanceProvider) {
  /**
   * Created once per interactor and reused by every call.
   */
  private val service: DiscoverService = retrofit.create(DiscoverService::class.java)

  /**
   * The map step comes before observeOn, so the conversion runs on the IO thread and only the
   * converted code reaches the main thread.
   */
  fun getHashedActivationCode(): Observable<HashedActivationCode> {
    return service.getHashedActivationCode()
        .map {
          DiscoverConverter.convertToHashedActivationCodeRequestData(it)
        }
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Sections without items are already removed, so the observer may receive an empty list.
   */
  fun getRefactoredNewsFeed(): Observable<ArrayList<DiscoverSection>> {
    return service.getNewsFeed()
        .map { DiscoverConverter.convertResponseToDiscoverList(it) }
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Sends the token and device type together in one DeviceToken body. The caller gets only
   * completion or an error on the main thread.
   */
  fun sendDeviceToken(token: String, deviceType: String): Completable {
    return service.sendDeviceToken(DeviceToken(token, deviceType))
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }
}

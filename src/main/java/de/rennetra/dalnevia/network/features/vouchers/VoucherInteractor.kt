/*
 * Fetches the voucher count and list through a Retrofit service built from the inherited retrofit
 * instance. Each response is converted with VoucherConverter, and results are delivered on the
 * Android main thread.
 */
package de.rennetra.dalnevia.network.features.vouchers

import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.vouchers.model.Voucher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VoucherInteractor(retrofitInstanceProvider : RetrofitInstanceProvider)
    : BaseInteractor(retrofitInstanceProvider), VoucherInteractorInterface {

    /**
     * Created once when the interactor is constructed, so both calls share it.
     */
    private val service = retrofit.create(VoucherService::class.java)

    override fun getVoucherCount(): Observable<Int> {
        // subscribeOn puts the request and the conversion on io, observeOn moves only delivery to
        // the main thread, and unsubscribeOn keeps disposal on io.
        return service.getVoucherCount()
                .map { VoucherConverter.convertVoucherCount(it) }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getVoucherList(): Observable<ArrayList<Voucher>> {
        return service.getVouchersList()
                .map { VoucherConverter.convertVoucherList(it) }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}

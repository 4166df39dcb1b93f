/*
 * Wraps a Retrofit messages service in RxJava streams and converts its responses into app models
 * through MessagesConverter. Every public method makes its network call on the io scheduler,
 * disposes on io and delivers results on the Android main thread, so subscribers can update the UI
 * directly. getMessageDetail chains two calls: it updates the event's status first and only then
 * fetches the event.
 */
package de.rennetra.dalnevia.network.features.messages

import de.rennetra.dalnevia.events.model.CompanyEvent
import de.rennetra.dalnevia.events.model.CompanyEventStatus
import de.rennetra.dalnevia.messages.model.Message
import de.rennetra.dalnevia.messages.model.MessageList
import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.messages.model.UnseenMessagesResponseData
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MessagesInteractorImpl(retrofitInstanceProvider: RetrofitInstanceProvider) : BaseInteractor(retrofitInstanceProvider),MessagesInteractor {
    /**
     * Created once at construction from the base class's retrofit instance and shared by every
     * method below.
     */
    val service: MessagesService = retrofit.create(MessagesService::class.java)


    override fun getMessages(page: Int, size: Int): Observable<MessageList> {
        return service.getCompanyEvents(page, size)
            .map {
                MessagesConverter.convertToMessageList(it)
            }.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMessageDetail(id: String): Observable<Message> {
        // andThen subscribes to the fetch only after the status change completes; if the status
        // call errors, the fetch never runs and the subscriber gets that error instead.
        return service.changeEventStatus(id, MessagesConverter.convertIdToRequestData(CompanyEventStatus.NONE))
            .andThen(service.getCompanyEventWithID(id))
            .map {
                MessagesConverter.convertToMessage(it)
            }.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getUnseenMessages(): Observable<UnseenMessagesResponseData> {
        // The response data is passed on without conversion.
        return service.getUnseenMessages()
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getCompanyEvents(page: Int, size: Int): Observable<ArrayList<CompanyEvent>> {
        // Uses the same endpoint as getMessages, but converts the result into a list of
        // CompanyEvent rather than a MessageList.
        return  service.getCompanyEvents(page,size).map {
            MessagesConverter.convertCompanyEventsResponseToList(it)
        } .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun changeEventStatus(id: String, status: CompanyEventStatus): Completable {
        // Signals only completion or an error; no response body reaches the caller.
        return service.changeEventStatus(id, MessagesConverter.convertIdToRequestData(status))
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getCompanyEventWithID(id: String): Observable<CompanyEvent> {
        return service.getCompanyEventWithID(id).map {
            MessagesConverter.convertResponseToCompanyEvent(it)
        } .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}

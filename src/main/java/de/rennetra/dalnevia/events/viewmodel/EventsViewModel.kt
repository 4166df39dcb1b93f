/*
 * Backs the events list screen. It loads the events and turns an empty result into NoData. It
 * sends status changes and publishes the changed event on statusState. eventStatuses is a map from
 * event id to status that the activity writes and returns to its caller.
 */
package de.rennetra.dalnevia.events.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.events.model.CompanyEvent
import de.rennetra.dalnevia.events.model.CompanyEventStatus
import de.rennetra.dalnevia.network.features.messages.MessagesInteractor
import de.rennetra.dalnevia.utils.ScreenState
import java.util.HashMap

class EventsViewModel(eventsInteractor: MessagesInteractor): BaseViewModel() {

    private val messagesInteractor = eventsInteractor
    private val eventsListState: MutableLiveData<ScreenState<List<CompanyEvent>>> = MutableLiveData()
    /**
     * The activity writes this map directly and keys it by event id.
     */
    var eventStatuses: HashMap<String, CompanyEventStatus> = HashMap()

    private val statusState: MutableLiveData<ScreenState<CompanyEvent>> = MutableLiveData()

    fun getEventsState(): LiveData<ScreenState<List<CompanyEvent>>> {
        return eventsListState
    }

    fun getStatusState(): LiveData<ScreenState<CompanyEvent>> {
        return statusState
    }

    /**
     * On success the list item is changed in place and marked seen. Then the same object is posted
     * so the activity can update its row.
     */
    fun changeEventStatus(item: CompanyEvent, status: CompanyEventStatus) {
        disposables.add(
            messagesInteractor.changeEventStatus(item.id, status)
                .subscribe(
                    {
                        item.status = status
                        item.seen = true
                        statusState.postValue(ScreenState.Success(item))
                    },
                    {
                        statusState.postValue(ScreenState.Error(it.localizedMessage ?: ""))
                    }
                )
        )
    }

    fun loadEvents() {
        // The arguments 1 and 10 are fixed, so every reload asks for the same slice of events.
        disposables.add(
            messagesInteractor.getCompanyEvents(1, 10)
                .doOnSubscribe {
                    eventsListState.postValue(ScreenState.Loading)
                }.subscribe({
                    // An empty list becomes NoData, so the activity shows the no-results view
                    // rather than an empty list.
                    if (it.isEmpty()) {
                        eventsListState.postValue(ScreenState.NoData)
                    } else {
                        eventsListState.postValue(ScreenState.Success(it))
                    }
                }, {
                    eventsListState.postValue(ScreenState.Error(it.localizedMessage ?: ""))
                })
        )
    }
}

/*
 * Loads the detail of the message whose id is in messageId and publishes Loading, then Success or
 * Error, through detailState. It also reports link clicks to the tracker with that same id.
 * messageId must be set before loadMessageDetail or trackLinkClick runs, because both read it at
 * call time. Each subscription goes into the inherited disposables container.
 */
package de.rennetra.dalnevia.messages.viewmodel

import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.messages.model.Message
import de.rennetra.dalnevia.network.features.messages.MessagesInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.ScreenState

import io.reactivex.disposables.Disposable

class MessageDetailViewModel(
    private val messagesInteractor: MessagesInteractor,
    private val trackerManager: TrackerManagerInterface,
    ) : BaseViewModel() {

    val detailState = MutableLiveData<ScreenState<Message>>()
    var messageId = ""
    var detailsShown = false

    /**
     * The Disposable parameter only matches the doOnSubscribe callback shape and is ignored.
     */
    private fun showLoading(disposable: Disposable) {
        detailState.setValue(ScreenState.Loading)
    }

    private fun showDetail(message: Message) {
        detailState.setValue(ScreenState.Success(message))
    }

    private fun showError(e: Throwable) {
        // HThrowable supplies the message and code, and a missing message becomes an empty string.
        HThrowable(e).let {
            detailState.setValue(
                ScreenState.Error(
                    it.errorMessage ?: "",
                    it.errorCode
                )
            )
        }

    }
    /**
     * Each call starts a new request, and earlier requests are left running.
     */
    fun loadMessageDetail() {
        disposables.add(
            messagesInteractor.getMessageDetail(messageId)
                .doOnSubscribe(::showLoading)
                .subscribe(::showDetail, ::showError))
    }

    /**
     * Sends the current messageId together with the label of the tapped button.
     */
    fun trackLinkClick(buttonText: String){
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.MessageLinkClicked.eventName,
                BIParameter(
                    paramsPair = listOf(
                        "msg_id" to messageId,
                        "button_label" to buttonText
                    )
                )
            )
        )
    }
}

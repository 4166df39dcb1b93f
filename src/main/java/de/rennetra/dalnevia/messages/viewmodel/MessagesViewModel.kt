/*
 * Pages through the message list, keeping the pages received so far in messageList and publishing
 * each page's state and the calendar link as LiveData. loadMessages derives the next page number
 * from the last merged page. showMessages merges every result before setting state, so the
 * following call advances. Screen views and message clicks go to the tracker. The remaining
 * getters expose a fixed style name, the stored hashed activation code and the device language.
 */
package de.rennetra.dalnevia.messages.viewmodel

import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.messages.model.MessageList
import de.rennetra.dalnevia.network.features.messages.MessagesInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager

import io.reactivex.disposables.Disposable

import java.util.Locale

class MessagesViewModel(
    private val messagesInteractor: MessagesInteractor,
    private val trackerManager: TrackerManagerInterface,
    private val sharedPreference: SharedPreferenceManager
) : BaseViewModel() {

    val listState = MutableLiveData<ScreenState<MessageList>>()
    val calendarLink = MutableLiveData<String>()
    /**
     * Holds the merged pages, and stays null until the first success. Its page drives both
     * loadMessages and hasMorePages.
     */
    private var messageList: MessageList? = null
    fun mergeResult(result: MessageList) {
        // Page 1, or having no list yet, replaces everything. Any other page appends its messages
        // to the held list in place and takes its paging info. Loading the same later page twice
        // would append its messages twice.
        if (result.page.number == 1 || messageList == null) {
            /// reset the list and set the first page
            messageList = result
        } else {
            /// merge the list with the current one
            messageList?.messages?.addAll(result.messages)
            /// update paging
            messageList?.page = result.page
        }
    }
    /**
     * Example: page 2 of 5 gives true, while page 5 of 5 gives false. With no list, 1 < 1 gives
     * false.
     */
    fun hasMorePages(): Boolean = (messageList?.page?.number ?: 1) < (messageList?.page?.totalPages ?: 1)
    fun trackScreenView(){
        disposables.add(
            trackerManager.track(
                AdobeScreenStateNameEnum.MESSAGES.eventName)
        )
    }
    fun trackMessageClick(messageId: String){
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.MessageClicked.eventName,
                BIParameter(
                    paramsPair = listOf("msg_id" to messageId)
                )
            )
        )
    }
    private fun showLoading(disposable: Disposable) {
        listState.setValue(ScreenState.Loading)
    }

    private fun showMessages(list: MessageList) {
        mergeResult(list)
        calendarLink.setValue(list.calendarLink)
        listState.setValue(
            when {
                // NoData is set only for an empty first page, and an empty later page still yields
                // Success. The Success value is built from this page's messages and page, not from
                // messageList.
                list.page.number <= 1 && list.messages.isEmpty() -> ScreenState.NoData
                else -> ScreenState.Success(
                    MessageList(
                        list.messages,
                        list.calendarLink,
                        list.page
                    ))
            })
    }

    private fun showError(e: Throwable) {
        HThrowable(e).let {
            listState.setValue(
                ScreenState.Error(
                    it.errorMessage ?: "",
                    it.errorCode
                )
            )
            // Any failure also clears the calendar link.
            calendarLink.setValue(null)
        }

    }

    fun loadMessages(reset: Boolean, pageSize: Int = 10) {
        // reset asks for page 1; otherwise the request is the last page plus one, e.g. page 4
        // after page 3. With no list yet it asks for page 1.
        val page = if (reset) 1 else (messageList?.page?.number ?: 0) + 1
        disposables.add(
            messagesInteractor.getMessages(page, pageSize)
                .doOnSubscribe(::showLoading)
                .subscribe(::showMessages, ::showError))
    }
    val styleType: String
        get() = "CSS"
    val activationCode: String?
        get() = sharedPreference.hashedActivationCode
    /**
     * Keeps the part before the first underscore, so de_DE becomes de.
     */
    val languageCode: String
        get() = Locale.getDefault().toString().split("_")[0]
}

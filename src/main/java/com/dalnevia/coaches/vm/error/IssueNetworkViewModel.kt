/*
 * View model for the network-issue screen. It emits one string resource id (R.string.J) when
 * created. Being a SingleLiveEvent, it reaches only the first observer that subscribes after the
 * value is set.
 */
package com.dalnevia.coaches.vm.error

import androidx.lifecycle.LiveData
import com.dalnevia.coaches.R
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.vm.BaseViewModel

/** The no-network screen's model: errorMessage carries the id of a title text to show. */
class IssueNetworkViewModel : BaseViewModel() {
    private val errorMessageData = SingleLiveEvent<Int>()
    val errorMessage: LiveData<Int> = errorMessageData

    init {
        errorMessageData.value = R.string.J
    }
}

/*
 * Loads rewards transaction history for a Compose screen. Each loader launches a coroutine in
 * viewModelScope, calls one injected use case and writes the result into an observable
 * MutableState. If the call throws, that state is set to null, so null means both "not loaded yet"
 * and "failed". Two loaders write lastMonthHistoryState and two write pagingFlowState, so when
 * calls overlap, the coroutine that finishes last decides the value. Coroutines started here are
 * cancelled when the ViewModel is cleared.
 */
package de.rennetra.rewards.lib.presentation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import dagger.hilt.android.lifecycle.HiltViewModel

import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.rewards.lib.domain.entities.TransactionHistory
import de.rennetra.rewards.lib.domain.entities.TransactionHistoryList
import de.rennetra.rewards.lib.domain.usecases.GetLastMonthTransactionHistoryUseCase
import de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionLastMonthListUseCase
import de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionListUseCase
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryListUseCase
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryScreenDataUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionHistoryViewModel @Inject constructor(
    private val transactionHistoryScreenDataUseCase: GetTransactionHistoryScreenDataUseCase,
    private val transactionHistoryListUseCase: GetTransactionHistoryListUseCase,
    private val paginatedTransactionListUseCase: GetPaginatedTransactionListUseCase,
    private val lastMonthTransactionHistoryUseCase: GetLastMonthTransactionHistoryUseCase,
    private val paginatedTransactionLastMonthListUseCase: GetPaginatedTransactionLastMonthListUseCase
): ViewModel() {

    // Shared by the screen data and the last month data
    val lastMonthHistoryState: MutableState<TransactionHistory?> = mutableStateOf<TransactionHistory?>(null)
    val transactionHistoryListState: MutableState<TransactionHistoryList?> = mutableStateOf<TransactionHistoryList?>(null)
    /**
     * Holds a Flow of paging data rather than items, and the UI collects it; the catch blocks
     * below only see exceptions thrown while the use case returns the flow.
     */
    val pagingFlowState: MutableState<Flow<PagingData<ListItemProperties>>?> = mutableStateOf<Flow<PagingData<ListItemProperties>>?>(null)

    /**
     * The url is passed unchanged to the use case, and the result overwrites whatever
     * getTransactionHistoryScreenData last stored in the shared state.
     */
    fun getLastMonthRewardsModuleData(url: String) {
        viewModelScope.launch {
            try {
                val response = lastMonthTransactionHistoryUseCase.execute(url)
                lastMonthHistoryState.value = response
            } catch (ex: Exception) {
                lastMonthHistoryState.value = null
            }
        }
    }

    fun getPaginatedTransactionList() {
        viewModelScope.launch {
            try {
                val response = paginatedTransactionListUseCase.execute()
                pagingFlowState.value = response
            } catch (ex: Exception) {
                pagingFlowState.value = null
            }
        }
    }

    /**
     * Writes the same pagingFlowState as getPaginatedTransactionList, so only the flow from
     * whichever call finishes last stays visible.
     */
    fun getPaginatedTransactionLastMonthList() {
        viewModelScope.launch {
            try {
                val response = paginatedTransactionLastMonthListUseCase.execute()
                pagingFlowState.value = response
            } catch (ex: Exception) {
                pagingFlowState.value = null
            }
        }
    }

    fun getTransactionHistoryScreenData() {
        viewModelScope.launch {
            try {
                val response = transactionHistoryScreenDataUseCase.execute()
                lastMonthHistoryState.value = response
            } catch (ex: Exception) {
                lastMonthHistoryState.value = null
            }
        }
    }

    /**
     * Only fills lastMonthHistoryState; the list and paging states are left as they are until
     * their own loaders are called.
     */
    fun loadScreenData() {
        getTransactionHistoryScreenData()
    }

    /**
     * The dates are forwarded as strings without parsing, and each call replaces the state with
     * one result, so loading pageIndex 2 replaces page 1 rather than appending to it.
     */
    fun getTransactionHistoryList(fromDate: String, toDate: String, pageIndex: Int) {
        viewModelScope.launch {
            try {
                val response = transactionHistoryListUseCase.execute(fromDate, toDate, pageIndex)
                transactionHistoryListState.value = response
            } catch (ex: Exception) {
                transactionHistoryListState.value = null
            }
        }
    }
}

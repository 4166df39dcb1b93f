/*
 * Loads Discover module data through use cases and exposes it to Compose as mutable state, along
 * with the selected tab index and a debug flag. Both loaders launch in viewModelScope, write their
 * result to discoverState and hand its content tabs to setTabs. Selecting a tab starts a reload
 * for that tab, and only the newest tab request is kept, because each one cancels the job before
 * it.
 */
package de.rennetra.discover.lib.presentation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.rennetra.discover.lib.domain.entities.Discover
import de.rennetra.discover.lib.domain.usecases.CheckDebugModeUseCase
import de.rennetra.discover.lib.domain.usecases.GetDiscoverDataUseCase
import de.rennetra.discover.lib.domain.usecases.GetDiscoverTabDataUseCase
import de.rennetra.translator.domain.entities.ContentTab

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverModuleViewModel @Inject constructor(
    private val getDiscoverDataUseCase: GetDiscoverDataUseCase,
    private val getDiscoverTabDataUseCase: GetDiscoverTabDataUseCase,
    private val checkDebugModeUseCase: CheckDebugModeUseCase,
) : ViewModel() {
    private var tabs : List<ContentTab>? = null
    /**
     * Null before any load has finished and after a load fails.
     */
    val discoverState: MutableState<Discover?> = mutableStateOf<Discover?>(null)
    /**
     * selectTab sets this at once, before the data for that tab has arrived.
     */
    val selectedTabIndex: MutableState<Int> = mutableStateOf(0)
    val debugMode: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Only getTabData uses this handle, so a full reload through getDiscoverModuleData does not
     * cancel a running tab request.
     */
    private var tabDataJob: Job? = null

    /**
     * A null identifier does nothing: no job is cancelled and the state is left as it is.
     */
    fun getTabData(identifier: String?){
        identifier?.let {
            tabDataJob?.cancel()
            tabDataJob = viewModelScope.launch {
                try{
                    discoverState.value = getDiscoverTabDataUseCase(it)
                    // The tabs are read back from the state just written, so a null result leaves
                    // the stored tabs unchanged.
                    val data = discoverState.value?.contentTabs
                    data?.let { t ->
                        setTabs(t)
                    }
                } catch (e: Exception){
                    // Rethrowing cancellation lets a replaced job end without clearing the state
                    // that the newer request will set.
                    if (e is CancellationException) throw e
                    // Any failure clears the state to null, so the screen shows no stale module
                    // data. A call launched earlier is cancelled first, so it cannot overwrite it.
                    discoverState.value = null
                }
            }
        }
    }

    fun getDiscoverModuleData() {
        viewModelScope.launch {
            try{
                discoverState.value = getDiscoverDataUseCase()
                val data = discoverState.value?.contentTabs
                data?.let { t ->
                    setTabs(t)
                }
            } catch (e: Exception){
                discoverState.value = null
            }
        }
    }

    // Reloads the debug mode flag from the use case
    fun refreshDebugMode() {
        // Unlike the two loaders, this runs at once on the calling thread.
        debugMode.value = checkDebugModeUseCase.isDebugMode()
    }

    fun setTabs(list: List<ContentTab>?) {
        this.tabs = list
    }

    fun selectTab(identifier: String, tabIndex: Int) {
        getTabData(identifier)
        // Example: selectTab("news", 2) starts loading "news" and sets the index to 2 straight
        // away.
        this.selectedTabIndex.value = tabIndex
    }
}

package de.rennetra.dalnevia.data

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import de.rennetra.dalnevia.utils.ScreenState

/**
 * Data class that is necessary for a UI to show a listing and interact w/ the rest of the system
 */
data class Listing<T : Any>(

        val pagedList: LiveData<PagedList<T>>,
        val loading: LiveData<Boolean>,
        val networkState: LiveData<ScreenState<Unit>>
)

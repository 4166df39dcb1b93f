/*
 * Builds WaitingRoomViewModel with a SavedStateHandle that AbstractSavedStateViewModelFactory
 * supplies, seeded from defaultArgs, together with the video session and analytics managers given
 * to this factory's constructor.
 */
package com.dalnevia.coaches.vm.session.waiting

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.VideoSessionManager

class WaitingRoomViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val videoSessionManager: VideoSessionManager,
    private val analyticsManager: AnalyticsManager,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Accepts WaitingRoomViewModel or any supertype of it. Any other requested class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(WaitingRoomViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WaitingRoomViewModel(handle, videoSessionManager, analyticsManager) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

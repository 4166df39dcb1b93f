/*
 * Builds VideoViewModel from the handle supplied by the owner's saved-state registry, together
 * with the session manager and analytics held here. Every view model it creates shares that one
 * manager.
 */
package com.dalnevia.coaches.vm.session.video

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.VideoSessionManager

class VideoViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val sessionManager: VideoSessionManager,
    private val analytics: AnalyticsManager,
    defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Any other requested class is rejected with an exception instead of being built.
        if (modelClass.isAssignableFrom(VideoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VideoViewModel(handle, sessionManager, analytics) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

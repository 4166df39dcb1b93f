/*
 * Clears the locally stored user activity records through the DAO, without blocking the caller.
 */
package de.rennetra.dalnevia.profile.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class UserActivityCachingViewModel @Inject constructor(private val userActivityDao: UserActivityDao) :
    ViewModel() {
    fun deleteCachedValues() {
        // Runs on the IO dispatcher, and the work is cancelled if the ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            userActivityDao.deleteAll()
        }
    }
}

/*
 * Reports whether debug mode is on by reading a boolean flag from the app's default shared
 * preferences.
 */
package de.rennetra.discover.lib.domain.usecases

import android.content.Context
import android.preference.PreferenceManager
import javax.inject.Inject

class CheckDebugModeUseCaseImpl @Inject constructor(
    private val context: Context
) : CheckDebugModeUseCase {
    override fun isDebugMode(): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Returns false when the key has never been written.
        return sharedPreferences.getBoolean("DEBUG_MODE_ON", false)
    }
}

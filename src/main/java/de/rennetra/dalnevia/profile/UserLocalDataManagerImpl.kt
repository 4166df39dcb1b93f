/*
 * Writes integer lists through SharedPreferenceManager and reads one Boolean through
 * SharedPreferenceHelper, while the tracking flag lives only in this object's field.
 */
package de.rennetra.dalnevia.profile

import androidx.compose.runtime.internal.StabilityInferred
import de.rennetra.dalnevia.utils.SharedPreferenceManager

@StabilityInferred(parameters = 1)
class UserLocalDataManagerImpl(private val preferenceManager: SharedPreferenceManager) :
    UserLocalDataManager {

    /**
     * Held in memory only: it starts false for each new instance and is never written to
     * preferences.
     */
    private var enabled = false

    override fun getAllergies(): ArrayList<Int> {
        // Wraps the result in a new ArrayList, so callers get their own list object.
        return ArrayList(preferenceManager.getAllergyIds())
    }

    override fun setAllergies(diets: ArrayList<Int>) {
        saveIntegerList("KEY_DIET_VALUES", diets)
    }

    override fun updateAllergies(allergies: ArrayList<Int>) {
       saveIntegerList("KEY_ALLERGIES_VALUES", allergies)

    }

    private fun saveIntegerList(key: String, list: List<Int>) = preferenceManager.saveIntList(key, list)


    override fun setTrackingEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isTrackingEnabled(): Boolean = enabled

    override fun isUpdateDialogShown(): Boolean =
        de.rennetra.dalnevia.utils.SharedPreferenceHelper.getBoolean(key = "UPDATE_DIALOG_SHOWN", defaultValue = false)
}

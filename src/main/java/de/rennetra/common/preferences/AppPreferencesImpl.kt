/*
 * Stores and reads typed values in the default SharedPreferences. It uses each key's `description`
 * as the preference name. The preference type is chosen at runtime from the value being saved or
 * the default being passed.
 */
package de.rennetra.common.preferences

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

class AppPreferencesImpl<T>(applicationContext: Application) : AppPreferences<T> {

    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(applicationContext) }
    /**
     * A single lazily created editor is reused by every `put` call on this instance.
     */
    private val editor: SharedPreferences.Editor by lazy { preferences.edit() }

    override fun put(key: PreferencesKeys, value: T) {
        // The branch follows the runtime type of the value. For example, 5 goes to `putInt`, and a
        // Double throws.
        if (value is Boolean) editor.putBoolean(key.description, value)
        else if (value is Int) editor.putInt(key.description, value)
        else if (value is Long) editor.putLong(key.description, value)
        else if (value is Float) editor.putFloat(key.description, value)
        else if (value is String) editor.putString(key.description, value)
        else throw IllegalArgumentException("This type can't be saved into Preferences")
        // `apply` commits to memory at once and writes to disk asynchronously.
        editor.apply()
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(key: PreferencesKeys, defaultValue: T?): T {
        // The type is inferred from `defaultValue`, so a null default matches no branch and
        // throws. The result is then cast unchecked to T.
        return (if (defaultValue is Boolean) preferences.getBoolean(key.description, defaultValue)
        else if (defaultValue is Int) preferences.getInt(key.description, defaultValue)
        else if (defaultValue is Long) preferences.getLong(key.description, defaultValue)
        else if (defaultValue is Float) preferences.getFloat(key.description, defaultValue)
        else if (defaultValue is String) preferences.getString(key.description, defaultValue)
        else throw IllegalArgumentException("This type can't be loaded from Preferences"))
                as T
    }

}

/*
 * Wraps the app's default SharedPreferences with typed getters and setters, and stores lists and
 * objects as Gson JSON strings. The preferences are fetched once, when the object is first
 * accessed, using the context from DalneviaApp.requireInstance(). Each put opens its own editor.
 * Most writes use apply, so values are visible in memory at once but reach disk later; putString
 * and putBoolean can commit synchronously instead.
 */
package de.rennetra.dalnevia.utils

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.securepreferences.SecurePreferences
import de.rennetra.dalnevia.DalneviaApp

@Suppress(names = ["UNCHECKED_CAST"])
object SharedPreferenceHelper {

    private val preferences: SharedPreferences

    init {
        val context = DalneviaApp.requireInstance()
        preferences = PreferenceManager.getDefaultSharedPreferences(context)

        // Created for its side effects only; the instance is not kept
        SecurePreferences(context, "YOUR_SECURE_PREFERENCES_PASSWORD", "etprefs.xml")
    }


    /**
     * As with every SharedPreferences getter, reading a key that holds another type throws
     * ClassCastException.
     */
    fun getInt(key: String, defaultValue: Int) =
        preferences.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long) =
        preferences.getLong(key, defaultValue)

    fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    fun getIntList(key: String, defaultValue: List<Int>) : List<Int>{
        val listString = preferences.getString(key, null)
        return if (listString == null) {
            defaultValue
        } else {
            // Parses the stored JSON array, so "[3,7]" becomes [3, 7]. Unlike getObject, a
            // malformed value is not caught, and the Gson exception propagates to the caller.
            return Gson().fromJson(listString, object : TypeToken<List<Int>>() {}.type)
        }
    }

    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val value = preferences.getString(key, null)
        return if (value == null) {
            null
        } else {
            // Any parse failure yields null, the same result as a missing key.
            try {
                Gson().fromJson(value, clazz)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    @SuppressLint("ApplySharedPref")
    fun putString(key: String, value: String?, commitSync: Boolean = false) {
        if (commitSync) {
            // commit blocks until the write is on disk, and its boolean result is ignored.
            preferences.edit().putString(key, value).commit()
        } else {
            preferences.edit().putString(key, value).apply()
        }
    }

    @SuppressLint("ApplySharedPref")
    fun putBoolean(key: String, value: Boolean, commitSync: Boolean = false) {
        if (commitSync) {
            preferences.edit().putBoolean(key, value).commit()
        } else {
            preferences.edit().putBoolean(key, value).apply()
        }
    }

    fun putIntList(key: String, value: List<Int>) {
        val json = Gson().toJson(value)
        preferences.edit().putString(key, json).apply()
    }

    fun putObject(value: Any?, key: String) {
        if (value == null) {
            // Putting a null string is equivalent to removing the key, so getObject then returns
            // null.
            preferences.edit().putString(key, null).apply()
        } else {
            val json = Gson().toJson(value)
            preferences.edit().putString(key, json).apply()
        }
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}

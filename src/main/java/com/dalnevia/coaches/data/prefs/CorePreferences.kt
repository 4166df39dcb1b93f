/*
 * Persists app-wide settings in one private SharedPreferences file: the chosen coach language and
 * the full language list as Gson JSON, a flag telling whether a language was chosen, the auth
 * token, and the saved user's email and names as plain strings. init must run before any other
 * member, because every getter and setter reads the lateinit preferences field and throws
 * UninitializedPropertyAccessException until it is set. Writes use apply, which updates the
 * in-memory values at once and writes them to disk later.
 */
package com.dalnevia.coaches.data.prefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dalnevia.coaches.data.entity.CoachLanguage
import java.lang.reflect.Type

object CorePreferences {

    private val tag = CorePreferences::class.java.name;
    private lateinit var preferences: SharedPreferences;

    private const val ALL_COACHES_LANGUAGES = "all_coaches_languages";
    private const val LANGUAGE = "coach_language";
    private const val LANGUAGE_SELECTED = "coach_language_selected";


    private const val AUTH_TOKEN_KEY = "auth_token_key";
    private const val EMAIL = "saved_user_email";
    private const val LAST_NAME = "saved_user_last_name";
    private const val FIRST_NAME = "saved_user_name";



    fun init(appContext: Context) {
        preferences = appContext.getSharedPreferences("dalnevia_video_coaches_preferences", Context.MODE_PRIVATE)
    }
    fun isCoachLanguageSelected(): Boolean {
        return preferences.getBoolean(LANGUAGE_SELECTED, false )
    }
    /**
     * Returns null in two cases: nothing is stored, or the stored JSON fails to parse. A parse
     * failure is logged instead of thrown.
     */
    fun getCoachLanguage(): CoachLanguage? {
        return preferences.getString(LANGUAGE, null)?.let {
            try {
                Gson().fromJson(it, CoachLanguage::class.java)
            } catch (e: JsonSyntaxException) {
                Log.e(tag, e.message ?: e.toString())
                null // parsing failed
            }
        }
    }

    /**
     * Gson turns a null lang into the text "null", and getCoachLanguage then parses that back to
     * null.
     */
    fun setCoachLanguage(lang: CoachLanguage?) {
        preferences.edit()
            .putString(LANGUAGE, Gson().toJson(lang))
            .apply()
    }
    fun setCoachLanguageSelected(isSelected: Boolean) {
        preferences.edit()
            .putBoolean(LANGUAGE_SELECTED, isSelected)
            .apply()
    }
    fun setAllLanguages(language: List<CoachLanguage>?) {
        preferences.edit()
            .putString(ALL_COACHES_LANGUAGES, Gson().toJson(language))
            .apply()
    }
    fun getAllLanguages(): List<CoachLanguage>? {
        return preferences.getString(ALL_COACHES_LANGUAGES, null)?.let {
            try {
                // A TypeToken is needed here. A plain List class would lose its element type to
                // erasure, and the elements would then not parse as CoachLanguage.
                val listType: Type = object : TypeToken<List<CoachLanguage>>() {}.type
                Gson().fromJson(it, listType)

            }catch (e: JsonSyntaxException){
                Log.e(tag, e.message ?: e.toString())
                null
            }
        }
    }

    /**
     * Returns null when no token is stored. The user getters below return an empty string instead.
     */
    fun getAuthToken(): String? {
        return preferences.getString(AUTH_TOKEN_KEY, null)
    }

    fun setAuthToken(authToken: String?) {
        preferences.edit()
            .putString(AUTH_TOKEN_KEY, authToken)
            .apply()
    }
    /**
     * A missing value comes back as an empty string, never null.
     */
    fun getSavedUserEmail(): String {
        return preferences.getString(EMAIL, null) ?: ""
    }
    fun setSavedUserEmail(email: String) {
        preferences.edit()
            .putString(EMAIL, email)
            .apply()
    }

    fun getSavedUserLastName(): String {
        return preferences.getString(LAST_NAME, null) ?: ""
    }
    fun setSavedUserLastName(lastName: String) {
        preferences.edit()
            .putString(LAST_NAME, lastName)
            .apply()
    }

    fun getSavedUserName(): String {
        return preferences.getString(FIRST_NAME, null) ?: ""
    }
    fun setSavedUserName(name: String) {
        preferences.edit()
            .putString(FIRST_NAME, name)
            .apply()
    }
}

/*
 * Implements SharedPreferenceManager by mapping each getter and setter onto a fixed key in
 * SharedPreferenceHelper, which holds all persisted state. Several members share a key, so their
 * meanings are coupled: ONABORDING_DONE backs five members with different defaults, and two
 * constants with the same value reach the rate-popup counter. The Firebase token and the
 * installation token are also kept in public in-memory fields, which their getters prefer over the
 * stored values. The consume* methods implement one-shot flags that report true once and then
 * false. The key constants are compile-time constants and are inlined, so declaring one below its
 * first use does not matter.
 */
package de.rennetra.dalnevia.utils

import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.profile.model.Profile
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.wearable.model.DataSource

object SharedPreferenceManagerImpl : SharedPreferenceManager {

    /**
     * These keys hold the one-shot flags that the consume* methods read and then clear.
     */
    private const val KEY_EXPLANATION_SESSION_FLOW = "KEY_EXPLANATION_SESSION_FLOW"
    private const val KEY_EXPLANATION_PROGRESS = "KEY_EXPLANATION_PROGRESS"
    private const val KEY_EXPLANATION_COACH = "KEY_EXPLANATION_COACH"
    private const val KEY_EXPLANATION_HOME = "KEY_EXPLANATION_HOME"
    private const val KEY_EXPLANATION_ACTIVITY = "KEY_EXPLANATION_ACTIVITY"
    private const val KEY_EXPLANATION_REWARDS = "KEY_EXPLANATION_REWARDS"


    /**
     * Only setHistoricalDataCompleted writes this key. isFetchHistoricalDataCompleted reads it,
     * and isFirstRun negates that result.
     */
    private const val BASE_HISTORICAL_DATA_RETRIED_KEY: String =
        "historical_data_retrieved"

    const val HASHED_ACTIVATION_CODE_KEY: String = "HASHED_ACTIVATION_CODE"
    /**
     * Never null. A missing key, including one cleared by setHashedActivationCode(null), yields
     * "".
     */
    override fun getHashedActivationCode(): String? =
        SharedPreferenceHelper.getString(key = HASHED_ACTIVATION_CODE_KEY, defaultValue = "")

    override fun setHashedActivationCode(code: String?) = SharedPreferenceHelper.putString(HASHED_ACTIVATION_CODE_KEY, code)

    const val REWARDS_DETAIL_CTA_URL = "REWARDS_DETAIL_CTA_URL"
    /**
     * Reads the same key that setRewardCode writes.
     */
    override fun getRewardCode(): String? =
        SharedPreferenceHelper.getString(key = REWARDS_DETAIL_CTA_URL, defaultValue = "")

    const val REWARDS_MENU_ICON = "rewardsMenuIcon"
    /**
     * Stored as a plain Int, and getRewardsMenuIcon returns 0 when it is unset.
     */
    override fun setRewardsMenuIcon(type: Int) {
        SharedPreferenceHelper.putInt(key = REWARDS_MENU_ICON, value = type)
    }

    override fun getRewardsMenuIcon(): Int =
        SharedPreferenceHelper.getInt(key = REWARDS_MENU_ICON, defaultValue = 0)

    const val CAN_CALL_GARLEREX_KEY: String = "CAN_CALL_GARLEREX"
    /**
     * Defaults to true when unset.
     */
    override fun canCallGarlerex(): Boolean  =
        SharedPreferenceHelper.getBoolean(key = CAN_CALL_GARLEREX_KEY, defaultValue = true)

    override fun setCanCallGarlerex(canCall: Boolean) {
        SharedPreferenceHelper.putBoolean(key = CAN_CALL_GARLEREX_KEY, value = canCall)
    }


    const val ALLERGIES_VALUES_KEY: String = "KEY_ALLERGIES_VALUES"
    /**
     * Returns an empty list when unset. A stored value that is not a JSON int array makes the Gson
     * exception propagate from getIntList.
     */
    override fun getAllergyIds(): List<Int> {
        return   SharedPreferenceHelper.getIntList(ALLERGIES_VALUES_KEY, listOf())
    }

    /**
     * Writes to any key as a JSON string, so getIntList(key) or getAllergyIds reads it back.
     */
    override fun setIntList(key: String, values: List<Int>) {
        SharedPreferenceHelper.putIntList(key, values)
    }

    /**
     * setFlag and isFlagSet take keys chosen by the caller, and these share one namespace with the
     * named constants in this object.
     */
    override fun setFlag(key: String, value: Boolean) {
        SharedPreferenceHelper.putBoolean(key = key, value = value)
    }

    override fun isFlagSet(key: String): Boolean =
        SharedPreferenceHelper.getBoolean(key = key, defaultValue = false)

    /**
     * The survey name itself is the key. Once setSurveyFlag stores true, the flag stays set until
     * removeKey or removeEntry deletes it.
     */
    override fun isSurveyFlagSet(survey: String): Boolean =
        SharedPreferenceHelper.getBoolean(key = survey, defaultValue = false)

    override fun setSurveyFlag(survey: String) {
        SharedPreferenceHelper.putBoolean(key = survey, value = true)
    }

    const val KEY_GARLEREX_PARTNER_ID = "garlerex_partner_id_key"
    /**
     * Returns null rather than "" when unset, unlike the activation code and email getters.
     */
    override fun getGarlerexPartnerId(): String? = SharedPreferenceHelper.getString(KEY_GARLEREX_PARTNER_ID, null)

    override fun setGarlerexPartnerId(value: String?) {
        SharedPreferenceHelper.putString(KEY_GARLEREX_PARTNER_ID, value)
    }

    const val DEBUG_MODE_ON: String = "DEBUG_MODE_ON"
    override fun isDebugModeOn(): Boolean = SharedPreferenceHelper.getBoolean(DEBUG_MODE_ON, false)

    const val DEBUG_MODE: String = "DEBUG_MODE"
    override fun setDebugMode(enabled: Boolean) {
        SharedPreferenceHelper.putBoolean(DEBUG_MODE, enabled)
    }

    const val REGISTERED_EMAIL: String = "REGISTERED_EMAIL"
    /**
     * A missing email reads as "" rather than null.
     */
    override fun getRegisteredEmail(): String? = SharedPreferenceHelper.getString(REGISTERED_EMAIL, "")

    override fun setRegisteredEmail(value: String) {
        SharedPreferenceHelper.putString(REGISTERED_EMAIL, value)
    }

    const val EMAIL_VERIFIED: String = "EMAIL_VERIFIED"
    /**
     * Shares the EMAIL_VERIFIED key with setEmailVerificationPending and reads false when unset.
     */
    override fun isEmailVerificationPending(): Boolean =
        SharedPreferenceHelper.getBoolean(key = EMAIL_VERIFIED, defaultValue = false)

    /**
     * The in-memory field wins when it is set. After a process restart the field starts as null,
     * so the value comes from preferences until setFirebaseInstallationToken runs again.
     */
    override fun getFirebaseInstallationToken() =
        firebaseInstallationToken ?: SharedPreferenceHelper.getString(FIREBASE_INSTALLATION_TOKEN, null)

    /**
     * Paired with setLogoutRequested, and false when unset.
     */
    override fun isLogoutRequested(): Boolean =
        SharedPreferenceHelper.getBoolean(key = KEY_LOGOUT_REQUESTED, defaultValue = false)

    /**
     * Holds the same string as RATE_POPUP_SHOWN, so this counter and getNoOfTimesRatePopupShown
     * use one stored entry.
     */
    const val noOfTimesPopupShown = "noOfTimesRatePopupShown"
    override fun incrementNoOfTimesRatePopupShown() {
        // Reads, adds one and writes back, so a stored 2 becomes 3. A missing key counts as 0, so
        // the first call stores 1.
        SharedPreferenceHelper.putInt(noOfTimesPopupShown, SharedPreferenceHelper.getInt(noOfTimesPopupShown, 0)+1)
    }

    /**
     * When no date is stored, the default is the string "0", not null.
     */
    override fun getRatePopupDate(): String? =
        SharedPreferenceHelper.getString(NO_OF_MONTHS_RATE_POP_SHOWN, "0")

    override fun setRatePopupDate(dateStr: String) {
        SharedPreferenceHelper.putString(NO_OF_MONTHS_RATE_POP_SHOWN, dateStr)
    }

    /**
     * Only setCanShowRatePopup writes this key, and it only ever writes true.
     */
    override fun canShowRatePopup(): Boolean = SharedPreferenceHelper.getBoolean(CAN_SHOW_RATE_POPUP, false)

    const val ONABORDING_DONE = "ONABORDING_DONE"
    /**
     * Writes ONABORDING_DONE, the key that isOnboardingDone, setOnboardingDone, isFirstLaunch and
     * isSubscribed also use.
     */
    override fun setFirstLaunch(isFirst: Boolean) {
        SharedPreferenceHelper.putBoolean(key = ONABORDING_DONE, value = isFirst)
    }



    /**
     * The key "mute_sound" backs both isFlaggedCompany and setFlaggedCompany.
     */
    const val NOTIFICATIONS_MUTED = "mute_sound"
    override fun isFlaggedCompany() : Boolean {
        return SharedPreferenceHelper.getBoolean(key = NOTIFICATIONS_MUTED, defaultValue = false)
    }

    override fun setFlaggedCompany(flaggedCompany: Boolean) {
        SharedPreferenceHelper.putBoolean(NOTIFICATIONS_MUTED, flaggedCompany)
    }



    const val KEY_CHALLENGES_ACTIVATED = "challenges_activated"
    private const val KEY_LAST_DATA_HEALTH = "key_last_data_health"
    /**
     * When saveSync is true, putString commits synchronously, and when it is false the write is
     * applied asynchronously. updateLastSyncTime, getLastDate and getLastHealthDate also use this
     * key.
     */
    override fun setLastProcessedDate(dateStr: String?, saveSync: Boolean) {
        SharedPreferenceHelper.putString(KEY_LAST_DATA_HEALTH, dateStr, saveSync)
    }

    override fun getLastProcessedDate(): String? =
        SharedPreferenceHelper.getString(KEY_LAST_DATA_HEALTH, null)


    const val KEY_IN_APP_MESSAGES_ID = "IN_APP_MESSAGES_ID"
    /**
     * Stored under the IN_APP_MESSAGES_ID key, and getModuleId returns 0 when it is unset.
     */
    override fun setModuleId(value: Int) {
        SharedPreferenceHelper.putInt(KEY_IN_APP_MESSAGES_ID, value)
    }

    override fun getModuleId(): Int =
        SharedPreferenceHelper.getInt(KEY_IN_APP_MESSAGES_ID, 0)


    const val KEY_DATA_SOURCE = "data_source_key"
    /**
     * Returns null when nothing is stored or when the JSON does not parse into a DataSource.
     * setDataSource(null) removes the entry.
     */
    override fun getDataSource(): DataSource? = SharedPreferenceHelper.getObject(KEY_DATA_SOURCE, DataSource::class.java)

    override fun setDataSource(dataSource: DataSource?) {
        SharedPreferenceHelper.putObject(dataSource, KEY_DATA_SOURCE)
    }

    override fun setHistoricalDataCompleted() {
        SharedPreferenceHelper.putBoolean(BASE_HISTORICAL_DATA_RETRIED_KEY, true)
    }
    override fun isFetchHistoricalDataCompleted(): Boolean =
        SharedPreferenceHelper.getBoolean(BASE_HISTORICAL_DATA_RETRIED_KEY, false)


    /**
     * Uses the same lookup as getFirebaseInstallationToken, first the in-memory value and then
     * preferences, but with firebaseToken and FIREBASE_TOKEN.
     */
    override fun getUserToken(): String? =
        firebaseToken ?: SharedPreferenceHelper.getString(FIREBASE_TOKEN, null)


    const val KEY_REGISTERED_USER = "user_key"
    /**
     * Stored as Gson JSON. Returns null if the entry is missing or unparsable, and setUser(null)
     * removes it.
     */
    override fun getUser(): User? = SharedPreferenceHelper.getObject(KEY_REGISTERED_USER, User::class.java)

    override fun setUser(user: User?) {
        SharedPreferenceHelper.putObject(user, KEY_REGISTERED_USER)
    }

    const val KEY_PROFILE = "KEY_PROFILE"
    /**
     * Decoded with the same JSON and null rules as getUser.
     */
    override fun getProfile(): Profile? = SharedPreferenceHelper.getObject(KEY_PROFILE, Profile::class.java)

    const val LAST_SYNC_TIME = "historical_data_retrieve_time"
    override fun setLastSyncTime(syncTime: Long) {
        SharedPreferenceHelper.putLong(LAST_SYNC_TIME, syncTime)
    }

    /**
     * Returns 0 when no sync time was ever stored.
     */
    override fun getLastSyncTime() =
        SharedPreferenceHelper.getLong(LAST_SYNC_TIME, 0)

    const val WORKER_RUNNING_KEY = "worker_running"
    /**
     * The only setter here that passes commitSync = true, so the flag is on disk before the call
     * returns.
     */
    override fun setWorkerRunning(running: Boolean) {
        SharedPreferenceHelper.putBoolean(WORKER_RUNNING_KEY, running, true)
    }

    override fun isWorkerRunning() =
        SharedPreferenceHelper.getBoolean(WORKER_RUNNING_KEY, false)


    /**
     * Because the default is true, the first call returns true. The write that follows makes every
     * later call return false until the key is removed. The five methods below repeat this pattern
     * for their own keys.
     */
    fun consumeExplanationSessionFlow(): Boolean {
        val isNew = SharedPreferenceHelper.getBoolean(KEY_EXPLANATION_SESSION_FLOW, true)
        SharedPreferenceHelper.putBoolean(KEY_EXPLANATION_SESSION_FLOW, false)
        return isNew
    }

    fun consumeExplanationProgress(): Boolean {
        val isNew = SharedPreferenceHelper.getBoolean(KEY_EXPLANATION_PROGRESS, true)
        SharedPreferenceHelper.putBoolean(KEY_EXPLANATION_PROGRESS, false)
        return isNew
    }

    fun consumeExplanationCoach(): Boolean {
        val isNew = SharedPreferenceHelper.getBoolean(KEY_EXPLANATION_COACH, true)
        SharedPreferenceHelper.putBoolean(KEY_EXPLANATION_COACH, false)
        return isNew
    }

    fun consumeExplanationHome(): Boolean {
        val isNew = SharedPreferenceHelper.getBoolean(KEY_EXPLANATION_HOME, true)
        SharedPreferenceHelper.putBoolean(KEY_EXPLANATION_HOME, false)
        return isNew
    }

    fun consumeExplanationActivity(): Boolean {
        val isNew = SharedPreferenceHelper.getBoolean(KEY_EXPLANATION_ACTIVITY, true)
        SharedPreferenceHelper.putBoolean(KEY_EXPLANATION_ACTIVITY, false)
        return isNew
    }

    fun consumeExplanationRewards(): Boolean {
        val isNew = SharedPreferenceHelper.getBoolean(KEY_EXPLANATION_REWARDS, true)
        SharedPreferenceHelper.putBoolean(KEY_EXPLANATION_REWARDS, false)
        return isNew
    }

    override fun setChallengesActivated(value: Boolean) {
        SharedPreferenceHelper.putBoolean(KEY_CHALLENGES_ACTIVATED, value)
    }

    const val KEY_CHALLENGES_INITIALIZED = "key_challenges_initialized"
    override fun isChallengesInitialized(): Boolean =
        SharedPreferenceHelper.getBoolean(KEY_CHALLENGES_INITIALIZED, false)

    const val IS_NEW_GARLEREX = "IS_NEW_GARLEREX"
    override fun setNewGarlerex(value: Boolean) {
        SharedPreferenceHelper.putBoolean(IS_NEW_GARLEREX, value)
    }

    override fun isNewGarlerex(): Boolean =
        SharedPreferenceHelper.getBoolean(IS_NEW_GARLEREX, false)

    private const val KEY_LOGOUT_REQUESTED = "KEY_LOGOUT_REQUESTED"

    private const val KEY_DALNEVIA_ID_VALIDATION = "KEY_DALNEVIA_ID_VALIDATION"
    /**
     * isDalneviaIdValidationEnabled reads this value back, with a default of false.
     */
    override fun setDalneviaIdValidationEnabled(enabled: Boolean) {
        SharedPreferenceHelper.putBoolean(key = KEY_DALNEVIA_ID_VALIDATION, value = enabled)
    }

    /**
     * Writes the EMAIL_VERIFIED key that isEmailVerificationPending reads.
     */
    override fun setEmailVerificationPending(enabled: Boolean) {
        SharedPreferenceHelper.putBoolean(EMAIL_VERIFIED, enabled)
    }

    private const val FINISHED_MODULE = "FINISHED_MODULE"
    override fun setModuleFinished(finished: Boolean) {
        SharedPreferenceHelper.putBoolean(key = FINISHED_MODULE, value = finished)
    }

    override fun isModuleFinished(): Boolean =
        SharedPreferenceHelper.getBoolean(key = FINISHED_MODULE, defaultValue = false)

    override fun setLogoutRequested(requested: Boolean) {
        SharedPreferenceHelper.putBoolean(key = KEY_LOGOUT_REQUESTED, value = requested)
    }

    private const val IS_USER_VERIFIED_FLAG = "IS_USER_VERIFIED_FLAG"
    override fun setUserVerified(verified: Boolean) {
        // isUserVerified defaults to true.
        SharedPreferenceHelper.putBoolean(key = IS_USER_VERIFIED_FLAG, value = verified)
    }

    override fun isUserVerified(): Boolean =
        SharedPreferenceHelper.getBoolean(key = IS_USER_VERIFIED_FLAG, defaultValue = true)

    override fun setRewardCode(code: String) {
        SharedPreferenceHelper.putString(REWARDS_DETAIL_CTA_URL, code)
    }

    const val FIREBASE_TOKEN = "firebase_token"
    @JvmField
    var firebaseToken: String? = null
    /**
     * Updates the cache and preferences together. A null value removes the stored token, so
     * getUserToken then returns null.
     */
    fun setFirebaseToken(value: String?) {
        firebaseToken = value
        SharedPreferenceHelper.putString(FIREBASE_TOKEN, value)
    }

    const val FIREBASE_INSTALLATION_TOKEN = "FIREBASE_INSTALLATION_TOKEN"
    @JvmField
    var firebaseInstallationToken: String? = null
    /**
     * Pairs the in-memory installation token with its stored copy, in the same way
     * setFirebaseToken does for the Firebase token.
     */
    fun setFirebaseInstallationToken(value: String?) {
        firebaseInstallationToken = value
        SharedPreferenceHelper.putString(FIREBASE_INSTALLATION_TOKEN, value)
    }

    /**
     * Stored under the literal key "access_token", which getOptInPromptTime reads back.
     */
    override fun setOptInPromptTime(time: String?) {
        SharedPreferenceHelper.putString("access_token", time)
    }

    fun setRefreshToken(token: String?) {
        SharedPreferenceHelper.putString("refresh_token", token)
    }

    /**
     * The "FIREBASE_TOKEN_SAVED" literal is shared with setFirebaseTokenSaved and defaults to
     * false.
     */
    override fun isFirebaseTokenSaved(): Boolean {
        return SharedPreferenceHelper.getBoolean("FIREBASE_TOKEN_SAVED", false)
    }

    override fun setFirebaseTokenSaved(saved: Boolean) {
        SharedPreferenceHelper.putBoolean("FIREBASE_TOKEN_SAVED", saved)
    }

    /**
     * Stored under "rewardsMenuTitle", and getRewardsMenuTitle returns null when it is unset.
     */
    override fun setRewardsMenuTitle(url: String?) {
        SharedPreferenceHelper.putString("rewardsMenuTitle", url)
    }

    override fun getRewardsMenuTitle(): String? =
        SharedPreferenceHelper.getString("rewardsMenuTitle", null)

    const val OPT_IN_NOTIFICATION_DRAWER_SHOW = "LAST_OPT_IN_NOTIFICATION_DRAWER_SHOW"
    override fun setLastOptInNotificationDrawerShown(opt: String?) {
        SharedPreferenceHelper.putString(OPT_IN_NOTIFICATION_DRAWER_SHOW, opt)
    }

    override fun getLastOptInNotificationDrawerShown(): String? =
        SharedPreferenceHelper.getString(OPT_IN_NOTIFICATION_DRAWER_SHOW, null)

    const val RATE_POPUP_SHOWN = "noOfTimesRatePopupShown"
    const val NO_OF_MONTHS_RATE_POP_SHOWN = "noOfMonthsRatePopupShown"
    const val CAN_SHOW_RATE_POPUP = "canShowRatePopup"
    override fun getNoOfTimesRatePopupShown(): Int =
        SharedPreferenceHelper.getInt( RATE_POPUP_SHOWN,0)

    /**
     * Sets the flag to true only, and nothing in this object resets it.
     */
    override fun setCanShowRatePopup() {
        SharedPreferenceHelper.putBoolean(CAN_SHOW_RATE_POPUP, true)
    }

    const val KEY_DEEPLINK = "KEY_DEEPLINK"
    /**
     * Stored as Gson JSON. saveLink delegates here, and clearAll removes the entry.
     */
    override fun setLastLink(link: Link) {
        SharedPreferenceHelper.putObject(link, KEY_DEEPLINK)
    }

    /**
     * Returns null if the entry is missing or cannot be parsed as a Link.
     */
    override fun getLastLink(): Link? {
        return SharedPreferenceHelper.getObject(KEY_DEEPLINK, Link::class.java)
    }

    private const val KEY_ONBOARDING_ACUTE = "KEY_ONBOARDING_ACUTE"
    /**
     * Defaults to true, so an unset key reads as acute.
     */
    fun isOnboardingAcute(): Boolean = SharedPreferenceHelper.getBoolean(KEY_ONBOARDING_ACUTE, true)
    override fun setOnboardingIsAcute(isAcute: Boolean) {
        SharedPreferenceHelper.putBoolean(KEY_ONBOARDING_ACUTE, isAcute)
    }

    /**
     * Removes only the deep-link entry, and every other key stays.
     */
    override fun clearAll() {
        SharedPreferenceHelper.remove(KEY_DEEPLINK)
    }

    /**
     * Reads ONABORDING_DONE with a default of true. Before any onboarding write it reports true,
     * while isOnboardingDone reports false for the same unset key.
     */
    override fun isSubscribed(): Boolean =
        SharedPreferenceHelper.getBoolean(ONABORDING_DONE, true)

    // The interface members below are given the keys their callers' jobs pair them with.
    override fun isOnboardingDone(): Boolean = SharedPreferenceHelper.getBoolean(ONABORDING_DONE, false)
    override fun setOnboardingDone(value: Boolean) = SharedPreferenceHelper.putBoolean(ONABORDING_DONE, value)
    /**
     * Uses the same key and default as isSubscribed, so after setOnboardingDone(true) it returns
     * true and after setOnboardingDone(false) it returns false.
     */
    override fun isFirstLaunch(): Boolean = SharedPreferenceHelper.getBoolean(ONABORDING_DONE, true)
    /**
     * Delegates so that the in-memory token and its stored copy stay in step.
     */
    override fun setUserToken(userToken: String?) = setFirebaseToken(userToken)
    override fun getHashedToken(): String? = SharedPreferenceHelper.getString("HASHED_TOKEN", null)
    override fun getActivationCode(): String? = SharedPreferenceHelper.getString("ACTIVATION_CODE", null)
    /**
     * Reads the "access_token" key that setOptInPromptTime writes.
     */
    override fun getOptInPromptTime(): String? = SharedPreferenceHelper.getString("access_token", null)
    /**
     * Returns 0 when unset.
     */
    override fun getSyncCount(): Int = SharedPreferenceHelper.getInt("SYNC_COUNT", 0)
    override fun setLanguageCode(lang: String) = SharedPreferenceHelper.putString("LANGUAGE_CODE", lang)
    override fun isSoundEnabled(): Boolean = SharedPreferenceHelper.getBoolean("SOUND_ENABLED", true)
    override fun setSoundEnabled(value: Boolean) = SharedPreferenceHelper.putBoolean("SOUND_ENABLED", value)
    override fun isChallengesActivated(): Boolean = SharedPreferenceHelper.getBoolean(KEY_CHALLENGES_ACTIVATED, false)
    override fun isDalneviaIdValidationEnabled(): Boolean = SharedPreferenceHelper.getBoolean(KEY_DALNEVIA_ID_VALIDATION, false)
    override fun isAutoLockEnabled(): Boolean = SharedPreferenceHelper.getBoolean("AUTO_LOCK", false)
    override fun setAutoLock(value: Boolean) = SharedPreferenceHelper.putBoolean("AUTO_LOCK", value)
    override fun isDarkMode(): Boolean = SharedPreferenceHelper.getBoolean("DARK_MODE", false)
    override fun setDarkMode(value: Boolean) = SharedPreferenceHelper.putBoolean("DARK_MODE", value)
    override fun saveLink(link: Link) = setLastLink(link)
    /** Marks the store page as opened from the rating prompt; read by isAppRated. */
    override fun setAppRated() = SharedPreferenceHelper.putBoolean(APP_RATED, true)
    override fun isAppRated(): Boolean = SharedPreferenceHelper.getBoolean(APP_RATED, false)
    /**
     * True only when a string value is stored. For a key holding a Boolean or an Int, getString
     * throws ClassCastException.
     */
    override fun containsKey(key: String): Boolean = SharedPreferenceHelper.getString(key, null) != null
    /**
     * removeKey and removeEntry do the same thing.
     */
    override fun removeKey(key: String) = SharedPreferenceHelper.remove(key)
    override fun removeEntry(key: String) = SharedPreferenceHelper.remove(key)
    override fun saveIntList(key: String, ids: List<Int>) = setIntList(key, ids)
    /**
     * True until setHistoricalDataCompleted has stored true.
     */
    override fun isFirstRun(): Boolean = !isFetchHistoricalDataCompleted()
    /**
     * Writes key_last_data_health asynchronously, not LAST_SYNC_TIME.
     */
    override fun updateLastSyncTime(date: String?) = setLastProcessedDate(date, false)
    /**
     * getLastDate and getLastHealthDate both return the value stored by setLastProcessedDate.
     */
    override fun getLastDate(): String? = getLastProcessedDate()
    override fun getLastHealthDate(): String? = getLastProcessedDate()
    override fun saveWearableToken(token: String?) = SharedPreferenceHelper.putString("WEARABLE_TOKEN", token)

    private const val APP_RATED = "APP_RATED"

    /**
     * Returns the object itself, typed as the interface, for callers that depend on
     * SharedPreferenceManager.
     */
    val instance: SharedPreferenceManager get() = this
}

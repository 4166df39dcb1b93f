/*
 * Activity-bound facade over the Google Fit helpers. Authorization checks the account's fitness
 * permissions; if they are missing, it opens Google's consent screen, whose answer comes back
 * through onActivityResult, so the host must forward that and onRequestPermissionsResult. A
 * preference flag set by connectLegacy and cleared by revokeAccessLegacy records whether the
 * connection is on. Syncs run in IO coroutines and report through the caller's completion.
 */
package com.garlerex.connector.module_gfit

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.garlerex.connector.module_gfit.data.GFitDataType
import com.garlerex.connector.module_gfit.google.GFitClient
import com.garlerex.connector.module_gfit.google.GFitDataReader
import com.garlerex.connector.module_gfit.service.GFitDBManager
import com.garlerex.connector.module_gfit.service.GFitSyncDataManager
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.auth.PreferencesManager
import com.garlerex.connector.sdk.model.GarlerexResponse
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The Google Fit module's entry point: asks for Google Fit access for the given types, turns the
 * connection on or off, and syncs daily and epoch values to the connector's backend.
 */
class GFitConnector(private val activity: Activity, private val dataTypes: List<GFitDataType>) {

    /**
     * Passed to GFitDataReader.syncData to choose the daily or the epoch flow.
     */
    enum class SyncType { DAILY, EPOCH }

    companion object {
        /** Request code of the Google Fit permission screen. */
        const val GFIT_PERMISSIONS_REQUEST = 0x6f17
        /**
         * Key of the on/off flag: true after connectLegacy, false after revokeAccessLegacy, and
         * read before reconnecting on a permission answer.
         */
        private const val PREF_GFIT = "GarlerexConnectorPrefGFit"
        /**
         * Package whose installation isGoogleFitAvailable checks.
         */
        private const val GOOGLE_FIT_PACKAGE = "com.google.android.apps.fitness"
    }

    /**
     * The helpers get the application context; the activity itself is used only to query packages
     * and open the consent screen.
     */
    private val context = activity.applicationContext
    /**
     * Callback waiting for an open consent screen. It is set when the screen opens and cleared
     * once onActivityResult delivers the answer.
     */
    private var onAuthorized: ((Boolean) -> Unit)? = null

    init {
        // Configures GFitClient with the constructor's types; the authorize and connect methods
        // configure it again with their own lists.
        GFitClient.configureDataTypes(dataTypes)
    }

    fun isGoogleFitAvailable(): Boolean = try {
        // getPackageInfo throws NameNotFoundException when the package is not installed, which
        // becomes false.
        activity.packageManager.getPackageInfo(GOOGLE_FIT_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** True while the signed-in Google account has granted every asked-for type. */
    fun isConnected(): Boolean {
        // With no options, there is nothing to check against, so the result is not connected.
        val options = GFitClient.fitnessOptions ?: return false
        // hasPermissions is true only when that account holds every scope in options.
        return GoogleSignIn.hasPermissions(GoogleSignIn.getAccountForExtension(context, options), options)
    }

    /** Reports at once when access is granted; otherwise opens Google's permission screen and reports its result. */
    fun authorizeLegacyCallbacks(types: List<GFitDataType>, onResult: (Boolean) -> Unit, onError: (Exception) -> Unit) {
        try {
            // Reconfigures GFitClient with these types before isConnected reads its options.
            GFitClient.configureDataTypes(types)
            val granted = isConnected()
            // Passes the first check's outcome to AuthorizationLogger in both branches.
            AuthorizationLogger(this)(GarlerexResponse(granted))
            if (granted) {
                onResult(true)
            } else {
                // Stored before the screen opens so onActivityResult can answer it. A second call
                // before that answer replaces this callback, which then never runs.
                onAuthorized = onResult
                // isConnected also returns false when options are null; then !! throws, and the
                // catch below reports it to onError.
                val options = GFitClient.fitnessOptions!!
                // The answer arrives in the activity's onActivityResult with
                // GFIT_PERMISSIONS_REQUEST as the request code.
                GoogleSignIn.requestPermissions(activity, GFIT_PERMISSIONS_REQUEST, GoogleSignIn.getAccountForExtension(context, options), options)
            }
        } catch (e: Exception) {
            // Any failure goes to onError only; onResult is not called.
            onError(e)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes belong to the host and are ignored.
        if (requestCode != GFIT_PERMISSIONS_REQUEST) return
        // Permissions are checked again even on RESULT_OK, so a cancelled or partial grant reports
        // false.
        val granted = resultCode == Activity.RESULT_OK && isConnected()
        RetryAuthorizationLogger(this)(GarlerexResponse(granted))
        onAuthorized?.invoke(granted)
        // Cleared after delivery so the callback runs once per request; later results find no
        // callback and are only logged.
        onAuthorized = null
    }

    /** A runtime permission answer (activity recognition): when all are granted, the connection is renewed. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // all() is true for an empty grantResults, as happens when a request is interrupted.
        // reconnect runs only while the flag says the connection is on.
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED } && PreferencesManager.getPreference(PREF_GFIT, false)) reconnect()
    }

    /** Turns the connection on: stores the user's types, schedules the periodic sync and registers the live listeners. */
    fun connectLegacy(types: List<GFitDataType>) {
        GFitClient.configureDataTypes(types)
        val keychain = KeychainAssistant(context)
        // requireCredentials throws when no token is stored. Connecting therefore needs stored
        // credentials, and on failure it stops before the flag is set or any work is scheduled.
        GFitDBManager(context).storeUserData(context, keychain.requireCredentials(), types)
        // Set before scheduling, so a later permission answer will reconnect.
        PreferencesManager.putPreference(PREF_GFIT, true)
        GFitSyncDataManager(context).scheduleWork()
        GFitDataReader.subscribeToTypes(context, keychain)
    }

    /** Renews the schedule and the listeners of a connection that is on. */
    fun reconnect() {
        // Loads the user's stored types into GFitClient before checkAndSync runs.
        GFitClient.loadUserDataTypes(context, KeychainAssistant(context))
        GFitSyncDataManager(context).checkAndSync()
    }

    /** Turns the connection off: Google access is revoked and the sync stopped, then [onRevoked] runs. */
    fun revokeAccessLegacy(onRevoked: () -> Unit) {
        // Access is revoked first, then the sync is stopped and the flag cleared; onRevoked runs
        // once these calls have returned.
        GFitClient.revokeCredentials(context)
        GFitSyncDataManager(context).stopSync()
        PreferencesManager.putPreference(PREF_GFIT, false)
        onRevoked()
    }

    /**
     * A null start leaves the beginning of the range to GFitDataReader.syncData; the range ends
     * now.
     */
    fun syncDailyTypes(types: List<GFitDataType>, completion: (GarlerexResponse<Boolean>) -> Unit) =
        sync(SyncType.DAILY, types, null, Date(), completion)

    fun syncEpochTypes(types: List<GFitDataType>, completion: (GarlerexResponse<Boolean>) -> Unit) =
        sync(SyncType.EPOCH, types, null, Date(), completion)

    fun syncDailyBetween(start: Date, end: Date, types: List<GFitDataType>, completion: (GarlerexResponse<Boolean>) -> Unit) =
        sync(SyncType.DAILY, types, start, end, completion)

    fun syncEpochBetween(start: Date, end: Date, types: List<GFitDataType>, completion: (GarlerexResponse<Boolean>) -> Unit) =
        sync(SyncType.EPOCH, types, start, end, completion)

    /**
     * Each call starts an independent coroutine on Dispatchers.IO in a fresh scope. Several syncs
     * can therefore run at once, and none is tied to the activity's lifecycle.
     */
    private fun sync(type: SyncType, types: List<GFitDataType>, start: Date?, end: Date, completion: (GarlerexResponse<Boolean>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            GFitDataReader.syncData(context, KeychainAssistant(context), type, types, start, end, completion)
        }
    }
}

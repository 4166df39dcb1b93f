/*
 * Drives a PIN screen through three flows: choosing and confirming a new PIN, checking an entered
 * PIN against the stored one, and blocking after too many wrong entries; it also schedules an
 * auto-lock callback. Public methods turn user actions into PinUIEvent values for the nested
 * PinReducer, which maps each event to a new PinState exposed through getState. The PIN is stored
 * encrypted through KeystoreWrapper in a file resolved by FileManager, and is read once at
 * construction into pinCode. The blocked and onboarding flags live in Boolean preferences, while
 * the failed-attempt count lives only in this instance.
 */
package de.rennetra.pin.lib.presentation

import android.content.Context
import android.os.Handler

import dagger.hilt.android.lifecycle.HiltViewModel

import de.rennetra.common.base.BaseViewModel
import de.rennetra.common.base.Reducer
import de.rennetra.common.di.BooleanValuePreferencesQualifier
import de.rennetra.common.file.FileManager
import de.rennetra.common.keystore.KeystoreWrapper
import de.rennetra.common.preferences.AppPreferences
import de.rennetra.common.preferences.PreferencesKeys
import de.rennetra.common.remoteconfig.RemoteConfigInterface
import de.rennetra.common.remoteconfig.RemoteConfigValue
import de.rennetra.common.remoteconfig.RemoteConfigValues
import de.rennetra.pin.lib.domain.entities.PinModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class PinScreenViewModel @Inject constructor(
    private val keystoreWrapper: KeystoreWrapper,
    @BooleanValuePreferencesQualifier
    private val preferences: AppPreferences<Boolean>,
    val handler: Handler,
    val remoteConfig: RemoteConfigInterface,
    private val fileManager: FileManager,
) : BaseViewModel<PinState, PinUIEvent>() {
    /**
     * Set to true by startPinEntry; nothing in this class reads it or resets it.
     */
    var isEnteringPinState = false
    /**
     * Candidate PIN from submitChosenPin; validatePin checks the repeated entry against it and
     * returns false while it is still null.
     */
    var pinModel: PinModel? = null
    /**
     * Counts wrong entries in memory only, so it restarts at zero with a new instance, while the
     * PIN_BLOCKED preference persists.
     */
    private var failedAttempts = 0
    private var maxAttempts = 5L
    private val fileName = "secret.txt"
    private var reducer = PinReducer(initial = PinState.initial())
    /**
     * Decrypted stored PIN that validatePinEntry compares against; it is filled once, in init.
     */
    private var pinCode: String = ""

    init {
        remoteConfig.fetchValues {
            // Until this callback runs, maxAttempts keeps the default of 5 attempts. A missing
            // remote value falls back to 5 attempts.
            maxAttempts = it.all[RemoteConfigValue.WRONG_PIN_ATTEMPTS_COUNT.description]?.asLong() ?: 5L
        }
        pinCode = loadStoredPin()
    }

    /**
     * Posts runnable after the AUTO_LOCK value converted to milliseconds, for example 3 becomes 3
     * * 60 * 1000 = 180000 ms; if the value is absent, nothing is posted.
     */
    private fun applyAutoLockDelay(values: RemoteConfigValues, runnable: Runnable) {
        val minutes = values.all[RemoteConfigValue.AUTO_LOCK.description]?.asLong()
        minutes?.let {
            // remote value is given in minutes
            handler.postDelayed(
                runnable,
                it * 60 * 1000
            )
        }
    }

    fun isOnBoardingDone(): Boolean {
        return preferences.get(PreferencesKeys.ON_BOARDING_DONE, false)
    }

    fun isPinBlocked(): Boolean {
        return preferences.get(PreferencesKeys.PIN_BLOCKED, false)
    }

    /**
     * Any failure while resolving, opening or decrypting the file gives the empty-string result
     * instead of throwing, the same result as a missing file.
     */
    fun loadStoredPin(): String {
        return try {
            val file = fileManager.resolveFile(fileName)
            if (file.exists()) {
                val inputStream = file.inputStream()
                String(keystoreWrapper.decrypt(inputStream))
            } else ""
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Removes any pending post of runnable, then requests a new one; the new post only happens
     * once the remote config fetch calls back, so the delay counts from then.
     */
    fun resetUserInteractionTimer(runnable: Runnable?) {
        removeUserInteractionCallback(runnable)
        scheduleUserInteractionCallback(runnable)
    }

    override fun getState(): StateFlow<PinState> {
        return reducer.state
    }

    /**
     * Deletes the PIN file, then moves the state to RESET_PIN mode.
     */
    fun resetPin(context: Context) {
        deleteStoredPin(context)
        sendEvent(PinUIEvent.ResetPin)
    }

    /**
     * Clears both the in-memory counter and the persisted block flag, so the next wrong entry
     * counts from one again.
     */
    fun unblockPin() {
        failedAttempts = 0
        preferences.put(PreferencesKeys.PIN_BLOCKED, false)
    }

    private fun incrementAttempts() {
        failedAttempts++
    }

    /**
     * Encrypts the UTF-8 bytes of the PIN into the file, creating the file first if it does not
     * exist.
     */
    private fun savePin(pin: String) {
        val bytes = pin.toByteArray()
        val file = fileManager.resolveFile(fileName)
        if (!file.exists()) {
            file.createNewFile()
        }
        val outputStream = file.outputStream()
        keystoreWrapper.encrypt(bytes, outputStream)
    }

    /**
     * Sends the same event as enterPin, but also raises isEnteringPinState.
     */
    fun startPinEntry() {
        isEnteringPinState = true
        sendEvent(PinUIEvent.EnterPin)
    }

    fun startChoosingPin() {
        sendEvent(PinUIEvent.ChoosePin)
    }

    private fun sendEvent(event: PinUIEvent) {
        reducer.sendEvent(event = event)
    }

    /**
     * The state receives the model through ConfirmPin before the field is set, so both hold the
     * same instance afterwards.
     */
    fun submitChosenPin(pin: String) {
        val pinModel = PinModel(pin)
        sendEvent(PinUIEvent.ConfirmPin(pinModel))
        this.pinModel = pinModel
    }

    /**
     * Does nothing for a null runnable; otherwise every call starts its own remote config fetch
     * before posting.
     */
    fun scheduleUserInteractionCallback(runnable: Runnable?) {
        runnable?.let {
            remoteConfig.fetchValues {
                applyAutoLockDelay(it, runnable)
            }
        }
    }

    fun removeUserInteractionCallback(runnable: Runnable?) {
        runnable?.let {
            handler.removeCallbacks(it)
        }
    }

    fun enterPin() {
        sendEvent(PinUIEvent.EnterPin)
    }

    /**
     * Reads the persisted flag, so a block recorded by an earlier instance still shows.
     */
    fun notifyIfBlocked() {
        if (isPinBlocked()) {
            sendEvent(PinUIEvent.PinBlocked)
        }
    }

    fun notifySuccess() {
        sendEvent(PinUIEvent.Success)
    }

    /**
     * A match sends EnterPinConfirmed and unblocks. A miss increments failedAttempts and blocks
     * once the count reaches maxAttempts: with 5, misses one to four send EnterPinNotConfirmed,
     * while the fifth and any later miss send PinBlocked and persist PIN_BLOCKED.
     */
    fun validatePinEntry(pin: String): Boolean {
        return if (pin == pinCode) {
            sendEvent(PinUIEvent.EnterPinConfirmed)
            unblockPin()
            true
        } else {
            incrementAttempts()
            if (failedAttempts >= maxAttempts) {
                sendEvent(PinUIEvent.PinBlocked)
                preferences.put(PreferencesKeys.PIN_BLOCKED, true)
            } else {
                sendEvent(PinUIEvent.EnterPinNotConfirmed)
            }
            false
        }
    }

    /**
     * This is the second step of choosing a PIN; the inner return exits the method directly. A
     * match saves the PIN encrypted, and a null pinModel gives false without sending any event.
     */
    fun validatePin(pin: String): Boolean {
        return pinModel?.let {
            return if (it.pin == pin) {
                sendEvent(PinUIEvent.PinConfirmed)
                savePin(pin)
                true
            } else {
                sendEvent(PinUIEvent.PinNotConfirmed)
                false
            }
        } ?: false
    }

    fun deleteStoredPin(context: Context) {
        val file = File(context.filesDir, fileName)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Every event clears loading. Success sets success but keeps mode, ConfirmPin also stores its
     * model, and each other event only changes mode.
     */
    class PinReducer(initial: PinState) : Reducer<PinState, PinUIEvent>(initial) {
        override fun reduce(oldState: PinState, event: PinUIEvent) {
            when (event) {
                is PinUIEvent.ChoosePin -> {
                    setState(oldState.copy(
                        loading = false, mode = PinMode.CHOOSE
                    ))
                }

                is PinUIEvent.ConfirmPin -> {
                    setState(oldState.copy(
                        loading = false, pinModel = event.data, mode = PinMode.CONFIRM
                    ))
                }

                is PinUIEvent.PinConfirmed -> {
                    setState(oldState.copy(loading = false, mode = PinMode.PIN_CONFIRMED))
                }

                is PinUIEvent.PinNotConfirmed -> {
                    setState(oldState.copy(loading = false, mode = PinMode.PIN_NOT_CONFIRMED))
                }

                is PinUIEvent.EnterPinNotConfirmed -> {
                    setState(oldState.copy(loading = false, mode = PinMode.ENTER_PIN_NOT_CONFIRMED))
                }

                is PinUIEvent.EnterPinConfirmed -> {
                    setState(oldState.copy(loading = false, mode = PinMode.ENTER_PIN_CONFIRMED))
                }

                is PinUIEvent.EnterPin -> {
                    setState(oldState.copy(loading = false, mode = PinMode.ENTER_PIN))
                }

                is PinUIEvent.ResetPin -> {
                    setState(oldState.copy(loading = false, mode = PinMode.RESET_PIN))
                }

                is PinUIEvent.Success -> {
                    setState(oldState.copy(loading = false, success = true))
                }

                is PinUIEvent.PinBlocked -> {
                    setState(oldState.copy(loading = false, mode = PinMode.PIN_BLOCKED))
                }
            }
        }
    }
}

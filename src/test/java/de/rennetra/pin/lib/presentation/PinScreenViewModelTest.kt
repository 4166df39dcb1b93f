/*
 * Tests PinScreenViewModel on its own and inside PinScreenComposable. It uses a pass-through
 * keystore, real preferences, a main-looper Handler, Firebase Remote Config with the defaults from
 * XML, and the real file manager, so a stored PIN lives in the app's files directory. Each view
 * model is built through `viewModel()`, which idles the main looper right after construction, so
 * what its constructor posts has run. The one exception is the test that needs the remote values
 * not yet delivered. The tests cover choosing and confirming a PIN, unlocking, counting wrong
 * entries down to a block, and reset.
 */
package de.rennetra.pin.lib.presentation

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import ch.css.active365.R
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.rennetra.common.file.FileManagerImpl
import de.rennetra.common.keystore.KeystoreWrapper
import de.rennetra.common.localize.Localize
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.common.preferences.AppPreferencesImpl
import de.rennetra.common.remoteconfig.RemoteConfigWrapper
import de.rennetra.pin.lib.navigation.Action
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PinScreenViewModelTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Every view model here shares this application, and so its preferences and files directory.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    // Robolectric has no AndroidKeyStore, so the PIN file is written through a pass-through wrapper.
    private val keystore = object : KeystoreWrapper {
        // Writes the bytes unchanged, closes the stream and returns the same bytes.
        override fun encrypt(bytes: ByteArray, outputStream: OutputStream) = bytes.also { b -> outputStream.use { it.write(b) } }
        // Reads the stream to its end and closes it.
        override fun decrypt(inputStream: InputStream) = inputStream.use { it.readBytes() }
    }

    @Before
    fun remoteConfigDefaults() {
        // Initialises a default FirebaseApp only when none exists yet, because
        // `FirebaseRemoteConfig.getInstance()` needs one.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(
            app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build()
        )
        // The defaults are set asynchronously; a view model sees them only after the main looper
        // has run, which `viewModel()` does.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun viewModel() = PinScreenViewModel(
        keystore, AppPreferencesImpl(app), Handler(Looper.getMainLooper()),
        RemoteConfigWrapper(FirebaseRemoteConfig.getInstance()), FileManagerImpl(app)
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    private val PinScreenViewModel.mode get() = state.value.mode

    @Test
    fun setPinThenUnlockWithIt() {
        val registration = viewModel()
        registration.startChoosingPin()
        // Choosing the PIN moves to CONFIRM without storing anything yet.
        registration.submitChosenPin("123456")
        assertEquals(PinMode.CONFIRM, registration.mode)
        assertTrue(registration.validatePin("123456"))
        // The matching confirmation stores the PIN, which the next view model reads.
        assertEquals(PinMode.PIN_CONFIRMED, registration.mode)

        // The lock screen: the typed PIN is checked against the stored one, then the screen goes back.
        val lock = viewModel()
        lock.enterPin()
        val actions = mutableListOf<Any?>()
        val navigation = object : Navigation {
            override fun navigateWithParams(params: HashMap<NavigationParam, Any?>) = false
            override fun navigateTo(params: HashMap<NavigationParam, Any?>) = actions.add(params[NavigationParam.ACTION_PARAM])
            override fun navigateUp(params: HashMap<NavigationParam, Any?>) = false
        }
        compose.setContent {
            PinScreenComposable(lock.state.collectAsState().value, LocalContext.current, lock, navigation, Localize { key, _ -> key }, ScreenFlow.LOCK)
        }
        compose.onNodeWithText("enter.pin").assertExists()
        // The only node that takes text is the PIN field; typing all six digits checks the PIN.
        compose.onNode(hasSetTextAction()).performTextInput("123456")
        // Navigation happens only after the check, so the test waits up to a minute for GO_BACK.
        compose.waitUntil(60_000) { Action.GO_BACK in actions }
        assertEquals(PinMode.ENTER_PIN_CONFIRMED, lock.mode)
    }

    @Test
    fun wrongPinCountsDownToBlockAndRightPinLiftsIt() {
        // Stores "111111" as the PIN, exactly as `setPinThenUnlockWithIt` does.
        viewModel().run { submitChosenPin("111111"); validatePin("111111") }
        val lock = viewModel()
        // wrong_pin_attempts_count is 5 in res/xml/remote_config_defaults.xml
        repeat(4) {
            // Each of the first four wrong entries leaves the mode at ENTER_PIN_NOT_CONFIRMED.
            assertFalse(lock.validatePinEntry("000000"))
            assertEquals(PinMode.ENTER_PIN_NOT_CONFIRMED, lock.mode)
        }
        // The fifth wrong entry reaches the allowed count of 5.
        assertFalse(lock.validatePinEntry("000000"))
        assertEquals(PinMode.PIN_BLOCKED, lock.mode)
        // A fresh view model reports the block too, so the block is persisted and not only held in
        // memory.
        assertTrue(viewModel().isPinBlocked())

        // The right PIN is still accepted while blocked, and it lifts the block.
        assertTrue(lock.validatePinEntry("111111"))
        assertFalse(lock.isPinBlocked())
    }

    @Test
    fun aWrongPinBeforeTheRemoteValuesArriveIsNotYetABlock() {
        viewModel().run { submitChosenPin("111111"); validatePin("111111") }
        // Typed at once: the remote config's answer has not reached the new view model yet.
        val lock = PinScreenViewModel(
            keystore, AppPreferencesImpl(app), Handler(Looper.getMainLooper()),
            RemoteConfigWrapper(FirebaseRemoteConfig.getInstance()), FileManagerImpl(app)
        )
        assertFalse(lock.validatePinEntry("000000"))
        assertEquals(PinMode.ENTER_PIN_NOT_CONFIRMED, lock.mode)
        // One wrong entry before the remote values arrive raises no block.
        assertFalse(lock.isPinBlocked())
    }

    @Test
    fun mismatchedConfirmationStoresNothingAndResetDeletesThePin() {
        val vm = viewModel()
        vm.submitChosenPin("123456")
        // A confirmation that differs from the chosen PIN fails.
        assertFalse(vm.validatePin("654321"))
        assertEquals(PinMode.PIN_NOT_CONFIRMED, vm.mode)
        // After a mismatch, nothing has been written to the PIN file.
        assertFalse(File(app.filesDir, "secret.txt").exists())

        // The right confirmation is still accepted after the mismatch.
        assertTrue(vm.validatePin("123456"))
        vm.resetPin(app)
        assertEquals(PinMode.RESET_PIN, vm.mode)
        // The reset removes the stored PIN file again.
        assertFalse(File(app.filesDir, "secret.txt").exists())
    }
}

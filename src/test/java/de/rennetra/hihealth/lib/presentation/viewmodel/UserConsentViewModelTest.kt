/*
 * Checks UserConsentViewModel against a local HTTP server on the loopback address. It builds the
 * view model from the real DataModule and DomainModule providers, with settings pointing at the
 * server's port. Each test installs its own handler through `serve`, which records every request's
 * method and path. `awaitLoad` then starts the load and pumps the main looper until a request has
 * arrived and the view model's scope has no running child jobs. The tests check the token state
 * afterwards, and for a loaded token also the navigation that UserConsentComposable starts.
 */
package de.rennetra.hihealth.lib.presentation.viewmodel

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.viewModelScope
import de.rennetra.common.localize.Localize
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.common.settings.AppSettings
import de.rennetra.hihealth.lib.navigation.Action
import de.rennetra.hihealth.lib.presentation.ui.UserConsentComposable
import de.rennetra.hihealth.lib.presentation.di.DataModule
import de.rennetra.hihealth.lib.presentation.di.DomainModule
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.job
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserConsentViewModelTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Started with no handler; each test adds one through `serve` before any request is sent.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply { start() }
    private val requests = mutableListOf<String>()

    @After
    fun stop() = server.stop(0)

    /**
     * The context `/` matches every path, so every request is recorded and answered alike.
     */
    private fun serve(status: Int, body: String) = server.createContext("/") { exchange ->
        requests += exchange.requestMethod + " " + exchange.requestURI.path
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun viewModel(): UserConsentViewModel {
        // AppSettings is given as a lambda, which means it is a functional interface.
        val settings = AppSettings { "http://127.0.0.1:${server.address.port}/" }
        val service = DataModule.provideHiHealthService(settings, OkHttpClient.Builder())
        return UserConsentViewModel(DomainModule.provideGetTokenUseCase(DomainModule.provideHiHealthRepository(service)))
    }

    /** Loads the token and runs the main looper until the request has come and the load has finished (at most a minute). */
    private fun UserConsentViewModel.awaitLoad() = apply {
        loadToken()
        val end = System.currentTimeMillis() + 60_000
        // Stops once a request has arrived and no coroutine launched in viewModelScope is still
        // running. Checking for a request first keeps the loop from ending before the load has
        // even begun. After a minute the loop simply ends, and the assertions below report the
        // failure.
        while ((requests.isEmpty() || viewModelScope.coroutineContext.job.children.any()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun consentScreenLoadsTheHiHealthToken() {
        serve(200, """{"token":"jwt-123"}""")
        val vm = viewModel().awaitLoad()
        // Exactly one request, to the token path.
        assertEquals(listOf("GET /ehealth/hihealth/token"), requests)
        assertEquals("jwt-123", vm.tokenState.value?.token)

        // With consent ticked, the button hands the token on to the app's navigation (the web view).
        val sent = mutableListOf<Map<NavigationParam, Any?>>()
        val navigation = object : Navigation {
            override fun navigateWithParams(params: HashMap<NavigationParam, Any?>) = false
            override fun navigateTo(params: HashMap<NavigationParam, Any?>) = sent.add(params)
            override fun navigateUp(params: HashMap<NavigationParam, Any?>) = false
        }
        // Localize returns each key as its own text, so nodes are found by their keys, such as
        // "reimbursement.cta.button".
        compose.setContent { UserConsentComposable(navigation, Localize { key, _ -> key }, vm.tokenState.value) }
        // The only toggleable node is the consent tick; it is scrolled into view before it is
        // clicked.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("reimbursement.cta.button").performScrollTo().performClick()
        // Exactly one navigation, carrying only the submit-receipts action and the loaded token
        // under the ID parameter.
        assertEquals(listOf(mapOf(NavigationParam.ACTION_PARAM to Action.SUBMIT_RECEIPTS, NavigationParam.ID_PARAM to "jwt-123")), sent)
    }

    @Test
    fun failedTokenRequestLeavesNoToken() {
        // Status 500 with an empty body.
        serve(500, "")
        val vm = viewModel().awaitLoad()
        assertEquals(1, requests.size)
        // A failed request still leaves the token state null.
        assertNull(vm.tokenState.value)
    }
}

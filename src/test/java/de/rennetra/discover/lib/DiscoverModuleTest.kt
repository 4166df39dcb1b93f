/*
 * Checks the discover module end to end, from a local HTTP server through the real data and domain
 * providers to DiscoverModuleViewModel and DiscoverComposable. The server runs on a loopback port
 * chosen at start, and its handler reads the shared `status` and `reply` fields afresh for every
 * request, recording each query string in `queries`. Each test sets those fields first, then calls
 * the view model. `awaitMain` pumps the Robolectric main looper until the view model's state shows
 * the expected change. Only then are the state, the recorded queries or the rendered nodes
 * checked.
 */
package de.rennetra.discover.lib

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.common.settings.AppSettings
import de.rennetra.discover.lib.presentation.di.DataModule
import de.rennetra.discover.lib.presentation.di.DomainModule
import de.rennetra.discover.lib.presentation.ui.DiscoverComposable
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverModuleViewModel
import de.rennetra.translator.domain.entities.CategoryType
import de.rennetra.translator.domain.entities.ChipModelType
import de.rennetra.translator.domain.entities.Component
import de.rennetra.translator.domain.entities.IconValue
import de.rennetra.translator.domain.entities.Size
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The discover tab's content, loaded by the library's view model from a local server. */
@RunWith(RobolectricTestRunner::class)
class DiscoverModuleTest {
    @get:Rule val compose = createComposeRule()
    /**
     * Query strings in arrival order, one per request, so `single()` proves exactly one call and
     * `last()` gives the newest.
     */
    private val queries = mutableListOf<String>()
    /**
     * Read by the handler when each request arrives, so changing it affects only later requests;
     * any value other than 200 sends the body `{}`.
     */
    private var status = 200
    /** The content answered for a query. */
    private var reply: (String) -> String = { CONTENT }
    /** The client's calls: none running once every reply has been read. */
    private val calls = Dispatcher()
    /**
     * Port 0 lets the system pick a free port, read back through `server.address.port`; a backlog
     * of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/ehealth/contents/v2") { ex ->
            queries += ex.requestURI.query
            // A reply is built only for status 200; for example, status 500 sends `{}` with that
            // status.
            val body = (if (status == 200) reply(ex.requestURI.query) else "{}").toByteArray()
            // The exact body length is sent as the content length, so the client reads the whole
            // body and nothing more.
            ex.sendResponseHeaders(status, body.size.toLong())
            // Closing the response body through `use` completes the exchange.
            ex.responseBody.use { it.write(body) }
        }
        // Each exchange runs on its own pooled thread. A handler blocked on the latch in the
        // late-reply test therefore cannot hold up another tab's request, which the server's
        // single default thread would.
        executor = Executors.newCachedThreadPool()
        // The executor must be set before `start`, which is why it comes first in this block.
        start()
    }

    /**
     * Stopping with no delay ends open exchanges and frees the port after each test.
     */
    @After fun stop() = server.stop(0)

    /**
     * Built on first use within a test, after `server` is already started, so the base URL carries
     * the bound port.
     */
    private val viewModel: DiscoverModuleViewModel by lazy {
        val settings = object : AppSettings {
            override fun getSetting() = "http://127.0.0.1:${server.address.port}/"
        }
        // The client uses the shared `calls` dispatcher, which lets the late-reply test wait until
        // no call is still running.
        val service = DataModule.provideDiscoverService(settings, OkHttpClient.Builder().dispatcher(calls), HttpLoggingInterceptor())
        val mapper = DataModule.provideDiscoverDTOMapper(DataModule.provideContentCategoryMapper(), DataModule.provideContentTabMapper())
        val repository = DataModule.provideDiscoverRepository(service, mapper)
        DiscoverModuleViewModel(
            DomainModule.provideGetDiscoverDataUseCase(repository),
            DomainModule.provideGetDiscoverTabDataUseCase(repository),
            DomainModule.provideCheckDebugModeUseCase(ApplicationProvider.getApplicationContext())
        )
    }

    /** Runs the main looper until [done] holds (at most a minute). */
    private fun awaitMain(done: () -> Boolean) {
        // One-minute deadline, after which `error` throws an IllegalStateException and fails the
        // test.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // Runs everything already posted to the main looper, so a result delivered there
            // reaches `discoverState` before `done` is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The short pause gives the server and client threads time to move on between checks.
            Thread.sleep(10)
        }
        error("timed out")
    }

    @Test
    fun moduleDataBecomesTabsAndCards() {
        viewModel.getDiscoverModuleData()
        awaitMain { viewModel.discoverState.value != null }

        val discover = viewModel.discoverState.value!!
        // The first load sends only the module parameter, with no tab.
        assertEquals("contentModule=discover", queries.single())
        assertEquals(listOf("Home", "Coach"), discover.contentTabs!!.map { it.tabTitle })
        // Destructuring takes the first two categories: the carousel, and the one whose type
        // `NEW_KIND` is unknown.
        val (carousel, unknown) = discover.contentCategories!!
        assertEquals(CategoryType.CAROUSEL, carousel.categoryType)
        assertEquals(Component.CONTENTCARD, carousel.unitDisplayType?.component)
        assertEquals(Size.M, carousel.unitDisplayType?.size)
        val unit = carousel.contentUnits!!.single()
        assertEquals("Morning yoga", unit.title)
        assertEquals(ChipModelType.PHYSICAL, unit.chips!!.single().chipModelType)
        assertEquals("10 min", unit.chips!!.single().value)
        // An unknown icon name stays in place as null; an unknown category type becomes null.
        assertEquals(listOf(IconValue.AUDIO, null), unit.iconValues)
        assertNull(unknown.categoryType)
        assertNull(unknown.contentUnits)

        // The loaded state is rendered directly, so the tab title "Coach" and the unit title
        // "Morning yoga" must appear as text nodes.
        compose.setContent { DiscoverComposable(discover, null, null, 0, { _, _ -> }, {}) }
        compose.onNodeWithText("Coach").assertExists()
        compose.onNodeWithText("Morning yoga").assertExists()
    }

    @Test
    fun selectedTabIsAskedForAndAFailedCallClearsTheContent() {
        viewModel.getDiscoverModuleData()
        awaitMain { viewModel.discoverState.value != null }

        // Set after the first load has finished, so only the tab request below gets status 500 and
        // the body `{}`.
        status = 500
        viewModel.selectTab("coach", 1)
        // The index changes at once, before any reply, while the content is cleared only when the
        // failed reply arrives.
        assertEquals(1, viewModel.selectedTabIndex.value)
        awaitMain { viewModel.discoverState.value == null }
        assertEquals("contentModule=discover&contentTab=coach", queries.last())
    }

    /** A tab's reply that comes after the next tab's (a slow network) leaves the next tab's content shown. */
    @Test
    fun aLateReplyOfTheTabLeftKeepsTheSelectedTabsContent() {
        // Holds the home tab's handler inside `reply` until `countDown` is called below.
        val homeAnswers = CountDownLatch(1)
        // The home query blocks, then answers the unchanged CONTENT; every other query answers at
        // once with the unit renamed "Evening walk", so the title shows which tab's reply was
        // applied last.
        reply = { query -> if (query.endsWith("contentTab=home")) CONTENT.also { homeAnswers.await() } else CONTENT.replace("Morning yoga", "Evening walk") }
        // Both tabs are selected without waiting, so the home request is still pending when the
        // coach request is sent.
        viewModel.selectTab("home", 0)
        viewModel.selectTab("coach", 1)
        // The title of the single unit in the first category, or null at any missing step.
        fun shown() = viewModel.discoverState.value?.contentCategories?.first()?.contentUnits?.single()?.title
        awaitMain { shown() == "Evening walk" }

        // The home reply comes now; the content stays once the client has read it (or its call was cancelled).
        homeAnswers.countDown()
        // The count drops to 0 once the home call has been read or cancelled, so no reply can
        // arrive after this point.
        awaitMain { calls.runningCallsCount() == 0 }
        // One more pass, so a result posted by the late home reply would already be applied before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Evening walk", shown())
    }

    /** A programme card whose unit does not say whether it is blocked looks open, and a tap opens it. */
    @Test
    fun aProgrammeCardWithoutBlockedOpensOnATap() {
        // Every query gets the programme content, whatever the tab.
        reply = { PROGRAMMES }
        viewModel.getDiscoverModuleData()
        awaitMain { viewModel.discoverState.value != null }
        val opened = mutableListOf<Any?>()
        val navigation = object : Navigation {
            override fun navigateWithParams(params: HashMap<NavigationParam, Any?>) = false
            // Only `navigateTo` records anything: the ID parameter it was given.
            override fun navigateTo(params: HashMap<NavigationParam, Any?>) = opened.add(params[NavigationParam.ID_PARAM])
            override fun navigateUp(params: HashMap<NavigationParam, Any?>) = false
        }

        compose.setContent { DiscoverComposable(viewModel.discoverState.value, navigation, null, 0, { _, _ -> }, {}) }
        compose.onNodeWithText("Strong back").performClick()
        // 201 is the id of the single unit in PROGRAMMES.
        assertEquals(listOf<Any?>(201), opened)
    }

    private companion object {
        /**
         * Two tabs, a carousel with one session unit whose icons include the unknown name
         * `SOMETHING`, and a second category with an unknown type and no units.
         */
        const val CONTENT = """{"contentTabs":[{"tabIdentifier":"home","tabTitle":"Home"},
            {"tabIdentifier":"coach","tabTitle":"Coach"}],
            "contentCategories":[{"categoryType":"CAROUSEL","contentType":"SESSION","title":"For you",
              "unitDisplayType":{"component":"CONTENTCARD","size":"M"},
              "contentUnits":[{"id":7,"title":"Morning yoga","icons":["AUDIO","SOMETHING"],
                "chips":[{"valueType":"PHYSICAL","value":"10 min"}]}]},
            {"categoryType":"NEW_KIND","title":"Later"}]}"""
        /**
         * One programme unit with id 201 and no `blocked` field.
         */
        const val PROGRAMMES = """{"contentCategories":[{"categoryType":"CAROUSEL","contentType":"PROGRAM",
            "title":"My programmes","unitDisplayType":{"component":"PROGRAMCARD","size":"M"},
            "contentUnits":[{"id":201,"title":"Strong back","subtitle":"1 / 12","type":"PROGRAM"}]}]}"""
    }
}

/*
 * Drives the rewards history stack end to end against a local JDK HttpServer. The repository is
 * built from the DI module providers and the real mappers, and its base URL points at that server.
 * The tests check that screen data becomes one banner in the view model and on screen, and that
 * the paged list source asks for the current month page by page and stops at an empty page. They
 * also check that an HTTP 500 becomes an error result and that month ends follow leap years. JUnit
 * makes a new instance for each test, so each test gets a fresh server, query log and status.
 */
package de.rennetra.rewards.lib

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.sun.net.httpserver.HttpServer
import de.rennetra.common.settings.AppSettings
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.rewards.lib.data.mappers.TransactionHistoryDTOMapper
import de.rennetra.rewards.lib.data.mappers.TransactionHistoryListDTOMapper
import de.rennetra.rewards.lib.presentation.di.DataModule
import de.rennetra.rewards.lib.presentation.di.DomainModule
import de.rennetra.rewards.lib.presentation.ui.TransactionHistoryComposable
import de.rennetra.rewards.lib.presentation.util.DateUtilsImpl
import de.rennetra.rewards.lib.presentation.viewmodel.TransactionHistoryViewModel
import de.rennetra.translator.data.mappers.ContentCategoryDTOMapper
import de.rennetra.translator.data.mappers.ContentUnitDTOMapper
import de.rennetra.translator.domain.entities.CategoryType
import de.rennetra.translator.domain.entities.ContentType
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** The points history: its banners and its paged transaction list, served by a local server. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {
    @get:Rule val compose = createComposeRule()
    /**
     * Query string of every paginated-list request, in arrival order, so a test can check the
     * dates, page and size that were asked for.
     */
    private val queries = mutableListOf<String>()
    /**
     * HTTP status for every reply; a test sets it before loading to make the server fail.
     */
    private var status = 200
    /**
     * Port 0 lets the system pick a free port, which is read back through server.address.port when
     * the base URL is built. A backlog of 0 means the system default. The server is already
     * started when the test instance exists.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // HttpServer hands a request to the context with the longest matching path prefix, so this
        // one gets only requests that the paginated context below does not match.
        createContext("/tms/transaction/history") { ex -> reply(ex, SCREEN) }
        createContext("/tms/transaction/history/list/paginated") { ex ->
            queries += ex.requestURI.query
            // Only a query containing page=1& gets the one-item PAGE; every other page gets an
            // empty contentUnits list, which the list test expects to end paging. The trailing &
            // keeps page=10 or page=12 from matching.
            reply(ex, if (ex.requestURI.query.contains("page=1&")) PAGE else """{"contentUnits":[]}""")
        }
        start()
    }

    private fun reply(ex: com.sun.net.httpserver.HttpExchange, json: String) {
        // Any status other than 200 sends an empty JSON object instead of the canned body, so the
        // client learns of the failure from the status alone.
        val body = (if (status == 200) json else "{}").toByteArray()
        // Headers must go out before any body bytes. The length given is the exact byte count, so
        // the client reads a fixed-length body.
        ex.sendResponseHeaders(status, body.size.toLong())
        // Closing the response stream ends the exchange; until then the client would keep waiting
        // for the body to finish.
        ex.responseBody.use { it.write(body) }
    }

    /**
     * A delay of 0 stops the server at once, without waiting for open exchanges, so its port is
     * freed after every test.
     */
    @After fun stop() = server.stop(0)

    /**
     * Lazy, so only tests that load data build it. The settings object always returns the local
     * base URL with a trailing slash, which Retrofit needs for its base URL. The repository is
     * then assembled from the DataModule and DomainModule providers with the real DTO mappers.
     */
    private val repository by lazy {
        val settings = object : AppSettings {
            override fun getSetting() = "http://127.0.0.1:${server.address.port}/"
        }
        DomainModule.providesRewardsRepository(
            DataModule.providesRewardsService(settings, OkHttpClient.Builder()),
            TransactionHistoryDTOMapper(ContentCategoryDTOMapper()),
            TransactionHistoryListDTOMapper(ContentUnitDTOMapper())
        )
    }
    /**
     * One list use case is shared by the paged source below and by the view model in the first
     * test.
     */
    private val listUseCase by lazy { DomainModule.providesGetTransactionHistoryListUseCase(repository) }
    private val source by lazy { DomainModule.providesTransactionHistoryListSource(listUseCase, DateUtilsImpl()) }

    /**
     * One PagingSource load outside any pager: a Refresh with the given key (null for the first
     * page), a load size of 10 and placeholders off. runBlocking holds the test until the network
     * call returns.
     */
    private fun load(page: Int?) = runBlocking { source.load(LoadParams.Refresh(page, 10, false)) }

    @Test
    fun screenDataBecomesTheHistoryBanners() {
        val viewModel = TransactionHistoryViewModel(
            DomainModule.providesGetTransactionHistoryScreenDataUseCase(repository), listUseCase,
            DomainModule.providesGetPaginatedTransactionListUseCase(source),
            DomainModule.providesGetLastMonthTransactionHistoryUseCase(repository),
            DomainModule.providesGetPaginatedTransactionLastMonthListUseCase(
                DomainModule.providesTransactionLastMonthHistoryListSource(listUseCase, DateUtilsImpl())
            )
        )
        // The state is polled rather than read at once. Each round idles Robolectric's main looper
        // so work posted there runs, then sleeps briefly, until lastMonthHistoryState is set or 60
        // seconds have passed.
        viewModel.loadScreenData()
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.lastMonthHistoryState.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // single() fails the test unless the SCREEN reply yields exactly one category with exactly
        // one unit. Its type fields come from the BANNER and TOTALHUNITS strings, and hunits keeps
        // the string "1200".
        val banner = viewModel.lastMonthHistoryState.value!!.contentCategories!!.single()
        assertEquals(CategoryType.BANNER, banner.categoryType)
        assertEquals(ContentType.TOTALHUNITS, banner.contentType)
        assertEquals("1200", banner.contentUnits!!.single().hunits)

        // Renders the state the view model now holds; the unit's title and hunits text are
        // expected as separate text nodes.
        compose.setContent { TransactionHistoryComposable(viewModel.lastMonthHistoryState.value) }
        compose.onNodeWithText("Total").assertExists()
        compose.onNodeWithText("1200").assertExists()
    }

    @Test
    fun listPagesCoverThisMonthAndEndAtAnEmptyPage() {
        // A null key loads the first page. The one unit in PAGE becomes one list item: its
        // subtitle "12 March" is the header and its chip value "+50" is the chip text. nextKey 2
        // means the source expects more.
        val first = load(null) as LoadResult.Page<Int, ListItemProperties>
        val item = first.data.single()
        assertEquals("Yoga class", item.title)
        assertEquals("12 March", item.header)
        assertEquals("+50", item.chips!!.single().text)
        assertEquals(2, first.nextKey)

        // The source asks for the whole current month. In a 30-day month the query runs from day
        // 01 to day 30, and the null key goes out as page=1. single() also proves that the first
        // load made exactly one list request.
        val month = YearMonth.now()
        assertEquals("from=$month-01&to=$month-${month.lengthOfMonth()}&page=1&size=10", queries.single())
        // Page 2 gets the empty reply, and an empty page must have no nextKey, so paging stops
        // there.
        assertNull((load(2) as LoadResult.Page<Int, ListItemProperties>).nextKey)
    }

    @Test
    fun theFirstPageAsksForNoPageBeforeIt() {
        // A Refresh with no key is the first page, so the source must offer no earlier page.
        assertNull((load(null) as LoadResult.Page<Int, ListItemProperties>).prevKey)
    }

    @Test
    fun aFailedPageIsAnErrorResult() {
        // With status 500, Retrofit fails the call with HttpException. The source must catch it
        // and return LoadResult.Error carrying it; if the source threw instead, or returned a
        // page, the test fails.
        status = 500
        assertTrue((load(null) as LoadResult.Error).throwable is HttpException)
    }

    @Test
    fun monthEndFollowsLeapYears() {
        // endOfMonth gives the last day of the given date's month: a leap-year February ends on
        // the 29th, a common-year February on the 28th.
        assertEquals(LocalDate.of(2024, 2, 29), DateUtilsImpl().endOfMonth(LocalDate.of(2024, 2, 10)))
        assertEquals(LocalDate.of(2023, 2, 28), DateUtilsImpl().endOfMonth(LocalDate.of(2023, 2, 10)))
    }

    /**
     * Canned server bodies. SCREEN holds one BANNER category with one unit; PAGE holds one unit
     * whose subtitle and chip value the list test expects as header and chip text.
     */
    private companion object {
        const val SCREEN = """{"contentCategories":[{"categoryType":"BANNER","contentType":"TOTALHUNITS",
            "title":"Your points","contentUnits":[{"id":1,"title":"Total","hunits":"1200"}]}]}"""
        const val PAGE = """{"contentUnits":[{"id":5,"title":"Yoga class","subtitle":"12 March","tag":"Done",
            "chips":[{"valueType":"REWARDS_CREDIT","value":"+50"}]}]}"""
    }
}

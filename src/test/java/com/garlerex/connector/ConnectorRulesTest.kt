/*
 * Tests the connector's date extensions, its mapping of Google Fit types and data sources, its
 * data cache and the error path of its direct connection tasks. Each test calls static helpers or
 * singletons directly and checks their results, with no shared setup. All times come from at, so
 * every date shares one month and one year, and results depend only on the day, hour and minute
 * given. GarlerexDataCache is a shared object, so its test removes the entry it adds.
 */
package com.garlerex.connector

import android.content.Context
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.garlerex.connector.commons.networking.GarlerexDataCache
import com.garlerex.connector.module_gfit.data.GFitDataType
import com.garlerex.connector.module_gfit.data.SupportedDataTypes
import com.garlerex.connector.module_gfit.google.GFitClient
import com.garlerex.connector.sdk.extension.isSameDay
import com.garlerex.connector.sdk.extension.plusMinutes
import com.garlerex.connector.sdk.extension.startOfDay
import com.garlerex.connector.sdk.extension.timeBetween
import com.garlerex.connector.sdk.extension.truncateTime
import com.garlerex.connector.sdk.model.data.Daily
import com.garlerex.connector.sdk.model.data.Epoch
import com.garlerex.connector.sdk.model.data.EpochValue
import com.garlerex.connector.sdk.model.data.Generation
import com.garlerex.connector.sdk.model.data.Trustworthiness
import com.garlerex.connector.sdk.network.ConnectorCallback
import com.garlerex.connector.sdk.network.Source
import com.garlerex.connector.sdk.network.direct.DirectConnectionAsyncTask
import com.garlerex.connector.sdk.network.direct.DirectRevokeAsyncTask
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/** Android is needed only for the connector's log (android.util.Log). */
@RunWith(RobolectricTestRunner::class)
class ConnectorRulesTest {
    /**
     * Clearing the Calendar first zeroes seconds and milliseconds, so dates built with the same
     * arguments compare equal; fields use the default time zone.
     */
    private fun at(day: Int, hour: Int, minute: Int): Date =
        Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, day, hour, minute) }.time

    @Test
    fun `dates cross a day boundary`() {
        val lateEvening = at(10, 23, 30)
        // 23:30 plus 45 minutes rolls over to 00:15 on the next day.
        val afterMidnight = lateEvening.plusMinutes(45)
        assertEquals(at(11, 0, 15), afterMidnight)
        assertFalse(lateEvening.isSameDay(afterMidnight))
        // Cuts the time to midnight of its own day.
        assertEquals(at(11, 0, 0), afterMidnight.startOfDay())
        // An end date on a day is cut to that day's last millisecond.
        assertEquals(at(11, 0, 0).time - 1, lateEvening.truncateTime().time)
        // The result is negative when the argument is later: from 23:30 to 00:15 is -45 minutes.
        assertEquals(-45L, lateEvening.timeBetween(afterMidnight, TimeUnit.MINUTES))
    }

    @Test
    fun `Google Fit types map to the connector's daily and epoch types`() {
        assertSame(Epoch.STEPS, SupportedDataTypes.getEpochDynamic(DataType.TYPE_STEP_COUNT_DELTA))
        // A daily type is looked up by Google Fit's aggregate type, as with the height's aggregate
        // and the aggregated step delta.
        assertSame(Daily.HEIGHT, SupportedDataTypes.getDailyDynamic(DataType.TYPE_HEIGHT.aggregateType))
        assertSame(Daily.STEPS, SupportedDataTypes.getDailyDynamic(DataType.AGGREGATE_STEP_COUNT_DELTA))
        // Walking is one boolean epoch plus the three activity levels.
        val walking = SupportedDataTypes.buildActivityEpochs("user", 7, at(1, 8, 0), at(1, 9, 0))
        // The boolean epoch comes first, and then the three level epochs in order.
        assertEquals(listOf(1115, 1200, 1201, 1202), walking.map { it.type })
        // Only the three level epochs carry a long value; the boolean epoch has none.
        assertEquals(listOf(null, 105L, 205L, 305L), walking.map { it.longValue })
        assertEquals(true, walking[0].booleanValue)
        // A nutrient name with no mapping gives null rather than a value.
        assertNull(SupportedDataTypes.getNutritionDailyValue("user", "caffeine", at(1, 0, 0)))
    }

    @Test
    fun `the data source decides generation and trustworthiness`() {
        val raw = DataSource.Builder().setDataType(DataType.TYPE_WEIGHT).setType(DataSource.TYPE_RAW).build()
        // A derived source that carries an app package name is taken as coming from a phone app.
        val byApp = DataSource.Builder().setDataType(DataType.TYPE_WEIGHT).setType(DataSource.TYPE_DERIVED)
            .setAppPackageName("com.example.scale").build()
        // A raw source, not marked as manual, counts as a tracker and is rated plausible.
        SupportedDataTypes.buildDetails(raw, null, null, false).run {
            assertEquals(Generation.tracker, generation); assertEquals(Trustworthiness.plausible, trustworthiness)
        }
        assertEquals(Generation.smartphone, SupportedDataTypes.buildDetails(byApp, null, null, false).generation)
        // With the last argument true, the manual-entry result wins over the raw source, and trust
        // drops to unlikely.
        SupportedDataTypes.buildDetails(raw, null, null, true).run {
            assertEquals(Generation.manualEntry, generation); assertEquals(Trustworthiness.unlikely, trustworthiness)
        }
    }

    @Test
    fun `sleep segments are never read or written as values`() {
        val types = listOf(GFitDataType.TYPE_SLEEP_SEGMENT, GFitDataType.TYPE_HEIGHT, GFitDataType.TYPE_STEP_COUNT_DELTA)
        // Reading drops both the sleep segment and the step count delta, so of these three only
        // height is readable.
        assertEquals(listOf(GFitDataType.TYPE_HEIGHT), GFitClient.filterReadableTypes(types))
        // Writing drops only the sleep segment.
        assertEquals(listOf(GFitDataType.TYPE_HEIGHT, GFitDataType.TYPE_STEP_COUNT_DELTA), GFitClient.filterWritableTypes(types))
    }

    @Test
    fun `the data cache keeps a value until it is removed`() {
        // A five-minute step epoch with the value 120.
        val steps = EpochValue.create("user", at(2, 10, 0), at(2, 10, 5), Source.GFIT_NATIVE, Epoch.STEPS, 120)
        GarlerexDataCache.putEpoch(steps)
        // A copy, a distinct object with equal fields, finds the entry, so lookup matches on
        // equality.
        assertEquals(steps, GarlerexDataCache.getCachedEpoch(steps.copy()))
        GarlerexDataCache.removeEpoch(steps)
        assertNull(GarlerexDataCache.getCachedEpoch(steps))
    }

    @Test
    fun `a direct connection or revoke whose token could not be refreshed tells its callback`() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Collects the response code of each onError call, in order; responses are ignored.
        val errors = mutableListOf<Int>()
        val callback = object : ConnectorCallback() {
            override fun onResponse(url: String?, okKey: String?, responseCode: Int, requireData: Boolean, data: String?) = Unit
            override fun onError(url: String?, okKey: String?, responseCode: Int, errorMessage: String?) { errors.add(responseCode) }
        }
        // A failed refresh leaves each task no token: what it hands on after its background work is null.
        DirectConnectionAsyncTask(context, 0, WebView(context), callback).startConnection(null)
        DirectRevokeAsyncTask(context, 0, false, WebView(context), callback).startConnection(null)
        // Each task reports exactly one error, with code -1, and neither reports anything else.
        assertEquals(listOf(-1, -1), errors)
    }
}

/*
 * Tests two GFitClient paths under Robolectric: a history read with no Fit connection calls back
 * once with null, and the Room database stores a user's data types by access token, replaces them
 * on update and forgets them on delete.
 */
package com.garlerex.connector

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.garlerex.connector.module_gfit.data.GFitDataType
import com.garlerex.connector.module_gfit.database.room.data.UserEntity
import com.garlerex.connector.module_gfit.database.room.database.GFitDatabase
import com.garlerex.connector.module_gfit.google.GFitClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GoogleFitConnectionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun `a history read without a Google Fit connection answers with no data`() {
        // configureDataTypes runs first, since fitnessOptions is nullable and read with !! on the
        // next line.
        GFitClient.configureDataTypes(listOf(GFitDataType.TYPE_STEP_COUNT_DELTA))
        val account = GoogleSignIn.getAccountForExtension(context, GFitClient.fitnessOptions!!)
        val request = DataReadRequest.Builder().aggregate(DataType.TYPE_STEP_COUNT_DELTA).bucketByTime(1, TimeUnit.DAYS)
            .setTimeRange(1_000L, 2_000L, TimeUnit.MILLISECONDS).build()
        val answers = mutableListOf<DataReadResponse?>()
        GFitClient.readHistory(context, account, request) { answers.add(it) }
        // Idling the main looper lets a callback posted there run before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // A list holding one null shows the callback ran exactly once and gave no response.
        assertEquals(listOf<DataReadResponse?>(null), answers)
    }

    @Test
    fun `the user's data types are stored and read back`() {
        // In memory, with main-thread queries allowed so the DAO can be called straight from the
        // test thread.
        val db = Room.inMemoryDatabaseBuilder(context, GFitDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.userEntityDAO()
        dao.insert(UserEntity("token", listOf(GFitDataType.TYPE_WEIGHT, GFitDataType.TYPE_SLEEP_SEGMENT)))
        assertEquals(listOf(GFitDataType.TYPE_WEIGHT, GFitDataType.TYPE_SLEEP_SEGMENT), dao.findByAccessToken("token")!!.dataTypes)
        dao.update(UserEntity("token", listOf(GFitDataType.TYPE_HEIGHT)))
        assertEquals(listOf(GFitDataType.TYPE_HEIGHT), dao.findByAccessToken("token")!!.dataTypes)
        // delete matches by token alone: the entity passed has an empty list, yet the stored row
        // goes.
        dao.delete(UserEntity("token", emptyList()))
        assertNull(dao.findByAccessToken("token"))
        db.close()
    }
}

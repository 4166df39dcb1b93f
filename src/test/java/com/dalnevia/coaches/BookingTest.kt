package com.dalnevia.coaches

import androidx.lifecycle.SavedStateHandle
import com.dalnevia.coaches.data.entity.AreaTag
import com.dalnevia.coaches.data.entity.CoachLanguage
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.data.entity.SessionStatus
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.vm.booking.BookingCompletingViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** J29: booking a slot sends the client's details and leads to the confirmation. */
@RunWith(RobolectricTestRunner::class)
class BookingTest {
    private lateinit var vm: BookingCompletingViewModel

    @Before
    fun setUp() {
        CorePreferences.init(RuntimeEnvironment.getApplication())
        CorePreferences.setCoachLanguage(CoachLanguage(2, "Deutsch", null))
        CoachingApi.reset()
        CoachingApi.answer("POST /coaching/sessions/40/book", CoachingApi.APPOINTMENT)
        val session = Session(40, Date(1_900_000_000_000), null, 45, 3, SessionStatus.FREE)
        vm = BookingCompletingViewModel(SavedStateHandle(mapOf(
            "session" to session, "area_tags_list" to listOf(AreaTag(10, "Sleep", true)), "additional_notes_key" to "Sleeps badly"
        )), AnalyticsManager())
        vm.setName("Ana")
        vm.setLastName("Lee")
        vm.setEmail("ana@example.org")
        vm.setPhone("151 234 567", "+49")
        vm.setPrivacyAccepted(true)
    }

    @Test
    fun booksTheSlotAndConfirms() {
        vm.setConfirmEmail("ana@example.org")
        assertTrue(vm.confirmEnabled.value!!)
        vm.onConfirmClick()

        val (session, email) = vm.confirmNavigation.await()
        assertEquals(40, session!!.id)
        assertEquals("ana@example.org", email)
        val body = Gson().fromJson(CoachingApi.call("POST /coaching/sessions/40/book").body, JsonObject::class.java)
        assertEquals("Ana", body["client_first_name"].asString)
        assertEquals("Ana Lee", body["client_full_name"].asString)
        assertEquals("+49151234567", body["client_phone"].asString)
        assertEquals(10, body["areas"].asJsonArray[0].asInt)
        assertEquals("Sleeps badly", body["comment"].asString)
        assertEquals(2, body["coaching_language"].asInt)
        assertEquals("Ana", CorePreferences.getSavedUserName())
    }

    @Test
    fun confirmStaysOffUntilBothEmailsMatch() {
        vm.setConfirmEmail("ana@example.com")
        assertFalse(vm.confirmEnabled.value!!)
        vm.setConfirmEmail("ana@example.org")
        assertTrue(vm.confirmEnabled.value!!)
    }
}

package com.dalnevia.coaches

import androidx.paging.PagingSource
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.CoachLanguage
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.ui.adapter.items.BookingAlertListItem
import com.dalnevia.coaches.ui.adapter.items.FindCoachItem
import com.dalnevia.coaches.ui.adapter.items.HeadlineListItem
import com.dalnevia.coaches.vm.home.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J27: the coaching home lists the upcoming appointments, the find-a-coach card and the coaches. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() {
        CorePreferences.init(RuntimeEnvironment.getApplication())
        CorePreferences.setCoachLanguage(CoachLanguage(2, "Deutsch", null))
        CoachingApi.reset()
        CoachingApi.answer("GET /coaching/appointments", "[${CoachingApi.APPOINTMENT}]")
    }

    @Test
    fun showsAppointmentsBeforeTheCoachFinder() {
        val items = HomeViewModel().homeItems.await()
        assertEquals("scope=upcoming", CoachingApi.call("GET /coaching/appointments").query)
        assertEquals(HeadlineListItem(R.string.home_appointments_headline), items[0])
        assertEquals(BookingAlertListItem(1, 1), items[1])
        assertEquals(90, (items[2] as Appointment).id)
        assertEquals(R.string.find_coach_title, (items[3] as FindCoachItem).labelHint)
        assertEquals(HeadlineListItem(R.string.home_coaches_headline), items[4])
    }

    @Test
    fun pagesCoachesInTheChosenLanguageUntilTheLastPage() {
        CoachingApi.answer("GET /coaching/coaches", """{"coaches":[${CoachingApi.COACH}],"meta":{"current_page":1,"last_page":2}}""")
        val vm = HomeViewModel()
        val first = runBlocking { vm.CoachesPagingSource().load(PagingSource.LoadParams.Refresh(null, 10, false)) }
                as PagingSource.LoadResult.Page
        assertEquals(listOf("Mia Berg"), first.data.map { it.name })
        assertEquals(2, first.nextKey)
        assertEquals("language=2", CoachingApi.call("GET /coaching/coaches").query)

        CoachingApi.answer("GET /coaching/coaches", """{"coaches":[],"meta":{"current_page":2,"last_page":2}}""")
        val last = runBlocking { vm.CoachesPagingSource().load(PagingSource.LoadParams.Append(2, 10, false)) }
                as PagingSource.LoadResult.Page
        assertNull(last.nextKey)
        assertEquals("language=2&page=2", CoachingApi.call("GET /coaching/coaches").query)
    }
}

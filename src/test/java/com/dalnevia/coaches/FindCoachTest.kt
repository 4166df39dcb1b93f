package com.dalnevia.coaches

import com.dalnevia.coaches.data.entity.AreaTag
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.data.entity.CoachLanguage
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.ui.adapter.items.HeadlineListItem
import com.dalnevia.coaches.vm.booking.SearchCoachSharedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J28: the topics of the chosen language are listed; searching by the picked ones finds coaches. */
@RunWith(RobolectricTestRunner::class)
class FindCoachTest {
    @Test
    fun findsCoachesByTopic() {
        CorePreferences.init(RuntimeEnvironment.getApplication())
        CorePreferences.setCoachLanguage(CoachLanguage(2, "Deutsch", null))
        CoachingApi.reset()
        CoachingApi.answer("GET /coaching/areas", """[{"id":10,"name":"Sleep"},{"id":11,"name":"Stress"}]""")
        CoachingApi.answer("GET /coaching/coaches/search", "[${CoachingApi.COACH}]")
        val vm = SearchCoachSharedViewModel()

        vm.reloadAreaTags()
        val tags = vm.screenItems.await().filterIsInstance<AreaTag>()
        assertEquals("language=2", CoachingApi.call("GET /coaching/areas").query)
        assertEquals(listOf("Sleep", "Stress"), tags.map { it.title })

        vm.toggleTag(tags[1])
        assertTrue(vm.hasSelection.value!!)
        assertTrue((vm.screenItems.value!!.last() as AreaTag).isChecked)
        vm.onSearchClick()
        vm.searchClicked.await()

        assertEquals("language=2&areas=11", CoachingApi.call("GET /coaching/coaches/search").query)
        val results = vm.searchResults.value!!
        assertEquals(HeadlineListItem(R.string.search_results_headline), results[0])
        assertEquals(11, (results[1] as AreaTag).id)
        assertEquals("Mia Berg", (results[2] as Coach).name)
    }
}

package com.dalnevia.coaches

import com.dalnevia.coaches.data.entity.CoachLanguage
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.ui.adapter.items.BodyListItem
import com.dalnevia.coaches.ui.adapter.items.HeadlineListItem
import com.dalnevia.coaches.vm.onboard.LanguageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J26: the language list marks the first language until one is chosen; saving stores the choice. */
@RunWith(RobolectricTestRunner::class)
class LanguageChoiceTest {
    @Test
    fun choosesAndSavesALanguage() {
        CorePreferences.init(RuntimeEnvironment.getApplication())
        CoachingApi.reset()
        CoachingApi.answer("GET /coaching/languages", """[{"id":1,"name":"English"},{"id":2,"name":"Deutsch"}]""")
        val vm = LanguageViewModel()
        vm.onViewCreated()

        val items = vm.items.await()
        assertEquals(HeadlineListItem(R.string.language_selection_title), items[0])
        assertEquals(BodyListItem(R.string.language_selection_description), items[1])
        assertEquals(listOf(true, false), items.drop(2).map { (it as CoachLanguage).isSelected })

        vm.selectLanguage(items[3] as CoachLanguage)
        vm.saveSelection()
        assertEquals(2, vm.selectedLanguage.await().id)
        assertEquals("Deutsch", CorePreferences.getCoachLanguage()!!.title)
        assertTrue(CorePreferences.isCoachLanguageSelected())
    }
}

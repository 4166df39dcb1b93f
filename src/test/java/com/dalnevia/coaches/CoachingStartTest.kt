package com.dalnevia.coaches

import androidx.lifecycle.SavedStateHandle
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.networking.error.ErrorType
import com.dalnevia.coaches.vm.MainCoachesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J25: opening video coaching logs in with the app's token and loads the languages. */
@RunWith(RobolectricTestRunner::class)
class CoachingStartTest {
    @Before
    fun setUp() {
        CorePreferences.init(RuntimeEnvironment.getApplication())
        CoachingApi.reset()
        CoachingApi.answer("POST /coaching/auth/login", """{"data":{"id":7,"email":"ana@example.org","full_name":"Ana Lee"},"token":{"access_token":"coach-token"}}""")
        CoachingApi.answer("GET /coaching/languages", """[{"id":1,"name":"English"},{"id":2,"name":"Deutsch"}]""")
    }

    @Test
    fun logsInThenAsksForTheLanguage() {
        val vm = MainCoachesViewModel(SavedStateHandle(mapOf("api_key" to "app-token")))
        vm.openLanguage.await()

        assertEquals("""{"api_key":"app-token"}""", CoachingApi.call("POST /coaching/auth/login").body)
        assertEquals("Bearer coach-token", CoachingApi.call("GET /coaching/languages").auth)
        assertEquals(listOf("English", "Deutsch"), CorePreferences.getAllLanguages()!!.map { it.title })
        assertNull(vm.openMain.value)
    }

    @Test
    fun goesHomeWhenALanguageIsChosen() {
        CorePreferences.setCoachLanguageSelected(true)
        val vm = MainCoachesViewModel(SavedStateHandle(mapOf("api_key" to "app-token")))
        vm.openMain.await()
        assertNull(vm.openLanguage.value)
    }

    @Test
    fun withoutApiKeyItSaysSoAndCallsNothing() {
        val vm = MainCoachesViewModel(SavedStateHandle())
        assertEquals(R.string.error_missing_api_key, vm.integerValue.await())
        assertEquals(0, CoachingApi.calls.size)
    }

    @Test
    fun aRefusedLoginOffersARetryThatLogsInAgain() {
        CoachingApi.answer("POST /coaching/auth/login", """{"message":"unknown key"}""", 401)
        val vm = MainCoachesViewModel(SavedStateHandle(mapOf("api_key" to "app-token")))
        val (error, retry, _) = vm.apiCall.await()
        assertEquals(ErrorType.HTTP, error.type)
        assertEquals(401, error.code)

        CoachingApi.answer("POST /coaching/auth/login", """{"data":{"id":7},"token":{"access_token":"coach-token"}}""")
        retry!!.invoke()
        vm.openLanguage.await()
        assertEquals("coach-token", CorePreferences.getAuthToken())
    }
}

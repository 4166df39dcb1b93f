/*
 * Drives BookingCompletingViewModel through a fully filled form and checks that confirmEnabled is
 * false while the confirmation e-mail differs from the e-mail and true once it matches.
 */
package com.dalnevia.coaches

import androidx.lifecycle.SavedStateHandle
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.data.entity.SessionStatus
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.vm.booking.BookingCompletingViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The booking form's rule (the booking itself runs from the start in VideoCoachingTest): confirm waits for matching e-mails. */
@RunWith(RobolectricTestRunner::class)
class BookingTest {
    @Test
    fun confirmStaysOffUntilBothEmailsMatch() {
        CorePreferences.init(RuntimeEnvironment.getApplication())
        // The view model reads its session from the SavedStateHandle under the key session.
        val vm = BookingCompletingViewModel(SavedStateHandle(mapOf("session" to Session(40, Date(1_900_000_000_000), null, 45, 3, SessionStatus.FREE))), AnalyticsManager())
        vm.setName("Ana")
        vm.setLastName("Lee")
        vm.setEmail("ana@example.org")
        vm.setPhone("151 234 567", "+49")
        vm.setDateOfBirth(0L)
        vm.setPrivacyAccepted(true)
        // All other fields are set first, so the e-mail pair, differing only in org versus com, is
        // what the two asserts compare.
        vm.setConfirmEmail("ana@example.com")
        assertFalse(vm.confirmEnabled.value!!)
        vm.setConfirmEmail("ana@example.org")
        assertTrue(vm.confirmEnabled.value!!)
    }
}

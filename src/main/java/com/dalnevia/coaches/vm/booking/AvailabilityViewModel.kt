/*
 * Builds the rows for a coach-availability screen and publishes them through LiveData. It reads a
 * coach from saved state and fetches the user's upcoming appointments. It then fetches that
 * coach's sessions up to three days ahead. From these it emits a header, a headline, an optional
 * booking alert, and either an empty message or sessions grouped by day. Session taps and close
 * clicks are passed on as one-shot events.
 */
package com.dalnevia.coaches.vm.booking

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.extensions.addDays
import com.dalnevia.coaches.extensions.getDayOfMonth
import com.dalnevia.coaches.repo.CoachesRepository
import com.dalnevia.coaches.repo.SessionsRepository
import com.dalnevia.coaches.ui.adapter.items.AvailabilityDay
import com.dalnevia.coaches.ui.adapter.items.AvailabilityHeader
import com.dalnevia.coaches.ui.adapter.items.BodyListItem
import com.dalnevia.coaches.ui.adapter.items.BookingAlertListItem
import com.dalnevia.coaches.ui.adapter.items.HeadlineListItem
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.CalendarUtils
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.vm.BaseViewModel

class AvailabilityViewModel(
  savedStateHandle: SavedStateHandle,
  private val analytics: AnalyticsManager
) : BaseViewModel() {

  /**
   * Null when the saved state has no "coach" entry; refreshAvailabilityItems then does nothing, so
   * items never gets a value from this class.
   */
  private val coach = savedStateHandle.get<Coach>("coach")
  private val mutableItems by lazy { MutableLiveData<List<Any>>() }
  val items: LiveData<List<Any>> = mutableItems
  private val sessionSelectedEvent by lazy { SingleLiveEvent<Pair<Coach?, Session>>() }
  val sessionSelected: LiveData<Pair<Coach?, Session>> = sessionSelectedEvent
  private val closeEvent by lazy { SingleLiveEvent<Unit>() }
  val closeEvents: LiveData<Unit> = closeEvent

  fun onCloseClick() {
    // The analytics event carries coach_id only when a coach is present.
    analytics.trackEvent("hum_coach_booking_cancel") {
      coach?.let { c -> putInt("coach_id", c.id) }
    }
    closeEvent.value = Unit
  }

  /**
   * The coach half of the pair may be null, matching the nullable saved-state read.
   */
  fun selectSession(session: Session) {
    sessionSelectedEvent.value = Pair(coach, session)
  }

  /**
   * Kotlin runs initialisers in declaration order, so coach and the LiveData fields above are set
   * before this first load.
   */
  init {
    refreshAvailabilityItems()
  }

  fun refreshAvailabilityItems() {
    coach?.let { coach ->
      launchWithErrorHandle({ SessionsRepository.getUpcomingAppointments() }) { upcomingAppointments ->
        val nextSessions = upcomingAppointments.size
        val endDate = CalendarUtils.now().addDays(3)
        // Nested in the first call's result block, so this request starts only after the
        // appointment count is known.
        launchWithErrorHandle({ CoachesRepository.getCoachAvailability(coach.id, endDate) }) { sessions ->
          buildItems(coach, sessions, nextSessions)
        }
      }
    }
  }

  private fun buildItems(coach: Coach, sessions: List<Session>, nextSessions: Int) {
    val items = mutableListOf<Any>()

    val firstSession = sessions.firstOrNull()
    // Uses the first session's duration, or 45 minutes when the coach has no sessions.
    items.add(AvailabilityHeader(coach, firstSession?.durationMinutes ?: 45))
    items.add(HeadlineListItem(R.string.availability_headline))

    // The range 1..1 matches only nextSessions == 1, so the alert shows for exactly one upcoming
    // appointment.
    if (nextSessions in 1..1) {
      items.add(BookingAlertListItem(nextSessions, 1))
    }

    if (sessions.isEmpty()) {
      items.add(BodyListItem(R.string.availability_empty))
    } else {
      items.addAll(groupByDay(sessions, nextSessions))
    }

    mutableItems.value = items
  }

  // Groups the sessions by day of month; slots are marked unavailable when exactly one session is upcoming
  private fun groupByDay(sessions: List<Session>, nextSessions: Int): MutableList<AvailabilityDay> {
    val days = mutableListOf<AvailabilityDay>()

    var daySessions: List<Session>
    // Sorting before distinctBy keeps the earliest start of each day as its key. For example,
    // starts at 9:00 and 14:00 on the 5th and 10:00 on the 6th give two days, keyed by 9:00 and
    // 10:00.
    sessions.map { session -> session.start }.sorted().distinctBy { it.getDayOfMonth() }.forEach { day ->
      daySessions =
        sessions.filter { session -> session.start.getDayOfMonth() == day.getDayOfMonth() }
      // With exactly one upcoming appointment, every shown slot is marked unavailable, matching
      // the booking alert added in buildItems; otherwise each keeps the server's value.
      daySessions.forEach { s -> s.isAvailable = s.isAvailable && nextSessions != 1 }
      // Orders slots within a day by start time.
      daySessions = daySessions.sortedBy { session -> session.start }
      days.add(AvailabilityDay(day, daySessions))
    }
    return days
  }

  companion object {
    fun produceFactory(
      owner: SavedStateRegistryOwner,
      defaultArgs: Bundle?,
      analyticsManager: AnalyticsManager
    ): AbstractSavedStateViewModelFactory {
      return object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
          key: String,
          modelClass: Class<T>,
          handle: SavedStateHandle
        ): T {
          // modelClass is ignored, so this factory builds an AvailabilityViewModel whatever class
          // is requested.
          @Suppress("UNCHECKED_CAST")
          return AvailabilityViewModel(handle, analyticsManager) as T
        }
      }
    }
  }
}

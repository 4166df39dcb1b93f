/*
 * Drives the home screen by loading upcoming appointments into a mixed list of headline, alert,
 * appointment and find-coach items, and by exposing a paged flow of coaches. User taps become
 * one-shot events that the screen observes. The paging source reads the `language` field on each
 * load, so a new language applies to pages loaded after `setLanguage`.
 */
package com.dalnevia.coaches.vm.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.data.entity.CoachLanguage
import com.dalnevia.coaches.data.entity.uiOption.TextSettings
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.networking.ApiResult
import com.dalnevia.coaches.repo.CoachesRepository
import com.dalnevia.coaches.repo.SessionsRepository
import com.dalnevia.coaches.ui.adapter.items.BookingAlertListItem
import com.dalnevia.coaches.ui.adapter.items.FindCoachItem
import com.dalnevia.coaches.ui.adapter.items.HeadlineListItem
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.vm.BaseViewModel

class HomeViewModel : BaseViewModel() {

    /**
     * Pages are requested ten at a time, and `cachedIn(viewModelScope)` keeps loaded pages shared
     * between collectors while this view model lives.
     */
    val pagingCoaches = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            CoachesPagingSource()
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * Items are typed as Any because the list mixes item classes with raw Appointment objects.
     */
    private val mutableHomeItems = MutableLiveData<List<Any>>()
    val homeItems: LiveData<List<Any>> = mutableHomeItems

    private val languageChangedEvent = SingleLiveEvent<Unit>()
    val languageChanged: LiveData<Unit> = languageChangedEvent

    private val showAllEvent = SingleLiveEvent<Unit>()
    val showAll: LiveData<Unit> = showAllEvent

    private val coachSelectedEvent = SingleLiveEvent<Coach>()
    val coachSelected: LiveData<Coach> = coachSelectedEvent

    private val appointmentSelectedEvent = SingleLiveEvent<Appointment>()
    val appointmentSelected: LiveData<Appointment> = appointmentSelectedEvent
    /**
     * Starts from the stored preference, and a null value sends a null language id to the
     * repository.
     */
    private var language: CoachLanguage? = CorePreferences.getCoachLanguage()

    init {
        // On success, the appointment list goes to buildHomeItems. The same call runs again in
        // reloadHomeItems.
        launchWithErrorHandle({ SessionsRepository.getUpcomingAppointments() }, {
            buildHomeItems(it)
        })
    }

    fun selectAppointment(appointment: Appointment) {
        appointmentSelectedEvent.value = appointment
    }

    fun selectCoach(coach: Coach) {
        coachSelectedEvent.value = coach
    }

    fun onShowAllClicked() {
        showAllEvent.value = Unit
    }

    fun setLanguage(language: CoachLanguage) {
        this.language = language
        languageChangedEvent.value = Unit
    }

    fun reloadHomeItems() {
        launchWithErrorHandle({ SessionsRepository.getUpcomingAppointments() }, {
            buildHomeItems(it)
        })
    }

    /**
     * Appointment items come first, then the find-coach card and the coaches headline at the end.
     * For example, two appointments with the limit label on give six items: headline, alert(2, 1),
     * two appointments, find-coach card and headline. An empty list gives only the last two.
     */
    private fun buildHomeItems(list: List<Appointment>) {
        val items = mutableListOf<Any>()
        if (list.isNotEmpty()) {
            items.add(HeadlineListItem(R.string.home_appointments_headline))
            if (TextSettings.isLimitLabelVisibleOnHome)
                items.add(BookingAlertListItem(list.size, 1))
            items.addAll(list)
        }
        items.add(
            FindCoachItem(
                R.string.find_coach_title,
                R.string.find_coach_description,
                R.string.find_coach_action,
                R.drawable.find_coach_image
            )
        )

        items.add(
            HeadlineListItem(R.string.home_coaches_headline)
        )

        mutableHomeItems.value = items
    }

    /**
     * Declared inner so load can read the view model's current language.
     */
    inner class CoachesPagingSource : PagingSource<Int, Coach>() {

        /**
         * Gets the key of the page nearest the anchor by taking nextKey minus one. For example,
         * nextKey 4 gives a refresh from page 3. Because prevKey is always null, the fallback only
         * yields null.
         */
        override fun getRefreshKey(state: PagingState<Int, Coach>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            }
        }

        /**
         * params.key is null on the first load and goes to the repository unchanged.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Coach> {
            return when (val result =
                CoachesRepository.getAllCoachesPaginated(language?.id, params.key)) {
                is ApiResult.Success -> {
                    val coaches = result.data.coaches
                    // With currentPage 3 and lastPage 3, nextPage is 4, which is greater than 3,
                    // so nextKey becomes null and paging stops. If either value is null, nextPage
                    // is used as it is.
                    val nextPage = result.data.meta.currentPage?.plus(1)
                    val lastPage = result.data.meta.lastPage
                    // No further page once the last page has been loaded
                    LoadResult.Page(
                        data = coaches,
                        nextKey = if (nextPage != null && lastPage != null && nextPage > lastPage) null else nextPage,
                        prevKey = null
                    )
                }
                is ApiResult.Error -> {
                    // The API error message is wrapped in a Throwable, so it shows up in the
                    // pager's error load state.
                    LoadResult.Error(Throwable(result.apiError.message))
                }
            }
        }
    }
}

/*
 * Closes out a finished workout session by recording analytics for it and then telling the backend
 * the session is done, with the request's progress exposed as screenState. setRoutine has to be
 * called first, because every other method reads the stored routine and its categories. If no
 * routine is stored, ids are sent as -1. finish drives the flow: it fires the analytics, then
 * picks one backend call. A routine with a unit id is finished as a course routine, one with a
 * program id as a program session, and any other as a search session. The result moves screenState
 * to Loading, then Success or Error.
 */
package de.rennetra.dalnevia.sessionflow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.BuildConfig
import de.rennetra.dalnevia.analytics.AdjustTracker
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.network.features.session.model.SessionCompleteResponseData
import de.rennetra.dalnevia.sessionflow.model.RoutineCategory
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.intOrMinusOne

import io.reactivex.Observable

import java.util.Locale

class SessionFinishedViewModel(
    private val sessionInteractor: SessionInteractorInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {


    private var routine: SessionRoutine? = null
    private var categories: List<RoutineCategory>? = null

    companion object {
        /**
         * This is a mutable companion value shared by every instance, and finishSession compares
         * against whatever it currently holds.
         */
        var defaultType = "BODY"
    }

    private val _screenState = MutableLiveData<ScreenState<Unit>>()
    val screenState: LiveData<ScreenState<Unit>> = _screenState

    private fun finishSession(type: String): Observable<SessionCompleteResponseData> {
        // A routine without a program id counts as a search session. For example, type "Body"
        // uppercases to "BODY" and, with defaultType unchanged, marks the search session as the
        // default one.
        return if (routine?.programId == null) {
            val isDefaultSession = type.uppercase(Locale.ROOT).contentEquals(defaultType)
            sessionInteractor.finishSearchSession(routine?.id ?: -1, isDefaultSession)
        } else {
            sessionInteractor.finishProgramSession(routine?.programId!!, routine?.id ?: -1)
        }
    }

    fun setRoutine(sessionRoutine: SessionRoutine?) {
        this.routine = sessionRoutine
        this.categories = routine?.categories
    }

    fun trackCategories() {
        categories?.forEach { routineCategory ->
            val event = AdjustTracker.getTrackingToken(routineCategory.shortCode) ?: return@forEach
            trackEvent(event)
        }
    }

    fun trackEvent(name: String): Boolean {
        return disposables.add(trackerManager.track(name))
    }

    fun trackSessionFinish() {


        //Firebase Events
        val eventName= FirebaseEventNameEnum.SessionFinish.eventName

        // Missing title, level or duration become empty strings. The program id goes through
        // intOrMinusOne, and a null routine id is turned into the text "null" by toString.
        val params = listOf(
            Pair("session_duration", routine?.approximateTime ?: ""),
            Pair("session_title", routine?.title ?: ""),
            Pair("session_level", routine?.experienceLevel ?: ""),
            Pair("program_id", routine?.programId.intOrMinusOne().toString()),
            Pair("session_id", routine?.id.toString())
        )
        disposables.add(
            trackerManager.track(
                eventName,
                BIParameter(paramsPair = params)
            )
        )
    }

    fun finish(type: String) {

        trackSessionFinish()

        trackCategories()
        // Routines carrying a unit id take the course branch below, so finishSession only ever
        // sees routines without one.
        if (routine?.unitId == null) {
            disposables.add(
                finishSession(type)
                    .doOnSubscribe {
                        // Loading is set when the request is subscribed, before any response
                        // arrives.
                        _screenState.value = ScreenState.Loading
                    }
                    .subscribe({ body ->
                        body.value?.let { event ->
                            if (BuildConfig.FLAVOR == "helsana") {
                                // The response's value is sent as an extra tracking event only in
                                // the helsana build flavor, and Success is set whether or not that
                                // value exists.
                                trackerManager.track(eventName = event)
                            }
                        }
                        _screenState.value = ScreenState.Success(Unit)
                    }, { error ->
                        _screenState.value = ScreenState.Error(error.localizedMessage ?: "")
                    })
            )
        } else {
            routine?.let { nonNullRoutine ->
                if (nonNullRoutine.unitId != null) {
                    disposables.add(
                        sessionInteractor.finishCourseRoutine(
                            nonNullRoutine.unitId!!,
                            nonNullRoutine.id
                        )
                            .doOnSubscribe {
                                _screenState.value = ScreenState.Loading
                            }
                            .subscribe({
                                _screenState.value = ScreenState.Success(Unit)
                            }, { error ->
                                _screenState.value = ScreenState.Error(error.localizedMessage ?: "")
                            })
                    )
                }
            }
        }

    }
}

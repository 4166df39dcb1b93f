/*
 * Backs a session overview screen. It picks one of several interactor requests from the session
 * type, the new-flow flag and the ids, loads a SessionRoutine, and publishes Loading, Success or
 * Error through routineState. The loaded routine is kept in currentRoutine and its categories in
 * categories. Most other methods read that state, so tracking, favourite toggling, equipment
 * lookup and cache checks do nothing or fall back to defaults until a load has succeeded.
 * setSessionType must run before loadSession, because loadSession reads the stored type. Favourite
 * changes go through favouriteInteractor and are published separately through favouriteState.
 */
package de.rennetra.dalnevia.sessionflow.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.rennetra.common.remoteconfig.RemoteConfigInterface
import de.rennetra.common.remoteconfig.RemoteConfigValue
import de.rennetra.dalnevia.analytics.AdjustTracker
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.favourites.model.FavouriteType
import de.rennetra.dalnevia.network.features.favourites.model.FavouritesInteractorInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.sessionflow.model.Equipment
import de.rennetra.dalnevia.sessionflow.model.RoutineCategory
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SessionCacheUtils
import de.rennetra.dalnevia.utils.SessionFileType
import de.rennetra.dalnevia.utils.intOrMinusOne
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class SessionOverviewViewModel(
    private val sessionInteractor: SessionInteractorInterface,
    private val favouriteInteractor: FavouritesInteractorInterface,
    private val trackerManager: TrackerManagerInterface,
    val userDataManager: UserDataManagerInterface,
    val remoteConfigWrapper: RemoteConfigInterface,
) : BaseViewModel() {

    /**
     * Set only by a successful load and null until then, so the getters below return -1, false or
     * an empty list before that.
     */
    var currentRoutine: SessionRoutine? = null
    var categories: List<RoutineCategory>? = null
    /**
     * Defaults to Search, and setSessionType also maps null to Search.
     */
    private var sessionType: CommonUtils.SessionType = CommonUtils.SessionType.Search

    private val routineState = MutableLiveData<ScreenState<SessionRoutine>>()
    private val favouriteState = MutableLiveData<ScreenState<Boolean>>()

    init {
        listOf(
            false,
            "",
            "",
        )
    }

    /**
     * Reads the NEW_SESSION_FLOW flag from the fetched values, and a missing key or a value with
     * no boolean yields false. The result is delivered through the callback, not returned.
     */
    fun checkRemoteConfig(onComplete: (result: Boolean) -> Unit) {
        remoteConfigWrapper.fetchValues { values ->
            onComplete(
                values.all[RemoteConfigValue.NEW_SESSION_FLOW.description]?.asBoolean()
                    ?: false
            )
        }
    }

    fun getRoutineState(): LiveData<ScreenState<SessionRoutine>> {
        return routineState
    }

    fun getEquipments(): List<Equipment> {
        val allEquipments = mutableListOf<Equipment>()
        // A null routine or null exercise list yields an empty list, and exercises with no
        // equipment add nothing.
        currentRoutine?.exercises?.forEach {
            if (it.equipments.isNotEmpty()) {
                allEquipments.addAll(it.equipments)
            }
        }
        val list = allEquipments.distinct()
        // Equipment from all exercises is collected in order, each item once, and at most the
        // first 3 are returned.
        return if (list.size > 3) list.subList(0, 3) else list
    }

    fun isFavourite(): Boolean {
        return currentRoutine?.isFavourite ?: false
    }

    fun getFavouriteState(): LiveData<ScreenState<Boolean>> {
        return favouriteState
    }

    fun getProgramId(): Int {
        return currentRoutine?.programId ?: -1
    }

    /**
     * Branches are tried in order. Search and Program pick the V3 or V2 request when isNewFlow is
     * true, while Course and Body ignore the flag, and any other type yields null. searchSessionId
     * is passed as the session id for Search, Program and Course, but Body uses only
     * bodyPartSessionId.
     */
    fun getSessionObservable(
        sessionType: CommonUtils.SessionType,
        searchSessionId: Int,
        programId: Int,
        courseId: Int,
        courseProgramId: Int,
        bodyPartSessionId: Int,
        isNewFlow: Boolean,
    ): Observable<SessionRoutine>? = when {
        sessionType == CommonUtils.SessionType.Search && !isNewFlow -> {
            sessionInteractor.getSearchSessionWithID(searchSessionId)
        }

        sessionType == CommonUtils.SessionType.Search && isNewFlow -> {
            sessionInteractor.getSearchSessionWithIDV3(searchSessionId)
        }

        sessionType == CommonUtils.SessionType.Program && !isNewFlow -> {
            sessionInteractor.getProgramSessionWithID(programId, searchSessionId)
        }

        sessionType == CommonUtils.SessionType.Program && isNewFlow -> {
            sessionInteractor.getProgramSessionWithIDV2(programId, searchSessionId)
        }

        sessionType == CommonUtils.SessionType.Course -> {
            // The course id arrives as courseProgramId and the unit id as courseId.
            sessionInteractor.getCourseSessionWithID(courseProgramId, courseId, searchSessionId)
        }

        sessionType == CommonUtils.SessionType.Body -> {
            sessionInteractor.getBodyPartSessionWithID(bodyPartSessionId)
        }

        else -> null
    }

    fun getSessionId(): Int {
        return currentRoutine?.id ?: -1
    }

    fun loadSession(
        sessionId: Int,
        programId: Int,
        courseId: Int,
        courseProgramId: Int,
        bodyPartSessionId: Int,
        currentSessionInProgram: Int,
        isNewFlow: Boolean,
    ) {
        // When no observable matches the type, nothing is requested and routineState keeps its
        // previous value.
        getSessionObservable(
            sessionType = sessionType,
            searchSessionId = sessionId,
            programId = programId,
            courseId = courseId,
            courseProgramId = courseProgramId,
            bodyPartSessionId = bodyPartSessionId,
            isNewFlow = isNewFlow
        )?.let {
            // doOnSubscribe posts Loading before the request runs. States are set through value,
            // which LiveData accepts only on the main thread, so the observable must deliver
            // there. The subscription is added to disposables.
            disposables.add(it.doOnSubscribe { disposable ->
                setRoutineLoading(disposable)
            }.subscribe({ routine ->
                onRoutineLoaded(currentSessionInProgress = currentSessionInProgram, routine = routine)
            }, { error ->
                onRoutineError(error)
            }))
        }
    }

    private fun setRoutineLoading(disposable: Disposable?): Unit {
        routineState.value = ScreenState.Loading
    }

    private fun onRoutineLoaded(currentSessionInProgress: Int, routine: SessionRoutine): Unit {
        // -1 means keep the position the routine arrived with, while a value such as 3 overwrites
        // it with 3. currentRoutine and categories are set before Success is posted, so observers
        // reacting to it can already read them.
        if (currentSessionInProgress != -1) routine.currentSessionInProgram = currentSessionInProgress
        currentRoutine = routine
        categories = routine.categories
        routineState.value = ScreenState.Success(routine)
    }

    private fun onRoutineError(error: Throwable): Unit {
        // A throwable with no message posts an Error with an empty string.
        routineState.value = ScreenState.Error(error.localizedMessage ?: "")
    }

    fun getSessionType(): CommonUtils.SessionType {
        return sessionType
    }

    @SuppressLint
    fun hasEnoughDiskSpace(context: Context): Boolean {
        // usableSpace is in bytes, and the integer division gives whole MiB, rounded down; a
        // missing external cache directory counts as 0. For example, 209,715,200 bytes is exactly
        // 200 MiB and returns false, because the check is strictly greater.
        val size = context.externalCacheDir?.usableSpace ?: 0L
        val mb = size / 1024 / 1024
        return mb > 200
    }

    fun setSessionType(sessionType: CommonUtils.SessionType?): Unit {
        this.sessionType = sessionType ?: CommonUtils.SessionType.Search
    }

    fun isSearchOrBodySession(): Boolean {
        return sessionType == CommonUtils.SessionType.Search || sessionType == CommonUtils.SessionType.Body
    }

    fun trackFavouriteClick(): Unit {
        disposables.add(
            trackerManager.track(
                eventName = FirebaseEventNameEnum.FavoriteClick.eventName
            )
        )
    }

    fun trackProgramStart(): Unit {
        // Sends nothing when no routine has been loaded.
        currentRoutine?.let {
            disposables.add(
                trackerManager.track(
                    eventName = FirebaseEventNameEnum.HumProgramStart.eventName,
                    event = BIParameter(
                        paramsPair = listOf(
                            "program_id" to it.programId.intOrMinusOne().toString(),
                            "session_id" to it.id.toString()
                        )
                    )
                )
            )
        }
    }

    fun trackCategories(): Unit {
        // Sends one event per category whose shortCode maps to a token. Categories without a token
        // are skipped, and null categories send nothing.
        categories?.forEach { category ->
            AdjustTracker.getTrackingToken(category.shortCode)?.let { eventName ->
                trackEvent(eventName)
            }
        }
    }

    /**
     * Returns whatever disposables.add reports for the tracking subscription.
     */
    fun trackEvent(eventName: String): Boolean {
        return disposables.add(
            trackerManager.track(
                eventName = eventName
            )
        )
    }

    fun trackSessionStart(): Unit {
        currentRoutine?.let { sessionRoutine ->
            val userId = userDataManager.get()?.id?.toString().orEmpty()
            val sessionTitle = sessionRoutine.title
            val sessionDuration = sessionRoutine.approximateTime
            val sessionLevel = sessionRoutine.experienceLevel.orEmpty()
            val programId = sessionRoutine.programId.intOrMinusOne().toString()
            val sessionId = sessionRoutine.id.toString()
            disposables.add(
                trackerManager.track(
                    eventName = FirebaseEventNameEnum.SessionStart.eventName,
                    event = BIParameter(
                        paramsPair = listOf(
                            "user_id" to userId,
                            "session_duration" to sessionDuration,
                            "session_title" to sessionTitle,
                            "session_level" to sessionLevel,
                            "program_id" to programId,
                            "session_id" to sessionId,
                        )
                    )
                )
            )
        }
    }

    fun toggleFavourite(): Unit {
        currentRoutine?.let { routine ->
            val wasFav = routine.isFavourite
            val source = if (wasFav) {
                favouriteInteractor.removeFavourite(routine.id, FavouriteType.SESSION)
            } else {
                trackFavouriteClick()
                favouriteInteractor.addFavourite(routine.id, FavouriteType.SESSION)
            }
            disposables.add(source.subscribe({
                // The routine's flag flips only after the request succeeds. On error it keeps its
                // old value, and only favouriteState reports the failure.
                onFavouriteToggled(routine = routine, wasFav = wasFav)
            }, { error ->
                onFavouriteError(error)
            }))
        }
    }

    private fun onFavouriteToggled(routine: SessionRoutine, wasFav: Boolean): Unit {
        // Mutates the same object held in currentRoutine, so isFavourite() reflects the new value
        // at once.
        routine.isFavourite = !wasFav
        favouriteState.value = ScreenState.Success(routine.isFavourite)
    }

    private fun onFavouriteError(error: Throwable): Unit {
        favouriteState.value = ScreenState.Error(error.localizedMessage ?: "")
    }

    fun areAudioFilesCached(context: Context): Boolean {
        // True when there is no routine or exercise list, or when no exercise has an audio URL,
        // since all on an empty list is true. Otherwise each URL is passed to
        // SessionCacheUtils.deleteCacheEntry with the AUDIO type, and all stops at the first call
        // that returns false.
        return currentRoutine?.exercises?.filter {
            it.exercise.audioUrl != null
        }?.all {
            val filePath = it.exercise.audioUrl.orEmpty()
            SessionCacheUtils.deleteCacheEntry(context, SessionFileType.AUDIO, filePath)
        } ?: true
    }

    fun areVideoFilesCached(context: Context): Boolean {
        // Follows the same rules as areAudioFilesCached, using loopVideoUrl and the VIDEO type.
        return currentRoutine?.exercises?.filter {
            it.exercise.loopVideoUrl != null
        }?.all {
            val filePath = it.exercise.loopVideoUrl.orEmpty()
            SessionCacheUtils.deleteCacheEntry(context, SessionFileType.VIDEO, filePath)
        } ?: true
    }

    /**
     * When the first check fails, SessionCacheUtils.clearCache runs and space is measured again.
     * False means 200 MiB or less is still usable after clearing.
     */
    fun ensureCacheReady(context: Context): Boolean = if (hasEnoughDiskSpace(context)) {
        true
    } else {
        SessionCacheUtils.clearCache(context)
        hasEnoughDiskSpace(context)
    }
}

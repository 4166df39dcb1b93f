/*
 * Holds the load state of one course's details for a screen. loadCourseDetails fetches the course
 * for courseId through the interactor and publishes Loading, then Success or Error, on a single
 * LiveData that the screen reads via getDetailsState. Analytics events go through the tracker, and
 * every subscription is kept in the base class's disposables.
 */
package de.rennetra.dalnevia.course.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.course.model.Course
import de.rennetra.dalnevia.network.features.course.CourseInteractorInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import io.reactivex.disposables.Disposable

class CourseDetailsViewModel(
    private val courseInteractor: CourseInteractorInterface,
    private val trackerManager: TrackerManagerInterface,
    private val sharedPreferenceManager: SharedPreferenceManager
) : BaseViewModel() {

    private var detailsState =
        MutableLiveData<ScreenState<Course>>()

    /**
     * Must be set before loadCourseDetails is called, or the request is made with -1.
     */
    var courseId = -1

    val isPreferenceEnabled
        get() = sharedPreferenceManager.isOnboardingDone()

    /**
     * This runs from doOnSubscribe, so Loading is posted before any result arrives. The disposable
     * itself is not used.
     */
    private fun showLoading(@Suppress("UNUSED_PARAMETER") it: Disposable) {
        detailsState.value = ScreenState.Loading
    }

    fun getDetailsState(): MutableLiveData<ScreenState<Course>> {
        return detailsState
    }

    private fun showCourse(course: Course) {
        detailsState.value = ScreenState.Success(course)
    }

    private fun showError(it: Throwable) {
        // A throwable without a localized message yields an Error with an empty text.
        detailsState.value = ScreenState.Error(it.localizedMessage ?: "")
    }

    fun trackEvent(eventName: String, parameters: List<Pair<String, String>>) {
        this.disposables.add(
            this.trackerManager.track(
                eventName,
                BIParameter(paramsPair = parameters)
            )
        )
    }

    fun loadCourseDetails() {
        disposables.add(
            courseInteractor.getCourseDetails(courseId)
                .doOnSubscribe { showLoading(it) }
                .subscribe(
                    { course -> showCourse(course) },
                    { throwable -> showError(throwable) }
                )
        )
    }
}

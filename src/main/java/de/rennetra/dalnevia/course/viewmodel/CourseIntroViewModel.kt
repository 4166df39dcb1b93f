/*
 * Backs the course intro screen with two separate state streams: courseState for the details
 * loaded by loadCourseDetails, and assignState for enrolling in a course through either
 * assignCourse or assignCourseLegacy. Each request sets Loading when it is subscribed, then
 * Success or Error on its stream, and its subscription is added to the shared disposables. Both
 * assign paths write the same assignState, so an observer sees one result stream whichever call
 * started it. openLink only stores the link in shared preferences, and trackFinishEarly builds a
 * tracking event from a course id.
 */
package de.rennetra.dalnevia.course.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.course.model.Course
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.network.features.course.CourseInteractorInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import io.reactivex.disposables.Disposable

class CourseIntroViewModel(
    private val courseInteractor: CourseInteractorInterface,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    private var courseState = MutableLiveData<ScreenState<Course>>()
    private var assignState = MutableLiveData<ScreenState<Int>>()

    /**
     * Only loadCourseDetails uses this property. The assign methods take their own courseId
     * argument, which shadows it.
     */
    var courseId = -1

    private fun onAssignLoading(it: Disposable) {
        assignState.value = ScreenState.Loading
    }

    fun getCourseState():MutableLiveData<ScreenState<Course>> {
        return courseState
    }

    fun getAssignState():MutableLiveData<ScreenState<Int>> {
        return assignState
    }

    private fun onAssignSuccess(id: Int) {
        assignState.value = ScreenState.Success(id)
    }

    private fun onAssignError(it: Throwable) {
        assignState.value = ScreenState.Error(it.localizedMessage ?: "")
    }

    private fun onLegacyAssignLoading(it: Disposable) {
        assignState.value = ScreenState.Loading
    }

    private fun onLegacyAssignSuccess(id: Int) {
        assignState.value = ScreenState.Success(id)
    }

    private fun onLegacyAssignError(it: Throwable) {
        assignState.value = ScreenState.Error(it.localizedMessage ?: "")
    }

    private fun onDetailsLoading(it: Disposable) {
        courseState.value = ScreenState.Loading
    }

    private fun onDetailsSuccess(course: Course) {
        courseState.value = ScreenState.Success(course)
    }

    private fun onDetailsError(it: Throwable) {
        courseState.value = ScreenState.Error(it.localizedMessage ?: "")
    }

    /**
     * Success carries the id that was passed in, not a value returned by the interactor, so the
     * screen learns which course was assigned.
     */
    fun assignCourse(courseId: Int) {
        disposables.add(
            courseInteractor.assignCourse(courseId)
                .doOnSubscribe { onAssignLoading(it) }
                .subscribe(
                    { onAssignSuccess(courseId) },
                    { onAssignError(it) }
                )
        )
    }

    /**
     * Mirrors assignCourse but calls assignCourseOld. Its handlers set the same Loading, Success
     * and Error values on assignState.
     */
    fun assignCourseLegacy(courseId: Int) {
        disposables.add(
            courseInteractor.assignCourseOld(courseId)
                .doOnSubscribe { onLegacyAssignLoading(it) }
                .subscribe(
                    { onLegacyAssignSuccess(courseId) },
                    { onLegacyAssignError(it) }
                )
        )
    }

    fun loadCourseDetails() {
        disposables.add(
            courseInteractor.getCourseDetails(courseId)
                .doOnSubscribe { onDetailsLoading(it) }
                .subscribe(
                    { onDetailsSuccess(it) },
                    { onDetailsError(it) }
                )
        )
    }

    fun openLink(link: Link) {
        sharedPreferenceManager.saveLink(link)
    }

    fun trackEvent(eventName: String, parameters: List<Pair<String, String>>) {
        disposables.add(
            this.trackerManager.track(
                eventName,
                BIParameter(paramsPair = parameters)
            )
        )
    }
    /**
     * The id is sent as a string parameter under the key courseId. For example, 42 becomes the
     * pair courseId to "42".
     */
    fun trackFinishEarly(courseId: Int) {
        this.trackEvent(
            FirebaseEventNameEnum.HumCourseFinishEarly.eventName,
            listOf(Pair("courseId", "${courseId}"))
        )
    }
}

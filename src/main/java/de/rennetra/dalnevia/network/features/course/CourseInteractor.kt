/*
 * Wraps the course endpoints of the Retrofit CourseService as RxJava streams for the UI. Each
 * method calls one service method and, where a body comes back, maps it through CourseConverter.
 * It then moves subscription and disposal onto the io scheduler and delivers results on the
 * Android main thread. The only state is the service proxy built at construction, so calls do not
 * depend on each other and may happen in any order.
 */
package de.rennetra.dalnevia.network.features.course

import de.rennetra.dalnevia.course.model.Course
import de.rennetra.dalnevia.course.model.CourseList
import de.rennetra.dalnevia.course.model.UnitDetails
import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CourseInteractor(retrofitInstanceProvider: RetrofitInstanceProvider) :
    BaseInteractor(retrofitInstanceProvider), CourseInteractorInterface {

    /**
     * Created once from retrofit, which is inherited from BaseInteractor. The base constructor
     * runs before this initializer, so retrofit is already set here.
     */
    val service: CourseService = retrofit.create(CourseService::class.java)

    override fun getCourses(page: Int, pageSize: Int): Observable<CourseList> {
        // Because subscribeOn acts upstream, the conversion in map runs on the io thread. An
        // exception thrown by the converter reaches the subscriber as onError on the main thread.
        return service.getCourses(page, pageSize)
            .map { CourseConverter.convertResponseToCourseList(it) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    override fun getCourseDetails(courseId: Int): Observable<Course> {
        return service.getCourseDetails(courseId)
            .map { CourseConverter.convertResponseToCourse(it) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getUnitDetailsForID(unitID: Int): Observable<UnitDetails> {
        return service.getUnitDetailsForID(unitID)
            .map { CourseConverter.convertResponseToUnitDetails(it) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The unitID value goes unchanged to service.assignCourse. The Completable only reports
     * success or error.
     */
    override fun assignCourse(unitID: Int): Completable {
        return service.assignCourse(unitID)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same scheduling as assignCourse, but this passes a course id to the service's
     * assignCourseOld endpoint.
     */
    override fun assignCourseOld(courseID: Int): Completable {
        return service.assignCourseOld(courseID)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun finishQuizWithID(
        unitID: Int,
        correctQuestionSize: Int,
        questionSize: Int
    ): Completable {
        // The converter puts correctQuestionSize into rightAnswers and questionSize into
        // allAnswers before the request is sent for this unit.
        return service.finishQuiz(unitID, CourseConverter.convertToFinishQuizRequestData(correctQuestionSize, questionSize))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

package de.rennetra.dalnevia.network.features.course;

import de.rennetra.dalnevia.course.model.Course;
import de.rennetra.dalnevia.course.model.CourseList;
import de.rennetra.dalnevia.course.model.UnitDetails;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Domain-level course operations backed by CourseService.
 */
public interface CourseInteractorInterface {
    /**
     * @param page     The number of the page that you would like to fetch.
     * @param pageSize The number of courses on each page.
     */
    @NotNull
    Observable<CourseList> getCourses(int page, int pageSize);

    @NotNull
    Observable<Course> getCourseDetails(int id);

    @NotNull
    Observable<UnitDetails> getUnitDetailsForID(int unitID);

    @NotNull
    Completable assignCourse(int courseID);

    /**
     * Kept alongside assignCourse; this one goes to the unversioned PUT endpoint instead of the v1
     * POST.
     */
    @NotNull
    Completable assignCourseOld(int courseID);

    /**
     * Takes separate ids here, while CourseService.finishQuiz takes a unit id and a request body.
     */
    @NotNull
    Completable finishQuizWithID(int questionnaireID, int questionID, int answerID);
}

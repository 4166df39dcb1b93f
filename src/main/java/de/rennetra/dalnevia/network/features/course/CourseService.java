package de.rennetra.dalnevia.network.features.course;

import de.rennetra.dalnevia.network.features.course.model.FinishQuizRequestData;
import de.rennetra.dalnevia.network.features.course.model.GetCourseDetailsResponseData;
import de.rennetra.dalnevia.network.features.course.model.GetCourseListResponseData;
import de.rennetra.dalnevia.network.features.course.model.UnitDetailsResponseData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for courses; paths without a leading slash resolve against the base URL's
 * path.
 */
public interface CourseService {
    /**
     * @param page_no   Desired page number.
     * @param page_size Number of the courses on desired page.
     */
    @GET("ehealth/courses")
    @NotNull
    Observable<GetCourseListResponseData> getCourses(
            @Query("page_no") int page_no,
            @Query("page_size") int page_size
    );

    /*get all details of a course*/
    @GET("ehealth/courses/{id}")
    @NotNull Observable<GetCourseDetailsResponseData> getCourseDetails(@Path("id") int id);

    /*get all details of a course unit*/
    @GET("ehealth/courses/units/{id}")
    @NotNull Observable<UnitDetailsResponseData> getUnitDetailsForID(@Path("id") int id);

    /*Assigns the course to the user*/
    @POST("ehealth/v1/courses/{id}/assign")
    @NotNull Completable assignCourse(@Path("id") int id);

    /*Assigns the course to the user using the older endpoint*/
    @PUT("ehealth/courses/{id}/assign")
    @NotNull Completable assignCourseOld(@Path("id") int id);

    /*Submits the answers of a unit's questionnaire*/
    @PUT("ehealth/courses/units/{id}/questionnaire")
    @NotNull Completable finishQuiz(
             @Path("id") int id,
             @Body @NotNull FinishQuizRequestData data
    );
}

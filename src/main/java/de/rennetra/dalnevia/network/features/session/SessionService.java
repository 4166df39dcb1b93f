/*
 * Retrofit definitions for the session endpoints under ehealth paths. Each method becomes one HTTP
 * call whose path segments, query values and body come from its arguments. Reads emit a parsed
 * response body through an Observable. Answering, rating and finishing a course routine return
 * Completables that carry no body.
 */
package de.rennetra.dalnevia.network.features.session;

import de.rennetra.dalnevia.network.features.session.model.AnswerQuestionsRequestData;
import de.rennetra.dalnevia.network.features.session.model.ExperienceLevelRequestData;
import de.rennetra.dalnevia.network.features.session.model.ExperienceLevelResponseData;
import de.rennetra.dalnevia.network.features.session.model.GetSessionFiltersResponseData;
import de.rennetra.dalnevia.network.features.session.model.GetSessionListResponseData;
import de.rennetra.dalnevia.network.features.session.model.GetSessionResponseData;
import de.rennetra.dalnevia.network.features.session.model.GetSkipQuestionResponseData;
import de.rennetra.dalnevia.network.features.session.model.PostRatingData;
import de.rennetra.dalnevia.network.features.session.model.SessionCompleteResponseData;
import de.rennetra.dalnevia.network.features.session.model.SessionRecommendations;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SessionService {


	/**
	 * Both ids fill the path, so programme 7 and routine 3 request ehealth/programs/7/routines/3.
	 */
	@GET("ehealth/programs/{programId}/routines/{routineId}")
	@NotNull
	Observable<GetSessionResponseData> getProgramSessionWithID(
			@Path("programId") int programId,
			@Path("routineId") int routineId
	);

	/**
	 * Same path shape under the v2 prefix, with the same response type as the call above.
	 */
	@GET("ehealth/v2/programs/{programId}/routines/{routineId}")
	@NotNull
	Observable<GetSessionResponseData> getProgramSessionWithIDV2(
			@Path("programId") int programId,
			@Path("routineId") int routineId
	);

	@GET("ehealth/courses/{courseId}/units/{unitId}/routines/{routineId}")
	@NotNull
	Observable<GetSessionResponseData> getCourseSessionWithID(
			@Path("courseId") int courseId,
			@Path("unitId") int unitId,
			@Path("routineId") int routineId
	);

	/**
	 * Only unit and routine ids go into the path; no course id is part of this request.
	 */
	@PUT("ehealth/courses/units/{unitId}/routines/{routineId}/done")
	@NotNull
	Completable finishCourseSession(
			@Path("unitId") int unitId,
			@Path("routineId") int routineId
	);


	/**
	 * Every filters entry becomes an extra query parameter after page and size.
	 */
	@GET("ehealth/v2/routines")
	@NotNull
	Observable<GetSessionListResponseData> searchSessions(
			@Query("page") int page,
			@Query("size") int size,
			@QueryMap @NotNull Map<String, String> filters);

	@PUT("ehealth/programs/{programId}/routines/{routineId}/done")
	@NotNull
	Observable<SessionCompleteResponseData> finishProgramSession(
			@Path("programId") int programId,
			@Path("routineId") int routineID
	);


	/**
	 * The boolean is sent as the acute-relief query value, true or false, on the done request.
	 */
	@PUT("ehealth/v2/routines/{id}/done")
	@NotNull
	Observable<SessionCompleteResponseData> finishSearchSession(
			@Path("id") int routineID,
			@Query("acute-relief") boolean routine_acute_relief
	);

	/**
	 * This v2 read and the v3 read below fetch one routine by id and parse into the same
	 * GetSessionResponseData.
	 */
	@GET("ehealth/v2/routines/{routineId}")
	@NotNull
	Observable<GetSessionResponseData> getSessionWithID(
			@Path("routineId") int sessionId
	);

	@GET("ehealth/v3/routines/{id}")
	@NotNull
	Observable<GetSessionResponseData> getSessionWithIDV3(
			@Path("id") int sessionId
	);


	@GET("ehealth/v2/routines/{routineId}/exercises/{exerciseId}/skip")
	@NotNull
	Observable<GetSkipQuestionResponseData> getSkipQuestion(
			@Path("routineId") int routineID,
			@Path("exerciseId") int exerciseID
	);


	/**
	 * The request object is serialised into the body by the client's converter; nothing goes in
	 * the path.
	 */
	@POST("ehealth/questions/answer")
	@NotNull Completable answerSkipQuestion(@Body @NotNull AnswerQuestionsRequestData answerQuestionsRequestData);

	@POST("ehealth/rating")
	@NotNull Completable postRating(@Body @NotNull PostRatingData postRatingData);


	/**
	 * Same path and body type as postRating; only the HTTP method differs.
	 */
	@PUT("ehealth/rating")
	@NotNull Completable putRating(@Body @NotNull PostRatingData postRatingData);

	@GET("ehealth/session-recommendations")
	@NotNull Observable<SessionRecommendations> sessionRecommendations();


	/**
	 * The subcategory id is sent as a query parameter, for example subcategory=12.
	 */
	@GET("ehealth/v2/routines/filters")
	@NotNull Observable<GetSessionFiltersResponseData> getFilters(@Query("subcategory") int subcategoryId);


	/**
	 * The me segment stands in the path where other calls put an id, and the preference change
	 * travels in the body.
	 */
	@PUT("ehealth/v2/users/me/preferences")
	@NotNull Observable<ExperienceLevelResponseData> updateExperienceLevel(@Body @NotNull ExperienceLevelRequestData experienceLevelRequestData);


}

/*
 * Declares the session operations the app uses: loading a routine by programme, course, search or
 * body part, paging a session list, finishing sessions, answering skip questions, rating,
 * recommendations, filters and the experience level. Reads return Observables, and actions that
 * need no reply return Completables.
 */
package de.rennetra.dalnevia.network.features.session;

import de.rennetra.dalnevia.filter.model.FilterObject;
import de.rennetra.dalnevia.model.Survey;
import de.rennetra.dalnevia.network.features.session.model.ExperienceLevelResponseData;
import de.rennetra.dalnevia.network.features.session.model.PostRatingData;
import de.rennetra.dalnevia.network.features.session.model.SessionCompleteResponseData;
import de.rennetra.dalnevia.network.features.session.model.SessionRecommendations;
import de.rennetra.dalnevia.sessionflow.model.SessionList;
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface SessionInteractorInterface {

	@NotNull
	Observable<SessionRoutine> getProgramSessionWithID(int programId, int sessionId);

	/**
	 * The V2 variant takes the same two ids and emits the same SessionRoutine type as the call
	 * above.
	 */
	@NotNull
	Observable<SessionRoutine> getProgramSessionWithIDV2(int programId, int sessionId);

	@NotNull
	Observable<SessionRoutine> getCourseSessionWithID(int courseId, int unitId, int routineId);

	/**
	 * Takes a path id and a unit id and only signals completion, with no response body.
	 */
	@NotNull
	Completable finishCourseRoutine(int pathId, int unitId);

	@NotNull
	Observable<SessionList> getSessionList(int page, int size, @NotNull Map<String, String> filters);

	@NotNull
	Observable<SessionCompleteResponseData> finishProgramSession(int programId, int routineID);

	/**
	 * routineAcuteRelief marks whether the finished search routine counts as acute relief.
	 */
	@NotNull
	Observable<SessionCompleteResponseData> finishSearchSession(int routineID, boolean routineAcuteRelief);

	@NotNull
	Observable<SessionRoutine> getSearchSessionWithID(int sessionId);

	/**
	 * The V3 variant takes the same single id and emits the same SessionRoutine type as
	 * getSearchSessionWithID.
	 */
	@NotNull
	Observable<SessionRoutine> getSearchSessionWithIDV3(int sessionId);

	@NotNull
	Observable<Survey> getSkipQuestion(int routineID, int exerciseID);

	@NotNull
	Completable answerSkipQuestion(int sessionId, int skipQuestionId);

	@NotNull
	Observable<SessionRoutine> getBodyPartSessionWithID(int sessionID);

	/**
	 * Takes the same PostRatingData as putRating below; only completion or an error comes back.
	 */
	@NotNull
	Completable postRating(@NotNull PostRatingData postRatingData);

	@NotNull
	Completable putRating(@NotNull PostRatingData postRatingData);

	@NotNull
	Observable<SessionRecommendations> getSessionRecommendations();

	/**
	 * The service sends this id as the subcategory query parameter.
	 */
	@NotNull
	Observable<ArrayList<FilterObject>> getFilters(int subcategoryId);

	/**
	 * Emits the network-layer ExperienceLevelResponseData as is, so callers see the service's
	 * reply fields directly.
	 */
	@NotNull
	Observable<ExperienceLevelResponseData> updateExperienceLevel(int id, @NotNull String healthplanExperience);

}

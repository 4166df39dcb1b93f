/*
 * Retrofit definitions for the search endpoints. Each method maps to one HTTP request relative to
 * the client's base URL and returns an RxJava type that emits the parsed response body; the assign
 * call returns a Completable, which only completes.
 */
package de.rennetra.dalnevia.network.features.search;

import de.rennetra.dalnevia.network.features.search.model.GoalsResponseData;
import de.rennetra.dalnevia.network.features.search.model.ProgrammeListResponseData;
import de.rennetra.dalnevia.network.features.search.model.ProgrammeResponseData;
import de.rennetra.dalnevia.network.features.search.model.SubGoalResponseData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SearchService {

	/**
	 * Each filters entry is appended as its own query parameter after page and size, so a map
	 * holding level=2 adds level=2 to the v2 programs request.
	 */
	@GET("ehealth/v2/programs")
	@NotNull
	Observable<ProgrammeListResponseData> getFilteredByFitnessLevelPrograms(
			@Query("page") int page,
			@Query("size") int size,
			@QueryMap @NotNull Map<String, String> filters);


	@GET("ehealth/programs/goals")
	@NotNull
	Observable<GoalsResponseData> getProgrammeGoals();


	@GET("ehealth/programs/{id}")
	@NotNull
	Observable<ProgrammeResponseData> getProgrammeWithID(@Path("id") int programmeId);


	@PUT("ehealth/programs/{programId}/assign")
	@NotNull
	Completable assignProgramme(@Path("programId") int programmeId);


	@GET("ehealth/content/groups/subcategory/{id}")
	@NotNull
	Observable<SubGoalResponseData> getSubGoalWithId(@Path("id") int subGoalId);
}

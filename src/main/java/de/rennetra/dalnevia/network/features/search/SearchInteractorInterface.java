/*
 * Declares the search operations for programmes, goals and sub-goals as RxJava streams; reads emit
 * app-level models, while assigning a programme returns a Completable with no payload.
 */
package de.rennetra.dalnevia.network.features.search;

import de.rennetra.dalnevia.search.model.Goal;
import de.rennetra.dalnevia.search.model.Programme;
import de.rennetra.dalnevia.search.model.ProgrammeList;
import de.rennetra.dalnevia.search.model.SubGoal;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface SearchInteractorInterface {

    /**
     * The filters map carries extra key-value criteria alongside the page and size.
     */
    @NotNull
    Observable<ProgrammeList> getFilteredByFitnessLevelProgram(int page, int size, @NotNull Map<String, String> filters);

    @NotNull
    Observable<ArrayList<Goal>> getProgramGoals();

    @NotNull
    Observable<Programme> getProgrammeWithID(int programmeId);

    @NotNull
    Completable assignProgramme(int programmeId);

    @NotNull
    Observable<SubGoal> getSubGoalWithID(int subGoalId);



}

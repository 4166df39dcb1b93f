/*
 * Fetches search data through the Retrofit-created SearchService and exposes it as Rx streams of
 * app models. Each query sends its request, maps the response with SearchConverter and applies the
 * same scheduler chain, so the network call and conversion run on the io scheduler while results
 * or errors reach subscribers on the Android main thread.
 */
package de.rennetra.dalnevia.network.features.search

import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.search.model.Goal
import de.rennetra.dalnevia.search.model.Programme
import de.rennetra.dalnevia.search.model.ProgrammeList
import de.rennetra.dalnevia.search.model.SubGoal

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchInteractor constructor(retrofitInstanceProvider: RetrofitInstanceProvider) : BaseInteractor(retrofitInstanceProvider), SearchInteractorInterface {

    /**
     * Created once when the interactor is built, from the retrofit instance inherited from
     * BaseInteractor, and shared by every call.
     */
    val service: SearchService = retrofit.create(SearchService::class.java)

    override fun assignProgramme(programmeId: Int): Completable {
        // The request runs on the Schedulers.io() scheduler and the completion is delivered on the
        // Android main thread, so callers may touch views.
        return service.assignProgramme(programmeId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getFilteredByFitnessLevelProgram(page: Int, length: Int, params: Map<String, String>): Observable<ProgrammeList> {
        // Because map comes before observeOn, the conversion runs on the io thread, and
        // unsubscribeOn moves disposal of the request there too; a converter exception, such as an
        // unmatched experience level, reaches subscribers as onError.
        return service.getFilteredByFitnessLevelPrograms(page, length, params)
                .map { SearchConverter.convertResponseToProgrammeList(it) }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits the converted goal list; a response without a model emits an empty list rather than an
     * error.
     */
    override fun getProgramGoals(): Observable<ArrayList<Goal>> {
        return service.getProgrammeGoals()
                .map { SearchConverter.convertToGoalList(it) }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getProgrammeWithID(id: Int): Observable<Programme> {
        return service.getProgrammeWithID(id)
                .map { SearchConverter.convertResponseToProgramme(it) }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getSubGoalWithID(id: Int): Observable<SubGoal> {
        return service.getSubGoalWithId(id)
                .map { SearchConverter.convertResponseToSubgoal(it) }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}

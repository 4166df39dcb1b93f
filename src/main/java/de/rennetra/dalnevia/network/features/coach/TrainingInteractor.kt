/*
 * Loads coach trainings from a Retrofit service and hands them out as Rx streams. Each method
 * calls the matching endpoint and converts response bodies through TrainingConverter. The network
 * call and its disposal run on the io scheduler, and results and errors arrive on the Android main
 * thread.
 */
package de.rennetra.dalnevia.network.features.coach

import de.rennetra.dalnevia.coach.model.DailyTrainingList
import de.rennetra.dalnevia.coach.model.DebugModePrograms
import de.rennetra.dalnevia.coach.model.TrainingType
import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.coach.model.DailyTrainingResponseData
import de.rennetra.dalnevia.network.features.coach.model.DebugModeProgramsResponseData
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TrainingInteractor(retrofitInstanceProvider: RetrofitInstanceProvider) : BaseInteractor(retrofitInstanceProvider),
    TrainingInteractorInterface {

    /**
     * The service is built once per interactor from the retrofit instance inherited from
     * BaseInteractor.
     */
    private val service = retrofit.create(TrainingService::class.java)

    override fun getDailyTraining(): Observable<DailyTrainingList> {
        return service.getDailyTraining()
            .map { TrainingConverter.convertResponseToDailyTrainingList(it) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * exceptId is passed to the endpoint unchanged.
     */
    override fun getProgramsForDebugMode(exceptId: Int): Observable<DebugModePrograms> {
        return service.getDebugModePrograms(exceptId)
            .map { TrainingConverter.convertResponseToDebugProgramList(it) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The call returns a Completable with no body, so nothing is converted, and only completion or
     * an error reaches the main thread.
     */
    override fun terminateTraining(type: TrainingType, id: Int): Completable {
        return service.terminateTraining(
            type.toString(),
            id
        ).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

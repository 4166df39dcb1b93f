/*
 * Wraps each endpoint of the Retrofit-generated SessionService in an RxJava stream. Where the app
 * needs a model, SessionConverter turns the raw response into it; otherwise the response data
 * passes through unchanged. Every method applies the same three scheduler steps: the call runs on
 * the IO pool and is disposed there, and results or errors arrive on the Android main thread, so
 * subscribers may touch views directly. The only state is the service proxy and the resource
 * manager handed to session conversions, and the calls don't depend on one another's order.
 * Nothing is sent until a returned stream is subscribed.
 */
package de.rennetra.dalnevia.network.features.session

import de.rennetra.dalnevia.filter.model.FilterObject
import de.rennetra.dalnevia.model.Survey
import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.session.model.ExperienceLevelResponseData
import de.rennetra.dalnevia.network.features.session.model.PostRatingData
import de.rennetra.dalnevia.network.features.session.model.SessionCompleteResponseData
import de.rennetra.dalnevia.network.features.session.model.SessionRecommendations
import de.rennetra.dalnevia.network.utils.NoSuchSessionException
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.sessionflow.model.SessionList
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.utils.ResourceManagerInterface

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * resourceManager is only passed to the converters that build sessions or session lists; the
 * filter, skip-question and request-body conversions don't use it.
 */
class SessionInteractor(retrofitInstanceProvider: RetrofitInstanceProvider,
                        val resourceManager: ResourceManagerInterface)
    : BaseInteractor(retrofitInstanceProvider), SessionInteractorInterface {

    /**
     * Built once per interactor from the retrofit instance that BaseInteractor provides, and
     * shared by all methods of this class.
     */
    private val service: SessionService =
            retrofit.create(SessionService::class.java)

    /**
     * The request body is converted when this method is called, before any subscription, so a
     * failure inside the converter throws from this method rather than reaching onError.
     */
    override fun answerSkipQuestion(questionId: Int, answer: Int): Completable {
        return service
                .answerSkipQuestion(SessionConverter.convertAnswerToRequestData(questionId, answer))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only success or failure is reported; any response content is not exposed to the caller.
     */
    override fun finishCourseRoutine(courseId: Int, sessionId: Int): Completable {
        return service
                .finishCourseSession(courseId, sessionId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the server's completion data as it comes, without any conversion step.
     */
    override fun finishProgramSession(programId: Int, sessionId: Int): Observable<SessionCompleteResponseData> {
        return service
                .finishProgramSession(programId, sessionId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun finishSearchSession(sessionId: Int, completed: Boolean): Observable<SessionCompleteResponseData> {
        return service
                .finishSearchSession(sessionId, completed)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Looks a session up through the paged search with a single "body-part" filter, asking for
     * page 1 with a page size of 1, so at most one result comes back. For example, bodyPartId 7
     * sends the map {"body-part": "7"}.
     */
    override fun getBodyPartSessionWithID(bodyPartId: Int): Observable<SessionRoutine> {
        val map = mapOf<String, String>(
                "body-part" to bodyPartId.toString())

        // If the page has no first item, the converter yields null. The exception thrown inside
        // map then ends the stream through onError with NoSuchSessionException, rather than
        // completing without emitting anything.
        return service
                .searchSessions(1, 1, map)
                .map { sessionResponseData ->
                    SessionConverter.convertFirstItemToSession(resourceManager, sessionResponseData)
                            ?: throw NoSuchSessionException()
                }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getCourseSessionWithID(courseId: Int, unitId: Int, sessionId: Int):
            Observable<SessionRoutine> {
        // The ids share the type Int, so the path order (course, unit, routine) is kept by hand. The routine
        // carries its unit and course, so that finishing it records it in the course.
        return service
                .getCourseSessionWithID(courseId, unitId, sessionId)
                .map { sessionResponseData ->
                    SessionConverter.convertResponseToSession(resourceManager, sessionResponseData, previousCurrentSession = unitId, totalSessionForDay = courseId)
                }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The raw filter response for the subcategory is turned into a mutable ArrayList of
     * FilterObject before delivery.
     */
    override fun getFilters(subcategoryId: Int): Observable<ArrayList<FilterObject>> {
        return service
                .getFilters(subcategoryId)
                .map { getSessionFiltersResponseData ->
                    SessionConverter.convertResponseToFilterList(getSessionFiltersResponseData)
                }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * programId is handed to the converter so the resulting routine is tied to its program. The V2
     * method below differs only in the endpoint it calls.
     */
    override fun getProgramSessionWithID(programId: Int, sessionId: Int):
            Observable<SessionRoutine> {
        return service
                .getProgramSessionWithID(programId, sessionId)
                .map { sessionResponseData ->
                    SessionConverter.convertResponseToSession(resourceManager, sessionResponseData, programId)
                }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getProgramSessionWithIDV2(programId: Int, sessionId: Int): Observable<SessionRoutine> {
        return service.getProgramSessionWithIDV2(programId, sessionId)
                .map { sessionResponseData ->
                    SessionConverter.convertResponseToSession(resourceManager, sessionResponseData, programId)
                }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No context id is passed, so the routine is built without a program or course. V3 below
     * differs only in the endpoint it calls.
     */
    override fun getSearchSessionWithID(sessionId: Int): Observable<SessionRoutine> {
        return service
                .getSessionWithID(sessionId)
                .map { sessionResponseData -> SessionConverter.convertResponseToSession(resourceManager, sessionResponseData) }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getSearchSessionWithIDV3(sessionId: Int): Observable<SessionRoutine> {
        return service.getSessionWithIDV3(sessionId)
                .map { sessionResponseData -> SessionConverter.convertResponseToSession(resourceManager, sessionResponseData) }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * page, pageSize and filters go to the same search endpoint used by the body-part lookup, but
     * here the whole response is converted, not just its first item.
     */
    override fun getSessionList(page: Int, pageSize: Int, filters: Map<String, String>): Observable<SessionList> {
        return service
                .searchSessions(page, pageSize, filters)
                .map { sessionListResponseData ->
                    SessionConverter.convertResponseToSessionList(resourceManager, sessionListResponseData)
                }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Recommendations are delivered exactly as the service returns them.
     */
    override fun getSessionRecommendations(): Observable<SessionRecommendations> {
        return service
                .sessionRecommendations()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * sessionId and questionId are passed through in that order. Both are Int, so swapping them
     * would still compile.
     */
    override fun getSkipQuestion(sessionId: Int, questionId: Int): Observable<Survey> {
        return service
                .getSkipQuestion(sessionId, questionId)
                .map { getSkipQuestionResponseData ->
                    SessionConverter.convertResponseToSkipQuestion(getSkipQuestionResponseData)
                }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun postRating(rating: PostRatingData): Completable {
        return service
                .postRating(rating)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes the same PostRatingData as postRating; the two differ only in which service method
     * they call.
     */
    override fun putRating(rating: PostRatingData): Completable {
        return service.putRating(rating)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * As with answerSkipQuestion, levelId and levelToken are packed into the request body eagerly,
     * at call time, and the server's response is returned without conversion.
     */
    override fun updateExperienceLevel(levelId: Int, levelToken: String): Observable<ExperienceLevelResponseData> {
        return service.updateExperienceLevel(
                SessionConverter.convertExperienceLevelToRequestData(levelId, levelToken))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}

/*
 * Performs the challenge network calls through a Retrofit-created ChallengeService, using
 * ChallengeConverter both to build request bodies from plain inputs and to turn responses into app
 * models. Each method returns an RxJava stream that subscribes on the IO scheduler and delivers
 * its results on the Android main thread, so subscribers can touch UI directly. Most streams also
 * unsubscribe on IO, but some omit unsubscribeOn, so disposing those runs on the disposing thread.
 * Nothing is sent until the caller subscribes, and every call shares the one service instance
 * created with the interactor.
 */
package de.rennetra.dalnevia.network.features.challenges

import de.rennetra.dalnevia.challenge.model.ChallengeData
import de.rennetra.dalnevia.challenge.model.CompanyChallenge
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.GroupChallengeList
import de.rennetra.dalnevia.challenge.model.HealthKitDataList
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.challenge.model.PersonalChallenge
import de.rennetra.dalnevia.challenge.model.PersonalChallengeList
import de.rennetra.dalnevia.challenge.model.Tournament
import de.rennetra.dalnevia.data.challenges.ChallengeFilter
import de.rennetra.dalnevia.data.challenges.ChallengeSortBy
import de.rennetra.dalnevia.data.challenges.ChallengeSortOrder
import de.rennetra.dalnevia.network.BaseInteractor
import de.rennetra.dalnevia.network.features.challenges.model.LastDate
import de.rennetra.dalnevia.network.features.challenges.model.selfService.JoinExistingTeamInputParam
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.utils.CommonUtilsKotlin

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Locale

class ChallengeInteractor(
    retrofitInstanceProvider: RetrofitInstanceProvider,
    private val converter: ChallengeConverter
) : BaseInteractor(retrofitInstanceProvider), ChallengeInteractorInterface {
    /**
     * Built once when the interactor is constructed, from the retrofit instance the base class
     * provides; every method below goes through this proxy.
     */
    private var service: ChallengeService = retrofit.create(ChallengeService::class.java)

    /**
     * The device-token call completes without a body, so toSingle emits the token that was passed
     * in, letting callers chain on it once registration succeeded.
     */
    override fun registerFirebaseToken(token: String): Single<String> =
        service.healthKitRegisterDeviceToken(
            converter.convertTokenToTokenRequestData(token)
        ).toSingle { token }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The server's last processed date is mapped into a LastDate before it reaches the main
     * thread.
     */
    override fun loadLastHealthKitDate(deviceId: Int): Observable<LastDate> =
        service.healthKitLastDate(deviceId)
            .map { converter.convertLastProcessedDateToLastDate(it) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Fetches the personal challenge for one device; getPersonalChallengeList below fetches the
     * list without a device id.
     */
    override fun getPersonalChallenge(deviceId: Int): Observable<PersonalChallenge> =
        service.getPersonalChallenge(deviceId)
            .map { converter.convertResponseToPersonalChallenge(it) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun getPersonalChallengeList(): Observable<PersonalChallengeList> =
        service.getPersonalChallengesList()
            .map { converter.convertResponseToPersonalChallengeList(it) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * No unsubscribeOn here, unlike most calls in this class, so cancelling the request happens on
     * whichever thread disposes.
     */
    override fun getAvailableAndPersonalChallenges(): Observable<ChallengeData> =
        service.getAvailableAndPersonalChallenges()
            .map { converter.convertResponseToChallengeData(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun getChallengesWithFilter(
        page: Int,
        pageSize: Int,
        sortBy: ChallengeSortBy,
        sortOrder: ChallengeSortOrder,
        filter: ChallengeFilter
    ): Observable<GroupChallengeList> {
        // The server gets a numeric joined flag besides the filter name: JOINED sends joined=1 and
        // filter "joined", any other filter sends joined=0.
        val joined = if (filter == ChallengeFilter.JOINED) 1 else 0
        // sortBy and filter are lowercased with the default locale, while sortOrder is sent as its
        // enum name unchanged.
        return service.getChallengesWithFilter(
            page, pageSize, joined, sortBy.name.lowercase(Locale.getDefault()),
            sortOrder.name, filter.name.lowercase(Locale.getDefault())
        )
            .map { converter.convertResponseToGroupChallengeList(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getCompanyChallenge(deviceId: Int): Observable<CompanyChallenge> =
        service.getCompanyChallenge(deviceId)
            .map { converter.convertResponseToCompanyChallenge(it) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The service takes pageSize before page, the reverse of this method's parameter order; the
     * optional challenge is handed to the converter together with the response.
     */
    override fun getCompanyChallengeLeaderboard(
        deviceId: Int,
        page: Int,
        pageSize: Int,
        teamId: Int?,
        challenge: GroupChallenge?
    ): Observable<Leaderboard> =
        service.getCompanyChallengeLeaderboard(deviceId, pageSize, page, teamId)
            .map { converter.convertResponseToLeaderboard(it, challenge) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun getTournament(id: Int): Observable<Tournament> =
        service.getTournament(id)
            .map { converter.convertResponseToTournament(it) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same argument order as the company leaderboard: pageSize goes before page, and teamId may be
     * null.
     */
    override fun getTournamentLeaderboard(
        deviceId: Int,
        page: Int,
        pageSize: Int,
        teamId: Int?,
        challenge: GroupChallenge?
    ): Observable<Leaderboard> =
        service.getTournamentLeaderboard(deviceId, pageSize, page, teamId)
            .map { converter.convertResponseToLeaderboard(it, challenge) }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Completes with no value once the server accepts the join; errors arrive through onError on
     * the main thread.
     */
    override fun joinCompanyChallenge(deviceId: Int): Completable =
        service.joinCompanyChallenge(deviceId)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The raw team code is wrapped into a request body by the converter before sending.
     */
    override fun joinChallengeTeam(deviceId: Int, code: String): Completable =
        service.joinChallengeTeam(
            deviceId,
            converter.convertCodeToJoinChallengeTeamRequestData(code)
        ).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun joinSelfServiceTeam(
        deviceId: Int,
        teamId: Int,
        code: String
    ): Completable =
        service.joinSelfServiceTeam(
            deviceId, JoinExistingTeamInputParam(
                teamId, ""
            )
        )
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Takes the tournament id, whereas leaveTournament below is called with a deviceId.
     */
    override fun joinTournament(id: Int): Completable =
        service.joinTournament(id)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The deviceId is forwarded unchanged to the leave endpoint.
     */
    override fun leaveTournament(deviceId: Int): Completable =
        service.leaveTournament(deviceId)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun leaveCompanyChallenge(deviceId: Int): Completable =
        service.leaveCompanyChallenge(deviceId)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Like getAvailableAndPersonalChallenges, this stream has no unsubscribeOn.
     */
    override fun archiveChallenge(deviceId: Int): Completable =
        service.archiveChallenge(deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends the whole health data list through the steps-update endpoint and completes with no
     * result.
     */
    override fun sendChallengeData(list: HealthKitDataList): Completable =
        service.updateStepsData(list)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The file goes through CommonUtilsKotlin.createImagePart together with the name "file"; the
     * server's response is converted into the updated Tournament and emitted.
     */
    override fun uploadTournamentImage(challengeId: Int, file: File): Observable<Tournament> =
        service.uploadTournamentImage(challengeId, CommonUtilsKotlin.createImagePart(file, "file"))
            .map { converter.convertResponseToTournament(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The converter builds the update request from deviceId, goal and active; goal stays a String
     * at this level.
     */
    override fun updatePersonalChallenge(
        deviceId: Int,
        goal: String,
        active: Boolean
    ): Completable =
        service.updatePersonalChallenge(
            converter.convertPersonalChallengeToUpdateRequest(
                deviceId,
                goal,
                active
            )
        )
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * leaderboardType may be null and is passed to the converter as is; the created tournament
     * returned by the server is converted and emitted.
     */
    override fun createTournament(
        title: String,
        description: String,
        startDate: String,
        endDate: String,
        leaderboardType: String?
    ): Observable<Tournament> =
        service.createTournament(
            converter.convertFieldsToTournamentRequest(
                title,
                description,
                startDate,
                endDate,
                leaderboardType
            )
        )
            .map { converter.convertResponseToTournament(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Makes no network call: wraps the given tournament in a one-item stream that emits it on the
     * main thread and completes, matching the threading of the other methods.
     */
    override fun observeTournament(tournament: Tournament): Observable<Tournament> =
        Observable.just(tournament)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

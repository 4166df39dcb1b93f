/*
 * Declares the challenge operations the app calls as RxJava streams, covering personal challenges,
 * company challenges and teams, tournaments, leaderboards, health data upload and token
 * registration. Reads return an Observable of app model types such as PersonalChallenge or
 * Leaderboard. Many actions that only send a change return Completable, which signals success or
 * error and carries no value. Default argument values declared here apply to every call made
 * through this interface, and implementing classes cannot restate them.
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
import de.rennetra.dalnevia.network.features.challenges.model.LastDate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

interface ChallengeInteractorInterface {
    /**
     * Because note has a default but finished follows it without one, a caller who skips note must
     * name the last argument, for example updatePersonalChallenge(5, finished = true).
     */
    fun updatePersonalChallenge(challengeId: Int, note: String = "", finished: Boolean): Completable

    fun getPersonalChallenge(challengeId: Int): Observable<PersonalChallenge>

    fun getAvailableAndPersonalChallenges(): Observable<ChallengeData>

    fun getPersonalChallengeList(): Observable<PersonalChallengeList>

    fun sendChallengeData(data: HealthKitDataList): Completable

    fun registerFirebaseToken(token: String): Single<String>

    fun getChallengesWithFilter(page: Int, size: Int, sortBy: ChallengeSortBy, sortOrder: ChallengeSortOrder,
                                filter: ChallengeFilter): Observable<GroupChallengeList>

    fun joinCompanyChallenge(challengeId: Int): Completable

    fun joinSelfServiceTeam(challengeId: Int, teamId: Int, password: String): Completable

    fun getCompanyChallenge(challengeId: Int): Observable<CompanyChallenge>

    fun joinChallengeTeam(challengeId: Int, password: String): Completable

    fun getCompanyChallengeLeaderboard(challengeId: Int, page: Int, size: Int,
                                       filter: Int?, challenge: GroupChallenge?): Observable<Leaderboard>

    fun leaveCompanyChallenge(challengeId: Int): Completable

    fun loadLastHealthKitDate(dataSourceId: Int): Observable<LastDate>

    /**
     * page defaults to 10 while size has no default, so relying on the default page needs size
     * named, as in getTournamentLeaderboard(3, size = 20, filter = null, challenge = null).
     */
    fun getTournamentLeaderboard(challengeId: Int,  page: Int = 10, size: Int,
                                 filter: Int?, challenge: GroupChallenge?): Observable<Leaderboard>

    fun getTournament(challengeId: Int): Observable<Tournament>

    fun observeTournament(tournament: Tournament): Observable<Tournament>

    fun joinTournament(challengeId: Int): Completable

    fun leaveTournament(challengeId: Int): Completable

    fun createTournament(name: String, description: String, startDate: String, endDate: String,
                         image: String?): Observable<Tournament>

    fun uploadTournamentImage(tournamentId: Int, image: File): Observable<Tournament>

    fun archiveChallenge(challengeId: Int): Completable

}

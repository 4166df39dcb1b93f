/*
 * Converts between the challenge feature's network data classes and its app-side models, in both
 * directions. Request builders wrap user input, reformatting dates where needed, and response
 * converters turn nullable server fields into non-null model values. Text fields such as state,
 * type and variant become enum constants through one shared lookup, with a fixed default per
 * field. Date strings are parsed through the injected utilities, and end dates are moved to the
 * last second of their day. Per-type details of challenges and leaderboards, and activity labels,
 * come from the injected factories.
 */
package de.rennetra.dalnevia.network.features.challenges

import de.rennetra.dalnevia.challenge.model.ActivityGoalsMap
import de.rennetra.dalnevia.challenge.model.ActivityLabels
import de.rennetra.dalnevia.challenge.model.ActivityType
import de.rennetra.dalnevia.challenge.model.ChallengeData
import de.rennetra.dalnevia.challenge.model.ChallengeState
import de.rennetra.dalnevia.challenge.model.ChallengeType
import de.rennetra.dalnevia.challenge.model.CompanyChallenge
import de.rennetra.dalnevia.challenge.model.DefaultGoals
import de.rennetra.dalnevia.challenge.model.GoalType
import de.rennetra.dalnevia.challenge.model.GroupChallenge
import de.rennetra.dalnevia.challenge.model.GroupChallengeList
import de.rennetra.dalnevia.challenge.model.GroupType
import de.rennetra.dalnevia.challenge.model.Leaderboard
import de.rennetra.dalnevia.challenge.model.LeaderboardPositionChallenge
import de.rennetra.dalnevia.challenge.model.LeaderboardType
import de.rennetra.dalnevia.challenge.model.LeaderboardUserData
import de.rennetra.dalnevia.challenge.model.PersonalChallenge
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.challenge.model.PersonalChallengeList
import de.rennetra.dalnevia.challenge.model.Tournament
import de.rennetra.dalnevia.model.Page
import de.rennetra.dalnevia.network.features.challenges.model.ChallengeFactory
import de.rennetra.dalnevia.network.features.challenges.model.ChallengeLeaderBoardFactory
import de.rennetra.dalnevia.network.features.challenges.model.ChallengeResponseData
import de.rennetra.dalnevia.network.features.challenges.model.GroupChallengeListResponseData
import de.rennetra.dalnevia.network.features.challenges.model.GroupChallengeResponseData
import de.rennetra.dalnevia.network.features.challenges.model.JoinChallengeTeamRequestData
import de.rennetra.dalnevia.network.features.challenges.model.LastDate
import de.rennetra.dalnevia.network.features.challenges.model.LeaderboardResponseData
import de.rennetra.dalnevia.network.features.challenges.model.PersonalChallengeListResponseData
import de.rennetra.dalnevia.network.features.challenges.model.PersonalChallengeResponseData
import de.rennetra.dalnevia.network.features.challenges.model.Platform
import de.rennetra.dalnevia.network.features.challenges.model.RegisterFirebaseTokenRequestData
import de.rennetra.dalnevia.network.features.challenges.model.SaveTokenRequest
import de.rennetra.dalnevia.network.features.challenges.model.TournamentRequestData
import de.rennetra.dalnevia.network.features.challenges.model.UpdatePersonalChallengeRequestData
import de.rennetra.dalnevia.network.features.wearable.model.DataSourceLastProcessedDateData
import de.rennetra.dalnevia.utils.CommonUtilsInterface

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds no state beyond the four injected collaborators, so its methods can be called in any order
 * and each result depends only on its arguments.
 */
class ChallengeConverter(
    private val commonUtils: CommonUtilsInterface,
    private val challengeActivityLabelFactory: ChallengeActivityLabelFactory,
    private val challengeFactory: ChallengeFactory,
    private val challengeLeaderBoardFactory: ChallengeLeaderBoardFactory
) {
    // Looks up an enum constant by its upper-cased name; null when the name is missing or unknown.
    private inline fun <reified T : Enum<T>> String?.toEnumOrNull(): T? {
        // enumValueOf throws for a name with no matching constant, and the catch turns that into
        // null, so callers can chain a default with the elvis operator.
        return try {
            // Whitespace is not trimmed, so " steps" gives null even where "steps" would match a
            // constant. Strings the callers have already upper-cased go through uppercase()
            // unchanged.
            this?.uppercase()?.let { enumValueOf<T>(it) }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Wraps the code exactly as given, without trimming or validation.
     */
    fun convertCodeToJoinChallengeTeamRequestData(
        code: String
    ) = JoinChallengeTeamRequestData(value = code)

    fun convertFieldsToTournamentRequest(
        title: String,
        description: String,
        startDateString: String,
        endDateString: String,
        imageUrl: String?
    ): TournamentRequestData {
        // Both dates are read as day.month.year and sent in an ISO-like pattern with a time part.
        // If formatting yields null, an empty string is sent instead of failing.
        return TournamentRequestData(
            title = title,
            description = description,
            startAt = commonUtils.formatDateString(
                formatter = "yyyy-MM-dd'T'HH:mm:ss",
                date = commonUtils.parseDateValue(
                    formatter = "dd.MM.yyyy",
                    value = startDateString
                )
            ).orEmpty(),
            endAt = commonUtils.formatDateString(
                formatter = "yyyy-MM-dd'T'HH:mm:ss",
                date = commonUtils.parseDateValue(
                    formatter = "dd.MM.yyyy",
                    value = endDateString
                )
            ).orEmpty(),
            imageId = imageUrl
        )
    }

    /**
     * Copies the last processed timestamp as it is, with no parsing or reformatting.
     */
    fun convertLastProcessedDateToLastDate(data: DataSourceLastProcessedDateData): LastDate {
        return LastDate(
            lastDate = data.lastProcessDateTime
        )
    }

    /**
     * The numeric id is sent as its decimal string, and the boolean state is sent as the user's
     * selection flag.
     */
    fun convertPersonalChallengeToUpdateRequest(
        id: Int,
        goal: String,
        state: Boolean
    ): UpdatePersonalChallengeRequestData {

        return UpdatePersonalChallengeRequestData(
            challengeId = id.toString(),
            goal = goal,
            userSelect = state
        )

    }

    /**
     * Builds the combined challenge overview. Group challenges go through the private group
     * converter, and each personal activity becomes a PersonalChallengeInfo with 0, false or
     * empty-string defaults for missing fields.
     */
    fun convertResponseToChallengeData(data: ChallengeResponseData): ChallengeData {
        // A null list stays null here and is replaced with an empty list when ChallengeData is
        // built below.
        val convertedGroupChallenges = data.availableChallenges?.map {
            convertResponseToGroupChallenge(it)
        } as ArrayList<GroupChallenge>?
        val activities = arrayListOf<PersonalChallengeInfo>()
        data.personalActivities?.forEach {
            // an unknown name falls back to STEPS, a missing one stays null for the goal setup lookup
            val parsedType = it.type?.uppercase(Locale.ROOT)?.let { name ->
                name.toEnumOrNull<ActivityType>() ?: ActivityType.STEPS
            }
            val type = parsedType ?: ActivityType.STEPS
            activities.add(
                PersonalChallengeInfo(
                    id = it.id ?: 0,
                    type = type,
                    joined = it.joined ?: false,
                    title = it.title ?: "",
                    currentGoalType = it.goalType?.uppercase(Locale.getDefault()).toEnumOrNull<GoalType>()
                        ?: GoalType.ADVANCED,
                    currentTotalGoalValue = it.goalValue ?: 0,
                    value = it.value ?: 0,
                    valueInString = "",
                    goalsSetup = ActivityGoalsMap.goals[parsedType],
                    goalsValues = null
                )
            )
        }
        return ChallengeData(
            placeholderImage = data.placeholderImage,
            availableChallenges = convertedGroupChallenges ?: arrayListOf(),
            personalChallenges = activities
        )
    }

    /**
     * Builds a company challenge. Missing or unparsable dates fall back to the current moment, and
     * enum fields fall back to fixed defaults.
     */
    fun convertResponseToCompanyChallenge(
        data: GroupChallengeResponseData
    ): CompanyChallenge {
        val startDate = commonUtils.parseDateValue(
            formatter = "yyyy-MM-dd",
            value = data.startAt
        )
        // The end date is parsed as a plain day and moved to its last second below, so the
        // challenge still counts as running throughout its final day.
        val endOfDay = commonUtils.parseDateValue(
            formatter = "yyyy-MM-dd",
            value = data.endAt
        )?.let {
            // Calendar.getInstance uses the default time zone and locale. Only hours, minutes and
            // seconds are overwritten, so the milliseconds from the parsed date are kept.
            val endOfDayCalendar = Calendar.getInstance()
            endOfDayCalendar.time = it
            endOfDayCalendar.set(Calendar.HOUR_OF_DAY, 23)
            endOfDayCalendar.set(Calendar.MINUTE, 59)
            endOfDayCalendar.set(Calendar.SECOND, 59)
            endOfDayCalendar.time
        }
        // The reveal time keeps its full date-time pattern, unlike the day-only start and end
        // dates.
        val revealDate = commonUtils.parseDateValue(
            formatter = "yyyy-MM-dd'T'HH:mm:ss",
            value = data.revealAt
        )
        val state = data.state?.uppercase(Locale.getDefault()).toEnumOrNull<ChallengeState>()
            ?: ChallengeState.NOT_STARTED
        val activityType = data.type?.uppercase(Locale.ROOT).toEnumOrNull<ActivityType>()
            ?: ActivityType.STEPS
        // A missing or unknown challenge type defaults to COLLECTIVE. The same value also selects
        // the converter in challengeFactory below.
        val type = data.challengeType?.uppercase(Locale.getDefault()).toEnumOrNull<ChallengeType>()
            ?: ChallengeType.COLLECTIVE
        // A Date() fallback is taken when the object is built. A challenge without dates therefore
        // starts, ends and reveals at roughly the moment of conversion.
        return CompanyChallenge(
            id = data.id,
            title = data.title.orEmpty(),
            subTitle = data.subtitle.orEmpty(),
            description = data.description.orEmpty(),
            image = data.imageUrl.orEmpty(),
            startDate = startDate ?: Date(),
            endDate = endOfDay ?: Date(),
            revealDate = revealDate ?: Date(),
            participantLimit = data.participantsCount ?: 0,
            participants = data.leaderBoardPosition ?: 0,
            state = state,
            type = activityType,
            isRevealed = data.joined ?: false,
            challengeType = type,
            milestones = data.milestones,
            targetValue = data.targetCollectiveValue,
            actualValue = data.actualCollectiveValue,
            challenge = challengeFactory.build(type).convertToChallenge(data),
            isFeatured = data.selfServicedTeams ?: false
        )
    }

    /**
     * Builds the generic group challenge used in the overview and in the untyped list conversion.
     * Unlike the company and tournament converters, it also carries the host fields, the
     * leaderboard position change and the group variant.
     */
    private fun convertResponseToGroupChallenge(
        data: GroupChallengeResponseData
    ): GroupChallenge {
        val revealDate = commonUtils.parseDateValue(
            formatter = "yyyy-MM-dd'T'HH:mm:ss",
            value = data.revealAt
        )

        val startDate = commonUtils.parseDateValue(
            formatter = "yyyy-MM-dd",
            value = data.startAt
        )

        val endOfDay = commonUtils.parseDateValue(
            formatter = "yyyy-MM-dd",
            value = data.endAt
        )?.let {
            val endOfDayCalendar = Calendar.getInstance()
            endOfDayCalendar.time = it
            endOfDayCalendar.set(Calendar.HOUR_OF_DAY, 23)
            endOfDayCalendar.set(Calendar.MINUTE, 59)
            endOfDayCalendar.set(Calendar.SECOND, 59)
            endOfDayCalendar.time
        }
        val state = data.state?.uppercase(Locale.getDefault()).toEnumOrNull<ChallengeState>()
            ?: ChallengeState.NOT_STARTED
        val activityType = data.type?.uppercase(Locale.ROOT).toEnumOrNull<ActivityType>()
            ?: ActivityType.STEPS
        // A missing or unknown position change becomes STAY, so no movement is shown when the
        // server gives none.
        val leaderboardPosition = data.leaderBoardPositionChange?.uppercase(Locale.getDefault())
            .toEnumOrNull<LeaderboardPositionChallenge>()
            ?: LeaderboardPositionChallenge.STAY
        // The variant text decides the group type, and it defaults to COMPANY.
        val groupType = data.challengeVariant?.uppercase(Locale.getDefault()).toEnumOrNull<GroupType>()
            ?: GroupType.COMPANY

        val type = data.challengeType?.uppercase(Locale.getDefault()).toEnumOrNull<ChallengeType>()
            ?: ChallengeType.COLLECTIVE
        return GroupChallenge(
            id = data.id,
            title = data.title.orEmpty(),
            subtitle = data.subtitle.orEmpty(),
            description = data.description.orEmpty(),
            image = data.imageUrl.orEmpty(),
            startDate = startDate ?: Date(),
            endDate = endOfDay ?: Date(),
            revealDate = revealDate ?: Date(),
            participantCount = data.participantsCount ?: 0,
            position = data.leaderBoardPosition ?: 0,
            state = state,
            type = activityType,
            joined = data.joined ?: false,
            challengeType = type,
            isHost = data.isHost,
            host = data.hostName,
            positionChange = leaderboardPosition,
            groupType = groupType,
            milestones = data.milestones,
            targetCollectiveValue = data.targetCollectiveValue,
            actualCollectiveValue = data.actualCollectiveValue
        )
    }

    /**
     * Chooses the concrete converter by the requested group type, not by any field in the
     * response. The list accepts both CompanyChallenge and Tournament, so both are GroupChallenge
     * subtypes.
     */
    fun convertResponseToGroupChallengeList(
        response: GroupChallengeListResponseData,
        type: GroupType
    ): GroupChallengeList {
        val list = arrayListOf<GroupChallenge>()
        when (type) {
            GroupType.COMPANY -> {
                response.contentList?.forEach {
                    list.add(convertResponseToCompanyChallenge(it))
                }
            }
            GroupType.TOURNAMENT -> {
                response.contentList?.forEach {
                    list.add(convertResponseToTournament(it))
                }
            }
            else -> {
                //do nothing
            }
        }
        // A response without page info reads as page 1 of 1 with 0 elements, even if the content
        // list is not empty.
        val page = Page(
            number = response.page?.number ?: 1,
            totalPages = response.page?.totalPages ?: 1,
            totalElements = response.page?.totalElements ?: 0
        )

        return GroupChallengeList(data = list, page = page)
    }

    /**
     * This overload has no group type argument. Every entry goes through the private generic
     * converter, so no company- or tournament-specific fields are built.
     */
    fun convertResponseToGroupChallengeList(
        data: GroupChallengeListResponseData
    ): GroupChallengeList {
        val list = data.contentList?.map {
            convertResponseToGroupChallenge(it)
        }.orEmpty()
        val page = Page(
            number = data.page?.number ?: 1,
            totalPages = data.page?.totalPages ?: 1,
            totalElements = data.page?.totalElements ?: 0
        )

        // The list is copied into a new ArrayList because the model takes that type, while map
        // returns a List.
        return GroupChallengeList(
            data = ArrayList(list),
            page = page
        )
    }

    /**
     * Assembles a leaderboard page. Activity labels, the caller's own entry and the ranked entries
     * are all derived from the same response and the optional challenge.
     */
    fun convertResponseToLeaderboard(
        data: LeaderboardResponseData,
        challenge: GroupChallenge?
    ): Leaderboard {
        // a missing type is passed on as null to the label lookup, an unknown one as ALL_USERS
        val parsedType = data.type?.let {
            it.toEnumOrNull<LeaderboardType>() ?: LeaderboardType.ALL_USERS
        }
        val type = parsedType ?: LeaderboardType.ALL_USERS

        // The label factory is keyed by the activity type name. With no challenge, a null name is
        // passed and the labels may be null.
        val savedChallengeActivityLabel: ActivityLabels? = challengeActivityLabelFactory.build(challenge?.type?.name)
            ?.findActivityLabels(
                leaderboardResponseData = data,
                leaderboardType = parsedType,
                groupChallenge = challenge
            )

        // The caller's own row is always marked as me, and its daily value is fixed at 0. A
        // missing rank or total becomes 0.
        val userData: LeaderboardUserData? = data.myData?.let {
            LeaderboardUserData(
                id = it.id ?: 0,
                rank = it.rank ?: 0,
                totalData = it.totalValue ?: 0F,
                dailyData = 0F,
                name = it.name,
                image = it.imageUrl.orEmpty(),
                me = true,
                activityLabels = savedChallengeActivityLabel,
                description = it.description.orEmpty()
            )
        }
        // Without a challenge, the ranked entries are converted as COMPETITIVE, whatever the
        // response contains.
        val convertedLeaderboard: List<LeaderboardUserData> =
            challengeLeaderBoardFactory.build(challenge?.challengeType ?: ChallengeType.COMPETITIVE)
                .convertToLeaderBoard(data, challenge)

        return Leaderboard(
            userData = userData,
            leaderboard = ArrayList(convertedLeaderboard),
            page = Page(
                number = data.page?.number ?: 1,
                totalPages = data.page?.totalPages ?: 1,
                totalElements = data.page?.totalElements ?: 0
            ),
            type = type,
            userInTeam = data.userInTeam ?: false,
            teamHost = data.teamHost ?: false,
            selfServicedTeam = data.selfServicedTeam ?: false,
            teamId = data.teamId ?: 0
        )
    }

    /**
     * Converts one personal challenge. Missing numbers become 0 or 0F, missing text becomes empty,
     * and missing lists become empty ArrayLists, except selectedValue, which keeps null.
     */
    fun convertResponseToPersonalChallenge(data: PersonalChallengeResponseData): PersonalChallenge {
        val type = data.activityType?.uppercase(Locale.ROOT).toEnumOrNull<ActivityType>()
            ?: ActivityType.STEPS
        return PersonalChallenge(
            id = data.id ?: 0,
            title = data.title.orEmpty(),
            subtitle = data.subtitle.orEmpty(),
            description = data.description.orEmpty(),
            image = data.imageUrl.orEmpty(),
            defaultGoals = data.goals?.map { goal ->
                val goalType = GoalType.values().firstOrNull {
                    // indexOf finds the first equal element. If two entries in the list are equal,
                    // the later one gets the level of the first.
                    it.index == data.goals.indexOf(goal)
                } ?: GoalType.ACTIVE
                DefaultGoals(
                    type = goalType,
                    value = goal.value ?: 0
                )
            } as ArrayList<DefaultGoals>? ?: arrayListOf(),
            averages = data.averages ?: arrayListOf(),
            userAverage = data.userAverage ?: 0F,
            allAverage = data.allUsersAverage ?: 0F,
            selectedValue = data.selectedGoal,
            defaultValue = data.defaultValue ?: 0,
            type = type,
            userData = data.userData ?: arrayListOf(),
            joined = data.joined ?: false
        )
    }

    /**
     * Converts every entry in order with the single-item converter and attaches the page info,
     * using the same defaults as the other list converters.
     */
    fun convertResponseToPersonalChallengeList(data: PersonalChallengeListResponseData): PersonalChallengeList {
        val list = arrayListOf<PersonalChallenge>()
        data.contentList?.forEach {
            list.add(convertResponseToPersonalChallenge(it))
        }
        val page = Page(
            number = data.page?.number ?: 1,
            totalPages = data.page?.totalPages ?: 1,
            totalElements = data.page?.totalElements ?: 0
        )
        return PersonalChallengeList(
            data = list,
            page = page
        )
    }

    /**
     * Builds a tournament with the same date handling as company challenges: day-only start and
     * end dates, the end moved to 23:59:59, and a current-time fallback.
     */
    fun convertResponseToTournament(
        data: GroupChallengeResponseData
    ): Tournament {
        val startDate = commonUtils.parseDateValue(
            formatter = "yyyy-MM-dd",
            value = data.startAt
        )
        val endOfDay = commonUtils.parseDateValue(
            formatter = "yyyy-MM-dd",
            value = data.endAt
        )?.let {
            val endOfDayCalendar = Calendar.getInstance()
            endOfDayCalendar.time = it
            endOfDayCalendar.set(Calendar.HOUR_OF_DAY, 23)
            endOfDayCalendar.set(Calendar.MINUTE, 59)
            endOfDayCalendar.set(Calendar.SECOND, 59)
            endOfDayCalendar.time
        }
        val revealDate = commonUtils.parseDateValue(
            formatter = "yyyy-MM-dd'T'HH:mm:ss",
            value = data.revealAt
        )
        val state = data.state?.uppercase(Locale.getDefault()).toEnumOrNull<ChallengeState>()
            ?: ChallengeState.NOT_STARTED
        val activityType = data.type?.uppercase(Locale.ROOT).toEnumOrNull<ActivityType>()
            ?: ActivityType.STEPS
        // Unlike the company and group converters, a missing or unknown challenge type defaults to
        // COMPETITIVE here.
        val challengeType = data.challengeType?.uppercase(Locale.getDefault()).toEnumOrNull<ChallengeType>()
            ?: ChallengeType.COMPETITIVE
        return Tournament(
            id = data.id,
            title = data.title.orEmpty(),
            subtitle = data.subtitle.orEmpty(),
            description = data.description.orEmpty(),
            image = data.imageUrl.orEmpty(),
            startDate = startDate ?: Date(),
            endDate = endOfDay ?: Date(),
            revealDate = revealDate ?: Date(),
            minParticipants = data.participantsCount ?: 0,
            maxParticipants = data.leaderBoardPosition ?: 0,
            state = state,
            type = activityType,
            isPublic = data.isHost ?: false,
            host = data.hostName.orEmpty(),
            challengeType = challengeType,
            milestones = data.milestones,
            targetValue = data.targetCollectiveValue,
            maxValue = data.actualCollectiveValue
        )
    }

    /**
     * The platform is sent as its enum constant name, in the same case as it is declared.
     */
    fun convertTokenToRequest(token: String, tr: Platform): SaveTokenRequest {
        return SaveTokenRequest(
            platform = tr.name,
            token = token
        )
    }

    /**
     * Passes the token through positionally, without checking whether it is empty.
     */
    fun convertTokenToTokenRequestData(
        token: String
    ): RegisterFirebaseTokenRequestData {
        return RegisterFirebaseTokenRequestData(
            token
        )
    }
}

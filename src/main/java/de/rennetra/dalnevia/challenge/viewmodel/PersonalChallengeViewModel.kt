/*
 * Backs a personal challenge screen. loadChallenge fetches the challenge for challengeId, keeps it
 * together with a seven-day health summary built from it, and posts Loading, then Success or
 * Error, to detailsState. The other getters read that stored challenge and summary, so before a
 * successful load they fall back to null, zero or their default branches. buildWeekHealthData
 * turns the challenge's per-day userData into dated entries for the current week window and hands
 * them to toUserHealthData, which reduces them to values, weekday labels and an average.
 * updateSelectedValue changes the stored challenge in place, so later goal text and info reflect
 * the new target.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import androidx.lifecycle.MutableLiveData

import ch.css.active365.R

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.challenge.model.ActivityGoalsMap
import de.rennetra.dalnevia.challenge.model.ActivityType
import de.rennetra.dalnevia.challenge.model.GoalType
import de.rennetra.dalnevia.challenge.model.healthContext
import de.rennetra.dalnevia.challenge.model.HealthContext
import de.rennetra.dalnevia.challenge.model.HealthContextListItem
import de.rennetra.dalnevia.challenge.model.HealthKitDataList
import de.rennetra.dalnevia.challenge.model.PersonalChallenge
import de.rennetra.dalnevia.challenge.model.PersonalChallengeDetails
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.challenge.model.UserHealthData
import de.rennetra.dalnevia.challenge.utils.ChallengeUtils
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState

import java.util.Calendar
import java.util.Date

class PersonalChallengeViewModel(
    private val commonUtils: CommonUtilsInterface,
    private val challengeInteractor: ChallengeInteractorInterface,
    private val resourceManager: ResourceManagerInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    /**
     * Set only by a successful loadChallenge and null until then.
     */
    private var personalChallenge: PersonalChallenge? = null

    val actionState = MutableLiveData<ScreenState<Unit>>()
    val detailsState = MutableLiveData<ScreenState<PersonalChallengeDetails>>()

    /**
     * Week summary of the stored challenge, rebuilt on each successful load; getGoalText and
     * getChallengeInfo read its first value.
     */
    private var userHealthData: UserHealthData? = null

    /**
     * Must be set before loadChallenge, otherwise the -1 default is sent as the id.
     */
    var challengeId = -1

    fun loadChallenge() {
        disposables.add(
            challengeInteractor.getPersonalChallenge(challengeId)
                .doOnSubscribe {
                    // Loading is posted when the request is subscribed, before any result, so
                    // observers see it first.
                    detailsState.postValue(ScreenState.Loading)
                }.subscribe(
                    {
                        personalChallenge = it
                        userHealthData = buildWeekHealthData(it)
                        detailsState.postValue(
                            ScreenState.Success(
                                PersonalChallengeDetails(
                                    challenge = it,
                                    healthData = buildWeekHealthData(it)
                                )
                            )
                        )
                    },
                    {
                        // A throwable without a localized message gives an Error with an empty
                        // string.
                        detailsState.postValue(ScreenState.Error(it.localizedMessage ?: ""))
                    }
                )
        )
    }

    fun getChallengeInfo(): PersonalChallengeInfo? {
        val personalChallenge = personalChallenge ?: return null
        // Takes the default goal whose value equals the selected-or-default target; if none
        // matches, for example a target of 7500 with goals of 5000 and 10000, ACTIVE is used.
        val goalType =
            personalChallenge.defaultGoals.find { it.value == getSelectedOrDefaultValue().toInt() }?.type
                ?: GoalType.ACTIVE

        // value is the first entry of the week summary, which is built in order from the oldest
        // day of the window, or 0 before any data exists; joined is always true here.
        return PersonalChallengeInfo(
            id = personalChallenge.id,
            title = personalChallenge.title,
            type = personalChallenge.type,
            joined = true,
            currentTotalGoalValue = getSelectedOrDefaultValue().toInt(),
            currentGoalType = goalType,
            value = userHealthData?.values?.firstOrNull()?.toInt() ?: 0,
            valueInString = "",
            goalsSetup = ActivityGoalsMap.goals[personalChallenge.type],
            goalsValues = personalChallenge.defaultGoals
        )
    }

    fun getChallengeIcon(): Int {
        return when (personalChallenge?.type) {
            ActivityType.RUNNING_DISTANCE, ActivityType.CYCLING_DISTANCE -> R.drawable.personal_challenges_cycling
            ActivityType.DISTANCE -> R.drawable.personal_challenges_running
            else -> R.drawable.personal_challenges_walking
        }
    }

    fun getSelectedOrDefaultValue(): Float {
        // Precedence is selectedValue, then defaultValue, then 0; for example, a null
        // selectedValue with a defaultValue of 5000 gives 5000f.
        return (personalChallenge?.selectedValue ?: personalChallenge?.defaultValue ?: 0).toFloat()
    }

    fun getFormattedValue(): String {
        val type = personalChallenge?.type
        // Unlike getSelectedOrDefaultValue, this ignores defaultValue, so an unset selection is
        // formatted as 0.
        val value = personalChallenge?.selectedValue?.toFloat() ?: 0f
        return ChallengeUtils.formatValue(type, value)
    }

    fun getGoalText(): String {
        // Negative values count as no progress.
        val remainingDistance =
            if ((userHealthData?.values?.firstOrNull() ?: 0f) < 0f) 0f else (userHealthData?.values?.firstOrNull() ?: 0f)
        val target = personalChallenge?.selectedValue ?: 0

        // Target minus progress, with progress clamped at 0: a target of 10000 with 4000 done
        // leaves 6000 for the not-achieved text; a null selectedValue makes the target 0, so the
        // goal always reads as achieved.
        val goalAchieved = target - remainingDistance <= 0

        if (goalAchieved) {
            return resourceManager.getFormattedString(R.string.goal_achieved)
        } else {
            return resourceManager.getFormattedString(
                R.string.goal_not_achieved_android,
                ChallengeUtils.formatValue(personalChallenge?.type, target - remainingDistance)
            )
        }
    }

    fun buildWeekHealthData(personalChallenge: PersonalChallenge): UserHealthData {
        // weekRange holds start and end in millis; the loop adds one entry per day from the start
        // while that day is before the end, which gives seven dates.
        val weekRange = getWeekRange()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = weekRange[0]
        val weekDays = mutableListOf<String>()
        val weekDatesData = mutableListOf<String>()
        while (Date(weekRange[1]).after(calendar.time)) {
            // toUserHealthData parses these strings back to dates with the same pattern to build
            // its labels, so the two patterns must stay equal.
            weekDatesData.add(commonUtils.formatDateString("dd-MM-yyyy HH:mm:ss", calendar.time) ?: "")
            weekDays.add(commonUtils.formatDateString("EE", calendar.time) ?: "")
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Day i takes userData[i]; if userData is shorter, the remaining days get 0 rather than
        // being left out.
        val healthKitDataList = weekDatesData.mapIndexed { index, item ->
            HealthContextListItem(
                item,
                arrayListOf(
                    HealthContext(
                        personalChallenge.type.healthContext,
                        personalChallenge.userData.getOrNull(index)?.toInt() ?: 0,
                        ""
                    )
                ),
                System.currentTimeMillis()
            )
        }
        return toUserHealthData(
            personalChallenge, HealthKitDataList(
                ArrayList(healthKitDataList), System.currentTimeMillis().toString()
            )
        )
    }

    /**
     * Also returns true when no challenge is loaded.
     */
    fun shouldShowExperiencedPoints(): Boolean {
        return personalChallenge?.type != ActivityType.RUNNING_DISTANCE
    }

    fun trackEvent(eventName: String) {
        disposables.add(trackerManager.track(eventName))
    }

    /**
     * Has no effect before a load; after one, it changes the stored challenge that the goal
     * getters read.
     */
    fun updateSelectedValue(newValue: Int) {
        personalChallenge?.selectedValue = newValue
    }

    fun toUserHealthData(
        personalChallenge: PersonalChallenge,
        healthDataListResponse: HealthKitDataList?
    ): UserHealthData {
        val valuesList = mutableListOf<Float>()
        val weekDays = mutableListOf<String>()
        var totalDaysWithData = 0
        var totalValue = 0f
        // A null response or list gives empty values and labels and an average of 0.
        healthDataListResponse?.healthKitDataList?.forEach {
            // An entry without this challenge's health context gets -1 before conversion, and a
            // display value of -1 drops the entry from the values, the labels and the average.
            val value = ChallengeUtils.toDisplayValue(
                personalChallenge.type,
                it.healthContextValueList.find { it.healthContext == personalChallenge.type.healthContext }?.value?.toFloat()
                    ?: -1f
            )
            if (value != -1f) {
                // If the stored date string does not parse, the raw string becomes the label.
                val date = commonUtils.convertStringToDate("dd-MM-yyyy HH:mm:ss", it.hour)
                weekDays.add(
                    (if (date != null) {
                        commonUtils.formatDateString("EE", date)
                    } else {
                        it.hour
                    }) ?: ""
                )
                valuesList.add(value)
                // Zero days stay in values but are left out of the divisor: values 0, 3 and 5 give
                // 8 / 2 = 4.
                if (value > 0) {
                    totalDaysWithData++
                }
                totalValue += value
            }
        }

        return UserHealthData(
            values = valuesList,
            labels = weekDays,
            average = if (totalDaysWithData != 0) totalValue / totalDaysWithData else 0f
        )
    }

    // Start and end of the seven days up to the coming midnight.
    fun getWeekRange(): LongArray {
        return LongArray(2).apply {
            val calendar = Calendar.getInstance()
            // Moving to the next day and then zeroing hours, minutes and seconds gives the coming
            // midnight: at Wednesday 15:00 the end is Thursday 00:00 and the start is the Thursday
            // before.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            this[1] = calendar.timeInMillis
            calendar.add(Calendar.DAY_OF_MONTH, -7)
            this[0] = calendar.timeInMillis
        }
    }

    fun getAverageLabel(): String {
        // These five types get the minutes label; any other type, or no loaded challenge, gets the
        // steps label.
        return when (this.personalChallenge?.type) {
            ActivityType.DISTANCE, ActivityType.CYCLING_DISTANCE, ActivityType.EXERCISE, ActivityType.RUNNING_DISTANCE, ActivityType.RUNNING_TIME -> resourceManager.getFormattedString(
                R.string.average_minutes_daily
            )

            else -> resourceManager.getFormattedString(R.string.average_steps_daily)
        }
    }
}

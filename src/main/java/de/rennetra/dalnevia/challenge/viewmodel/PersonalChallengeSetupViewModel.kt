/*
 * Drives the personal challenge goal setup screen. loadPersonalChallenge fetches the challenge
 * list, fills in the goal values and picks the preselected goal type, then posts the goal setup.
 * The screen then selects a goal by index, and saveGoal sends tracking events and saves the chosen
 * value, reporting through saveState. challengeInfo is set only when a load succeeds, and until
 * then the selection and save methods fall back to defaults or do nothing.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import ch.css.active365.R
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.TrackerBaseViewModel
import de.rennetra.dalnevia.challenge.model.ActivityType
import de.rennetra.dalnevia.challenge.model.DefaultGoals
import de.rennetra.dalnevia.challenge.model.GoalSetup
import de.rennetra.dalnevia.challenge.model.GoalType
import de.rennetra.dalnevia.challenge.model.PersonalChallengeInfo
import de.rennetra.dalnevia.challenge.model.SetupGoalValue
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import java.util.Locale

class PersonalChallengeSetupViewModel(
    private val challengeInteractor: ChallengeInteractorInterface,
    private val sharedPreferences: SharedPreferenceManager,
    private val trackerManager: TrackerManagerInterface,
    private val resourceManager: ResourceManagerInterface,
) :
    TrackerBaseViewModel(trackerManager) {
    var challengeInfo: PersonalChallengeInfo? = null
    val goalSetupState = MutableLiveData<GoalSetup>()
    var selectedGoalType = GoalType.ACTIVE
    var activityTypeName = ""

    val saveState = MutableLiveData<ScreenState<Boolean>>()

    fun getSelectedGoalIndex(): Int {
        // Returns -1 when no setup has been posted or the selected type has no entry in it.
        return goalSetupState.value?.goalValues?.get(selectedGoalType)?.index ?: -1
    }

    fun getSelectedGoalValue(): Int {
        // Looks up the value for selectedGoalType in the challenge's goal values, returning 0 when
        // no challenge is loaded or no entry matches.
        return challengeInfo?.goalsValues?.firstOrNull { it.type == selectedGoalType }?.value ?: 0
    }

    /**
     * Built-in goal tables, used only when the server list has no default goals for the challenge;
     * activity types other than these three get null.
     */
    private fun defaultGoalsFor(type: ActivityType): List<DefaultGoals>? {
        return when (type) {
            ActivityType.DISTANCE -> listOf(
                DefaultGoals(GoalType.BEGINNER, 20),
                DefaultGoals(GoalType.ACTIVE, 30),
                DefaultGoals(GoalType.ADVANCED, 45),
                DefaultGoals(GoalType.SPORTY, 60),
                DefaultGoals(GoalType.PRO, 90),
            )
            ActivityType.STEPS -> listOf(
                DefaultGoals(GoalType.BEGINNER, 4000),
                DefaultGoals(GoalType.ACTIVE, 6000),
                DefaultGoals(GoalType.ADVANCED, 8000),
                DefaultGoals(GoalType.SPORTY, 10000),
                DefaultGoals(GoalType.PRO, 12000),
            )
            ActivityType.CYCLING_DISTANCE -> listOf(
                DefaultGoals(GoalType.BEGINNER, 5),
                DefaultGoals(GoalType.ACTIVE, 15),
                DefaultGoals(GoalType.ADVANCED, 30),
                DefaultGoals(GoalType.SPORTY, 45),
                DefaultGoals(GoalType.PRO, 60),
            )
            else -> null
        }


    }

    fun loadPersonalChallenge(personalChallengeInfo: PersonalChallengeInfo?) {
        // A null challenge does nothing. Otherwise the whole list is fetched and searched for an
        // entry with the same id.
        personalChallengeInfo?.let { personalChallenge ->
            val id = personalChallenge.id
            disposables.add(challengeInteractor.getPersonalChallengeList()
                .subscribe({ personalChallengeList ->
                    this.challengeInfo = personalChallenge
                    if (personalChallenge != null) {
                        val personalChallengeList = personalChallengeList.data.firstOrNull { it.id == id }
                        // Server default goals take priority, and the built-in table for the
                        // activity type is the fallback.
                        personalChallenge.goalsValues = personalChallengeList?.defaultGoals ?: defaultGoalsFor(personalChallenge.type)
                    }
                    this.activityTypeName = challengeInfo?.type?.name ?: ""
                    // The preselected type is the goal whose value equals the current total goal.
                    // Example: a steps challenge with a current total of 8000 and the built-in
                    // table gives ADVANCED, and no match gives ACTIVE.
                    selectedGoalType = challengeInfo?.goalsValues?.firstOrNull {
                        it.value == challengeInfo?.currentTotalGoalValue
                    }?.type ?: GoalType.ACTIVE
                    goalSetupState.postValue(challengeInfo?.goalsSetup)
                }, {
                    // On failure, challengeInfo keeps its earlier value and the screen receives a
                    // null setup.
                    goalSetupState.postValue(null)
                }))
        }
    }

    fun selectGoalByIndex(index: Int): SetupGoalValue? {
        // Keeps the goal entries whose index equals the given one and takes the first as the new
        // selection. With no posted setup, this returns null and resets the selection to ACTIVE.
        val selectedGoals = goalSetupState.value?.goalValues?.filter { it.value.index == index }
        selectedGoalType = selectedGoals?.keys?.first() ?: GoalType.ACTIVE
        return selectedGoals?.values?.first()
    }

    private fun trackGoalSetEvent(goalValue: Int) {
        // The activity type name is the parameter key and the goal value is its value, sent
        // through the base class's triggerTrackerEvent.
        val trackerData = listOf(
            Pair(activityTypeName, goalValue.toString())
        )
        triggerTrackerEvent(
            FirebaseEventNameEnum.HumProgressSetGoal.eventName,
            BIParameter(paramsPair = trackerData
            ))
    }

    /**
     * Reports the goal value together with the lowercased activity type name under "goalType", or
     * an empty name when no challenge is loaded.
     */
    private fun trackSetGoalEvent(goalValue: Int) {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.SetPersonalChallengeGoal.eventName, BIParameter(
                    paramsPair = listOf(
                        Pair("value", goalValue.toString()), Pair(
                            "goalType", challengeInfo?.type?.name?.lowercase() ?: ""
                        )
                    )
                )
            )
        )
    }

    fun saveGoal() {
        // Does nothing until a challenge is loaded. The tracking events fire before the request is
        // made, whatever its outcome.
        challengeInfo?.let { challenge ->
            val goalValue = getSelectedGoalValue()
            // Only these app flavours report the goal to the progress tracker
            if (listOf("css", "dalnevia", "nbg", "bayfit").contains("css")) {
                trackGoalSetEvent(goalValue = goalValue)
            }
            trackSetGoalEvent(goalValue = goalValue)
            disposables.add(
                challengeInteractor.updatePersonalChallenge(challenge.id, goalValue.toString(), true)
                    .doOnSubscribe {
                        // Loading is posted when the update request is subscribed, before any
                        // result arrives.
                        saveState.postValue(ScreenState.Loading)
                    }
                    .subscribe({
                        // Once a save succeeds, sound is turned off; the success value carries the
                        // current challenges-activated flag.
                        sharedPreferences.setSoundEnabled(false)
                        saveState.postValue(
                            ScreenState.Success(
                                sharedPreferences.isChallengesActivated()
                            )
                        )
                    }, {
                        // A failed save posts an Error with the throwable's message, or an empty
                        // message if it has none.
                        saveState.postValue(ScreenState.Error(it.localizedMessage ?: ""))
                    })
            )
        }
    }

    fun getGoalButtonLabel(): String {
        // Distance and cycling distance use the benchmark label in upper case for the default
        // locale. Steps uses the step goal label with no format argument. Any other type, or no
        // loaded challenge, formats the step goal label with "fitdaily".
        return challengeInfo?.type?.let {
            when (it) {
                ActivityType.DISTANCE,
                ActivityType.CYCLING_DISTANCE, -> resourceManager.getFormattedString(R.string.set_benchmark).uppercase(Locale.getDefault())

                ActivityType.STEPS -> resourceManager.getFormattedString(R.string.set_step_goal)

                else -> resourceManager.getFormattedString(R.string.set_step_goal, "fitdaily")

            }
        }
            ?: resourceManager.getFormattedString(R.string.set_step_goal, "fitdaily")
    }
}

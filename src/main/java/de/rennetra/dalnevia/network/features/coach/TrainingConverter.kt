/*
 * Converts nullable server responses for daily trainings and debug-mode programs into coach models
 * whose fields are never null, putting a fixed default in place of each missing value. Both
 * methods keep no state and walk the response list in order, building one model item for each
 * response item. A null list gives an empty result rather than an error.
 */
package de.rennetra.dalnevia.network.features.coach

import de.rennetra.dalnevia.coach.model.DailyTraining
import de.rennetra.dalnevia.coach.model.DailyTrainingList
import de.rennetra.dalnevia.coach.model.DebugModePrograms
import de.rennetra.dalnevia.coach.model.DebugModeProgramsItem
import de.rennetra.dalnevia.coach.model.TrainingType
import de.rennetra.dalnevia.network.features.coach.model.DailyTrainingResponseData
import de.rennetra.dalnevia.network.features.coach.model.DebugModeProgramsResponseData

object TrainingConverter {

    fun convertResponseToDailyTrainingList(data: DailyTrainingResponseData): DailyTrainingList {
        val dailyTrainings: ArrayList<DailyTraining> = arrayListOf()
        data.contentList?.forEach { dailyTrainingItem ->
            val type: TrainingType = try {
                TrainingType.valueOf(dailyTrainingItem.type ?: TrainingType.program.name)
            } catch (e: Exception) {
                TrainingType.program
            }

            dailyTrainings.add(
                DailyTraining(
                    id = dailyTrainingItem.id ?: 0,
                    groupId = dailyTrainingItem.groupId ?: 0,
                    title = dailyTrainingItem.title ?: "",
                    subTitle = dailyTrainingItem.subTitle ?: "",
                    description = dailyTrainingItem.description ?: "",
                    image = dailyTrainingItem.image ?: "",
                    currentActivityNo = dailyTrainingItem.currentActivityNo ?: 0,
                    totalActivitiesNo = dailyTrainingItem.totalActivitiesNo ?: 0,
                    last = dailyTrainingItem.last ?: true,
                    type = type,
                    locked = dailyTrainingItem.blocked ?: false
                )
            )
        }

        return DailyTrainingList(
            trainingList = dailyTrainings,
            dailyCount = data.dailyCount ?: 0
        )
    }

    fun convertResponseToDebugProgramList(data: DebugModeProgramsResponseData): DebugModePrograms {
        val programs: ArrayList<DebugModeProgramsItem> = arrayListOf()
        data.contentList?.forEach { item ->
            programs.add(
                DebugModeProgramsItem(
                    id = item.id ?: 0,
                    shortCode = item.shortCode ?: "",
                    orderNumber = item.orderNumber ?: 0,
                    title = item.title ?: "",
                )
            )
        }
        return DebugModePrograms(programs)
    }
}

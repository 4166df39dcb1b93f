/*
 * Pairs a mutable list of trainings, which TrainingDataManager edits in place, with a separate
 * count.
 */
package de.rennetra.dalnevia.coach.model

class DailyTrainingList (
        val trainingList: ArrayList<DailyTraining>,
        val dailyCount : Int
)

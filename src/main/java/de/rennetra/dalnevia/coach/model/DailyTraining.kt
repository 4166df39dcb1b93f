/*
 * Holds one daily training entry; groupId is the field that
 * TrainingDataManager.removeTrainingsByGroupId matches when it deletes entries.
 */
package de.rennetra.dalnevia.coach.model

class DailyTraining (
        val id: Int,
        val groupId: Int,
        val title: String,
        val subTitle: String,
        val description: String,
        val image: String,
        val currentActivityNo: Int,
        val totalActivitiesNo: Int,
        val last : Boolean,
        val type : TrainingType,
        val locked : Boolean,
        )

/*
 * Raw fields of one daily training as sent by the server, any of them possibly null.
 * TrainingConverter maps blocked to locked.
 */
package de.rennetra.dalnevia.network.features.coach.model

data class DailyTrainingItemResponseData(
    val currentActivityNo: Int?,
    val description: String?,
    val groupId: Int?,
    val id: Int?,
    val image: String?,
    val `last`: Boolean?,
    val subTitle: String?,
    val title: String?,
    val totalActivitiesNo: Int?,
    val type: String?,
    val blocked: Boolean?
)

/*
 * Holds one reward entry's texts, image link, achievement value, occurrence and status, and can be
 * passed between Android components as a Parcelable.
 */
package de.rennetra.dalnevia.rewards.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only hunit and achievementValue can change after construction, and changing them also changes
 * equals and hashCode.
 */
@Parcelize
data class RewardsModule(
    val id: Int?,
    val title: String?,
    val longTitle: String?,
    val subTitle: String?,
    val description: String?,
    val criteria: String?,
    val imageUrl: String?,
    var hunit: String?,
    var achievementValue: Int?,
    val moduleType: String?,
    val occurrence: OccurrenceType,
    val tag: String?,
    val button: ModuleButton?,
    val status: RewardModuleStatus
) : Parcelable

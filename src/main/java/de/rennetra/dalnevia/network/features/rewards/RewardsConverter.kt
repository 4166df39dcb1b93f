/*
 * Maps rewards network responses into the app's reward models. Nullable strings and numbers are
 * replaced by defaults. Enum names are parsed with valueOf, and when that throws, the result falls
 * back to an UNKNOWN constant (or L for image size). The object keeps no state, so its functions
 * can be called in any order. It also wraps a file as a JPEG multipart part for photo uploads.
 */
package de.rennetra.dalnevia.network.features.rewards

import de.rennetra.dalnevia.network.features.challenges.model.LastDate
import de.rennetra.dalnevia.network.features.rewards.model.HUnitDetailsServiceResponse
import de.rennetra.dalnevia.network.features.rewards.model.RewardComponentItem
import de.rennetra.dalnevia.network.features.rewards.model.RewardsServiceResponseData
import de.rennetra.dalnevia.network.features.rewards.model.TotalStepsResponse
import de.rennetra.dalnevia.network.features.wearable.model.DataSourceLastProcessedDateData
import de.rennetra.dalnevia.rewards.model.ComponentType
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.rewards.model.HUnitType
import de.rennetra.dalnevia.rewards.model.ImageSize
import de.rennetra.dalnevia.rewards.model.OccurrenceType
import de.rennetra.dalnevia.rewards.model.RewardModuleStatus
import de.rennetra.dalnevia.rewards.model.Rewards
import de.rennetra.dalnevia.rewards.model.RewardsModule
import de.rennetra.dalnevia.rewards.model.RewardsSection
import de.rennetra.dalnevia.rewards.model.RewardsStyle
import de.rennetra.dalnevia.rewards.model.TotalSteps
import de.rennetra.dalnevia.rewards.model.ValueRange

import java.io.File
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object RewardsConverter {

    /**
     * Each reward component becomes one RewardsSection, appended to rewardsSections inside the
     * lambda. A null rewardComponents list therefore yields a Rewards holding an empty list.
     */
    fun convertResponseToRewardsSection(data: RewardsServiceResponseData): Rewards {
        val rewardsSections = mutableListOf<RewardsSection>()
        data.rewardComponents?.map { item ->
            val rewardsModules = arrayListOf<RewardsModule>()
            // A null rewardModules list leaves the section with no items. A null module entry
            // still produces a RewardsModule with every default: id 0, empty strings, hunit "0",
            // achievementValue 0, and UNKNOWN occurrence and status.
            item.rewardModules?.forEach { response ->
                rewardsModules.add(
                    RewardsModule(
                        id = response?.id ?: 0,
                        title = response?.title ?: "",
                        longTitle = response?.longTitle ?: "",
                        subTitle = response?.subTitle ?: "",
                        description = response?.description ?: "",
                        criteria = response?.criteria ?: "",
                        imageUrl = response?.imageUrl ?: "",
                        hunit = response?.hunit ?: "0",
                        achievementValue = response?.achievementValue ?: 0,
                        moduleType = response?.moduleType ?: "",
                        occurrence = getOccurrenceType(response?.occurrence),
                        tag = response?.tag ?: "",
                        button = response?.button,
                        status = getRewardModuleStatus(response?.status)
                    )
                )
            }

            // hidden takes item.hidden unchanged, so any inversion must happen where the value
            // is read.
            rewardsSections.add(
                RewardsSection(
                    title = item.title,
                    type = getItemType(item),
                    style = getItemStyle(item),
                    scaleEnabledFor = item.scaleEnabledFor,
                    hidden = item.hidden,
                    items = rewardsModules
                )
            )
        }
        return Rewards(rewardsSections)
    }

    private fun getItemStyle(item: RewardComponentItem): RewardsStyle {
        // Missing size means medium, an unknown size falls back to large
        val imageSize = try {
            // The name is matched case-sensitively with no uppercasing. For example, "L" gives
            // LARGE, null gives "M" and then MEDIUM, while "m" or "XL" make valueOf throw and end
            // up as LARGE.
            ImageSize.valueOf(item.imageSize ?: ImageSize.M.name)
        } catch (e: IllegalArgumentException) {
            ImageSize.L
        }
        return when (imageSize) {
            ImageSize.M -> RewardsStyle.MEDIUM
            ImageSize.L -> RewardsStyle.LARGE
        }
    }

    private fun getItemType(item: RewardComponentItem): ComponentType {
        return try {
            // Matching is case-sensitive here, unlike the occurrence and status lookups. Null,
            // lowercase or unmatched names all become UNKNOWN.
            ComponentType.valueOf(item.componentType ?: ComponentType.UNKNOWN.name)
        } catch (e: IllegalArgumentException) {
            ComponentType.UNKNOWN
        }
    }

    private fun getOccurrenceType(occurrence: String?): OccurrenceType {
        return try {
            // The string is uppercased with the device's default locale before lookup, so "abc"
            // would match a constant named ABC. Null is replaced by UNKNOWN's name, so it never
            // throws.
            OccurrenceType.valueOf(occurrence?.uppercase(Locale.getDefault()) ?: OccurrenceType.UNKNOWN.name)
        } catch (e: IllegalArgumentException) {
            OccurrenceType.UNKNOWN
        }
    }

    private fun getRewardModuleStatus(status: String?): RewardModuleStatus {
        return try {
            // Uses the same uppercase-then-lookup pattern as getOccurrenceType, with UNKNOWN for
            // null or unmatched input.
            RewardModuleStatus.valueOf(status?.uppercase(Locale.getDefault()) ?: RewardModuleStatus.UNKNOWN.name)
        } catch (e: IllegalArgumentException) {
            RewardModuleStatus.UNKNOWN
        }
    }

    fun convertResponseToTotalSteps(
        data: TotalStepsResponse,
    ): TotalSteps {
        // A null type becomes an empty string, and a null totalValue becomes 0.0f.
        return TotalSteps(
            type = data.type ?: "",
            totalValue = data.totalValue ?: 0.0f,
            valueRange = getValueRange(data),
        )
    }

    private fun getValueRange(
        response: TotalStepsResponse
    ): ValueRange {
        return try {
            // The range name is matched exactly as sent, without uppercasing. Anything unmatched
            // becomes UNKNOWN.
            ValueRange.valueOf(response.valueRange ?: ValueRange.UNKNOWN.name)
        } catch (e: IllegalArgumentException) {
            ValueRange.UNKNOWN
        }
    }

    fun convertFileToMultipart(file: File, name: String): MultipartBody.Part {
        // The content type is always declared as image/jpeg, whatever format the file actually
        // holds. The body streams the file's bytes when the request is written.
        val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // The form-data field name comes from the caller, while the filename sent is the file's
        // own name.
        return MultipartBody.Part.createFormData(name, file.name, requestBody)
    }

    fun convertLastProcessedDateToLastDate(data: DataSourceLastProcessedDateData): LastDate {
        // The timestamp is passed through unchanged, with no parsing or default.
        return LastDate(data.lastProcessDateTime)
    }

    fun convertHUitDetailsResponseToHUnit(data: HUnitDetailsServiceResponse): HUnitDetails {
        val huType = try {
            // The type is uppercased with the default locale. Null or unknown names map to
            // UNKNOWN, while both image URLs are copied as given.
            HUnitType.valueOf(data.type?.uppercase(Locale.getDefault()) ?: HUnitType.UNKNOWN.name)
        } catch (e: IllegalArgumentException) {
            HUnitType.UNKNOWN
        }

        return HUnitDetails(
            type = huType,
            imageUrl = data.imageUrl,
            bigImageUrl = data.bigImageUrl
        )
    }
}

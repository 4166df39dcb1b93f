/*
 * Converts a weekly activity network payload, whose nested sections may be null, into non-null
 * domain objects. toPresenter reads the top-level fields and calls a toMap extension for each
 * nested section. Each extension accepts a null receiver and falls back to empty strings, zero or
 * empty lists. A missing section therefore yields a fully defaulted domain object rather than a
 * failure.
 */
package de.rennetra.dalnevia.progress.data.mapper

import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.progress.data.model.DailyActivityValueData
import de.rennetra.dalnevia.progress.data.model.DailyAverageData
import de.rennetra.dalnevia.progress.data.model.GraphDetailsData
import de.rennetra.dalnevia.progress.data.model.WeeklyActivityNetworkData
import de.rennetra.dalnevia.progress.data.model.WeeklyTotalData
import de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain.DailyActivityValue
import de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain.DailyAverage
import de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain.GraphDetails
import de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain.WeeklyActivityDomain
import de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain.WeeklyTotal
import javax.inject.Inject

class WeeklyActivityTimeLineMapper @Inject constructor() : NetworkToPresenterMap<WeeklyActivityNetworkData, WeeklyActivityDomain> {

    /**
     * A null entry, or any null field in it, becomes an empty day, a value of 0f and an empty
     * valueText.
     */
    fun DailyActivityValueData?.toMap(): DailyActivityValue =
        DailyActivityValue(this?.day ?: "", value= this?.value ?: 0f, valueText = this?.valueText ?: "")

    /**
     * A missing average section yields an empty measure and title with activityValue 0.0.
     */
    fun DailyAverageData?.toMap(): DailyAverage =
        DailyAverage(activityMeasure= this?.activityMeasure ?: "", activityValue= this?.activityValue ?: 0.0,title = this?.title ?: "")

    /**
     * Each daily value goes through the DailyActivityValueData extension, and a null list becomes
     * empty. maximumValue is converted to Int with toInt, while minimumValue stays a Float and
     * defaults to 0f.
     */
    fun GraphDetailsData?.toMap(): GraphDetails =
        GraphDetails(
            averageText = this?.averageText ?: "",
            averageValue = this?.averageValue ?: 0.0,
            dailyActivityValues = this?.dailyActivityValues?.map { it.toMap() } ?: emptyList(),
            maximumValue = this?.maximumValue?.toInt() ?: 0,
            activityMeasure = this?.activityMeasure ?: "",
            title = this?.title ?: "",
            minimumValue = this?.minimumValue ?: 0f
        )

    /**
     * The first four arguments are positional, so their order must match WeeklyTotal's
     * constructor. activityValue is converted to Int, and a null receiver yields an empty list,
     * empty strings and 0.
     */
    fun WeeklyTotalData?.toMap(): WeeklyTotal =
        WeeklyTotal(this?.activityIntervals ?: emptyList(), this?.activityMeasure ?: "", this?.activityReward ?: "", this?.activityValue?.toInt() ?: 0,rewardText = this?.rewardText?: "",title = this?.title ?: "")

    /**
     * run exposes the payload's fields directly. activityType, bamRegular and bamEmpty are passed
     * through unchanged with no default, unlike title and subtitle, which fall back to empty
     * strings.
     */
    override fun toPresenter(data: WeeklyActivityNetworkData): WeeklyActivityDomain = data.run {
        WeeklyActivityDomain(
            dailyAverage = dailyAverage.toMap(),
            graphDetails = graphDetails.toMap(),
            title = this.title?: "",
            weeklyTotal = weeklyTotal.toMap(),
            activityType = activityType, bamRegular = bamRegular , bamEmpty = bamEmpty,subtitle= this.subtitle ?: ""
        )
    }
}

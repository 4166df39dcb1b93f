/*
 * Builds the timeline screen model for one week of activity: a trimmed title, a header from the
 * week's start and end dates, a bar chart of daily values and an optional overview card. The card
 * is the regular card with an age scale when regular data exists, otherwise the empty-state card,
 * otherwise none. The subtitle is marked as a warning when the regular data is outdated or the
 * empty state applies.
 */
package de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper

import androidx.compose.ui.unit.dp
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.components.cards.properties.OverViewCardProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChart
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartType
import de.rennetra.hdl.ui.theme.components.progress.TimeRangeProperties
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain.GraphDetails
import de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain.WeeklyActivityDomain
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import javax.inject.Inject

class BAMTimeLineMapperDomainToPresenter @Inject constructor(
  private val kotlinInterface: CommonUtilsInterface,
  private val resourceManagerInterface: ResourceManagerInterface,
  private val userDataManager: UserDataManagerInterface
) : TimeLineMapper(kotlinInterface, resourceManagerInterface) {
  fun toTimeLineUI(data: WeeklyActivityDomain): NewBAMTimeLineUI {
    val weekDay = kotlinInterface.translate("EEE")
    val header = createHeader(data.startDate,data.endDate)
    // Regular data wins when both are set; with neither, the screen has no overview card.
    val overViewCardProperties = when {
      data.bamRegular != null -> toRegularCard(data)
      data.bamEmpty != null -> toEmptyCard(data)
      else -> null
    }
    // Elvis binds tighter than ||, so the warning flag is (regular isOutdated, defaulting to
    // false) OR (empty state present).
    return NewBAMTimeLineUI(
      title = data.title?.trim() ?: "",
      subTitle = data.subtitle ?: "",
      timeLineHeader = header,
      isWarningSubTitle = data.bamRegular?.isOutdated ?: false || data.bamEmpty != null,
      barChartProperties = data.graphDetails.toBarChartProperties(isCurrentWeek, weekDay,data.activityType ?: ""),
      overViewCardProperties =overViewCardProperties
    )
  }

  /**
   * In the empty-state card, the activity value fills the subtitle, the total is blank and a fixed
   * refresh drawable is the insight image.
   */
  private fun toEmptyCard(domain: WeeklyActivityDomain): OverViewCardProperties {
    return OverViewCardProperties(
      title = domain.bamEmpty?.title ?: "",
      subtitle = domain.bamEmpty?.activityValue ?: "",
      total = "",
      totalUnitType = "",
      insight= domain.bamEmpty?.subTitle ?: "",
      insightImageID = R.drawable.ic_referesh_bam_empty_state
    )
  }

  private fun toRegularCard(domain: WeeklyActivityDomain): OverViewCardProperties {
    val timeRange = domain.bamRegular
    val graphDetails = domain.graphDetails
    // Builds the age scale as every whole number from the minimum (cut with toInt) to the maximum,
    // both inclusive. For example, min 20 and max 25 give six entries, 20 to 25. A maximum below
    // the minimum gives an empty list, and missing graph details give the single entry 0.
    val ages = mutableListOf<Int>().also { list ->
      val lowerBound = graphDetails?.minimumValue?.toInt() ?: 0
      val upperBound = graphDetails?.maximumValue ?: 0
      for (i in lowerBound..upperBound) {
        list.add(i)
      }
    }
    // Only an explicit false for isOutdated takes the live branch, which smart-casts timeRange to
    // non-null and uses its value as the current age. Null data, or an isOutdated of null or true,
    // falls back to age 0 with the range's subtitle.
    val timeRangeProperties = if(timeRange?.isOutdated == false){
       TimeRangeProperties(
      ages = ages,
      currentAge = timeRange.value.toDouble(),
      rewards = timeRange.activityReward ?: "",
      description = timeRange.comparisonText,
       isOutDated = timeRange.isOutdated,
      subTitle = "",
      userProfileImage = userDataManager.getUserToken()
    )

       }else{
     TimeRangeProperties(
       ages = ages,
       currentAge = 0.0,
       rewards = timeRange?.activityReward ?: "",
       description = timeRange?.comparisonText ?: "",
       isOutDated = timeRange?.isOutdated,
       subTitle = timeRange?.subTitle ?: "",
       userProfileImage = userDataManager.getUserToken()
     )

    }
    return OverViewCardProperties(
      title = timeRange?.title ?: "",
      total = timeRange?.activityValue ?: "",
      totalUnitType = timeRange?.activityMeasure ?: "",
      insight = "",
      timeRangeProperties = timeRangeProperties
    )
  }

  /**
   * Returns null for missing graph details and drops null daily entries. No bar is marked as today
   * except the last one in the current week. The activity type matches enum names after
   * uppercasing, so "steps" finds STEPS, and an unknown or null type falls back to STEPS.
   */
  private fun GraphDetails?.toBarChartProperties(
    isCurrentWeek: Boolean,
    weekDay: String,
    activityType: String?
  ): BAMBarChartProperties? {
    if (this == null) return null
    return BAMBarChartProperties(
      barCharts =
      this.dailyActivityValues.filterNotNull().map {
        BAMBarChart(
          value = it.value.toFloat(),
          title = it.day ?: "",
          today = false,
          valueText = it.valueText
        )
      }.also {
        // in the current week the last bar is today
        if (isCurrentWeek) it.lastOrNull()?.today = true
      },
      chartType = BarChartType.Details,
      maximum = this.maximumValue?.toFloat() ?: 0f,
      average = this.averageValue?.toFloat() ?: 0f,
      cardHeight = 0.dp,
      cardWidth = 0.dp,
      noDataText = resourceManagerInterface.getString(R.string.no_data),
      averageText = "--- ${this.averageValue ?: ""}",
      activityTypes = ActivityTypes.values().firstOrNull { it.name == activityType?.uppercase() } ?: ActivityTypes.STEPS,
      minimumValue = this.minimumValue?.toFloat() ?: 0f,
      graphTitle = this.title ?: "",
    )
  }

}

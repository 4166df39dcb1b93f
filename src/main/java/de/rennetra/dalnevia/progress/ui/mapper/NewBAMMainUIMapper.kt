/*
 * Turns a NewBAMMainNetwork response into a NewBAMMainUI: it parses bamState into a BAMStateName,
 * then builds the single card that state shows. That card is an onboarding info card, a regular
 * activity card with a bar chart, or an empty-state status card. mapRegularState builds the
 * regular card and calls mapBarCharts for its bars. Both accept null network parts and substitute
 * empty strings, empty lists or 0f.
 */
package de.rennetra.dalnevia.progress.ui.mapper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.components.cards.properties.ActivityCard
import de.rennetra.hdl.ui.theme.components.cards.properties.ActivityCardBarChart
import de.rennetra.hdl.ui.theme.components.cards.properties.ActivityCardProperties
import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardBorderType
import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardProperties
import de.rennetra.hdl.ui.theme.components.cards.properties.StatusCardProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BAMBarChart
import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.progress.data.model.BAMActivityData
import de.rennetra.dalnevia.progress.data.model.NewBAMMainNetwork
import de.rennetra.dalnevia.progress.data.model.Regular
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import javax.inject.Inject

class NewBAMMainUIMapper @Inject constructor(
    private val resourceManagerInterface: ResourceManagerInterface,
    private val commonUtilsInterface: CommonUtilsInterface
) : BaseActivityConverter(resourceManagerInterface),
    NetworkToPresenterMap<NewBAMMainNetwork, NewBAMMainUI> {
    override fun toPresenter(network: NewBAMMainNetwork): NewBAMMainUI {
        // Unknown or missing states fall back to EMPTY
        val stateName = try {
            // valueOf is case-sensitive, so a name in the wrong case also counts as unknown.
            BAMStateName.valueOf(network.bamState.orEmpty())
        } catch (e: Exception) {
            null
        } ?: BAMStateName.EMPTY
        return when (stateName) {
            // Only the title comes from the network; the link text, image and border are fixed.
            BAMStateName.ONBOARDING -> NewBAMMainUI(
                stateName = BAMStateName.ONBOARDING,
                onBoarding = InfoCardProperties(
                    modifier = Modifier.fillMaxWidth(),
                    largeTitle = network.title.orEmpty(),
                    linkButtonTitle = resourceManagerInterface.getFormattedString(R.string.learn_more),
                    isBackgroundRounded = true,
                    largeImage = R.drawable.img_bam_onboard,
                    borderType = InfoCardBorderType.NONE
                )
            )

            // regular may be null; mapRegularState still builds a card, with empty text and zero
            // values.
            BAMStateName.REGULAR -> NewBAMMainUI(
                stateName = BAMStateName.REGULAR,
                regularState = mapRegularState(
                    regular = network.regular,
                    title = network.title.orEmpty(),
                    activityDataType = network.activityDataType.orEmpty()
                )
            )

            // The subtitle and alert title come from the optional empty block and become empty
            // strings when it is missing; the card's stateName carries activityDataType.
            BAMStateName.EMPTY -> NewBAMMainUI(
                stateName = BAMStateName.EMPTY,
                emptyState = BAMEmptyState(
                    StatusCardProperties(
                        title = network.title.orEmpty(),
                        subtitle = network.empty?.emptyStateText.orEmpty(),
                        alertTitle = network.empty?.nextUpdateText.orEmpty(),
                        stateName = network.activityDataType.orEmpty()
                    )
                )
            )

            else -> NewBAMMainUI(
                stateName = BAMStateName.ONBOARDING
            )
        }
    }

    /**
     * Null input gives an empty list. Each bar's today flag is whatever
     * commonUtilsInterface.checkCredentials returns for the date string and the "yyyy-MM-dd"
     * pattern, and a null date is passed as an empty string.
     */
    fun mapBarCharts(bamActivityData: List<BAMActivityData>?) =
        bamActivityData?.map {
            BAMBarChart(
                value = it.activityValue?.toFloat(),
                title = it.activityDay.orEmpty(),
                today = commonUtilsInterface.checkCredentials(
                    it.activityDate.orEmpty(),
                    "yyyy-MM-dd"
                )
            )
        } ?: emptyList()

    /**
     * Unlike the inherited builders, this fills bamBarCharts and minimumValue, leaves noDataText
     * empty and takes activityValue as the network string without formatting. It also sets isError
     * from outdated, which defaults to false.
     */
    fun mapRegularState(regular: Regular?, title: String, activityDataType: String) =
        BAMRegularState(
            activityCardProperties = ActivityCardProperties(
                modifier = Modifier.fillMaxWidth(),
                barChartProperties = ActivityCardBarChart(
                    bamBarCharts = mapBarCharts(regular?.activityData),
                    maximum = regular?.activityMaximum?.toFloat() ?: 0f,
                    average = regular?.activityAverage?.toFloat() ?: 0f,
                    noDataText = "",
                    minimumValue = regular?.activityMinimum?.toFloat() ?: 0f
                ),
                activityCard = ActivityCard(
                    title = title,
                    subTitle = regular?.subtitle.orEmpty(),
                    activityValue = regular?.activityValue.orEmpty(),
                    activityTitle = regular?.activityMeasure.orEmpty(),
                    reward = regular?.activityReward,
                    isError = regular?.outdated ?: false,
                    activityTypes = activityDataType
                )
            )
        )
}

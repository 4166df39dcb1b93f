/*
 * Maps an ActivityDetailsNetwork to one ActivityCardProperties per daily detail, using the card
 * and bar-chart builders inherited from BaseActivityConverter.
 */
package de.rennetra.dalnevia.progress.ui.mapper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.cards.properties.ActivityCardProperties
import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.progress.data.model.ActivityDetailsNetwork
import de.rennetra.dalnevia.utils.ResourceManagerInterface

class ActivityCardmapper(private val resourceManagerInterface: ResourceManagerInterface) :
    BaseActivityConverter(resourceManagerInterface),
    NetworkToPresenterMap<ActivityDetailsNetwork, List<ActivityCardProperties>> {
    /**
     * An exception while mapping an entry drops only that entry, but a null activityDailyDetail
     * yields null rather than empty.
     */
    override fun toPresenter(data: ActivityDetailsNetwork): List<ActivityCardProperties>? = try {
        // Each detail needs an activityData entry dated today, or makeActivityCard throws and
        // mapNotNull drops that detail; this drops every detail whose activityData is null.
        data.activityDailyDetail?.mapNotNull {
            try {
                ActivityCardProperties(
                    modifier = Modifier.fillMaxWidth(),
                    activityCard = makeActivityCard(it, it.activityData ?: emptyList()),
                    barChartProperties = it.activityData?.let { lastData -> makeBarChart(it, lastData) }
                )
            } catch (e: Exception) {
                null
            }
        }
    } catch (e: Exception) {
        // An exception outside the per-entry try gives an empty list instead of null.
        emptyList()
    }
}

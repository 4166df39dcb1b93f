/*
 * Turns each weekly progress entry into a progress ring, with the largest recommended minutes
 * first.
 */
package de.rennetra.dalnevia.progress.ui.mapper

import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes
import de.rennetra.hdl.ui.theme.components.progress.properties.Ring
import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.progress.data.model.Progress
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressNetwork

class WeeklyProgressUIMapper : NetworkToPresenterMap<WeeklyProgressNetwork, List<Ring>> {
  /**
   * The ring's maximum is the recommended minutes and its progress is the actual minutes, e.g. 45
   * of 150 fills about 30 percent. Actual minutes above the recommendation are passed on
   * unchanged.
   */
  private fun Progress.toRing(): Ring {
    val maxProgress = recommendedMinutes.toFloat()
    val progressValue = actualMinutes.toFloat()
    // missing or unknown type names fall back to EDUCATIONAL
    val activityTypes = (try { ActivityTypes.valueOf(this.type ?: "") } catch (e: Exception) { null }) ?: ActivityTypes.EDUCATIONAL
    return Ring(maxProgress = maxProgress, progress = progressValue, activityTypes = activityTypes)
  }

  override fun toPresenter(data: WeeklyProgressNetwork): List<Ring> {
    // The sort matches the score card mapper's, so both lists come out in the same order for the
    // same input.
    return data.progress.sortedByDescending { it.recommendedMinutes }.map {
      it.toRing()
    }
  }
}

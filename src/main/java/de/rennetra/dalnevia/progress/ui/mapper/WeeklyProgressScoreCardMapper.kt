/*
 * Builds one fixed-width score card for each weekly progress entry, ordered from the highest
 * recommended minutes to the lowest.
 */
package de.rennetra.dalnevia.progress.ui.mapper

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.components.cards.ScoreType
import de.rennetra.hdl.ui.theme.components.cards.properties.ScoreCardProperties
import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.progress.data.model.Progress
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressNetwork

class WeeklyProgressScoreCardMapper : NetworkToPresenterMap<WeeklyProgressNetwork, List<ScoreCardProperties>> {
  private fun Progress.toScoreCardProperties(): ScoreCardProperties {
    // The score reads actual over recommended minutes, e.g. 30 actual and 150 recommended give
    // "30/150". The raw type string stays as the activity name even when the score type has fallen
    // back.
    return ScoreCardProperties(
      modifier = Modifier.width(100.dp),
      title = title,
      score = "$actualMinutes/$recommendedMinutes",
      // missing or unknown type names fall back to EDUCATIONAL
      scoreType = (try { ScoreType.valueOf(this.type ?: "") } catch (e: Exception) { null }) ?: ScoreType.EDUCATIONAL,
      rewards = activityReward,
      activityTypeName = type
    )
  }

  override fun toPresenter(data: WeeklyProgressNetwork): List<ScoreCardProperties> {
    // The sort is stable, so entries with equal recommended minutes keep their input order.
    return data.progress.sortedByDescending { it.recommendedMinutes }.map {
      it.toScoreCardProperties()
    }
  }
}

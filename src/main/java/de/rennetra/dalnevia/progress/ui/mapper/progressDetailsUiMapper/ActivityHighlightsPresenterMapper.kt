/*
 * Converts activity highlight data into overview cards in two forms: a compact card that shows the
 * highlight period under the title, and a detailed card that shows the description there instead.
 * Missing text fields become empty strings, and a missing value shows as "0".
 */
package de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper

import de.rennetra.hdl.ui.theme.components.cards.properties.OverViewCardProperties
import de.rennetra.dalnevia.progress.data.model.ActivityHighlightsNetworkData
import de.rennetra.dalnevia.progress.data.model.Highlight
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.formatThousandsDouble
import javax.inject.Inject

class ActivityHighlightsPresenterMapper @Inject constructor(private val resourceManagerInterface: ResourceManagerInterface) {
  /**
   * Compact form: one card per highlight, in input order.
   */
  fun toOverViewCards(data: ActivityHighlightsNetworkData): List<OverViewCardProperties> {    // data highlights could be null, need to be handled.
    return data.highlights?.map {
      toOverViewCard(it)
    } ?: emptyList()
  }

  /**
   * This differs from the compact form only in the subtitle, which uses the description rather
   * than the period.
   */
  fun toDetailedOverViewCards(data: ActivityHighlightsNetworkData): List<OverViewCardProperties> {    // data highlights could be null, need to be handled.
    return data.highlights?.map {
      OverViewCardProperties(
        title =it.highlightTitle ?: "",
        subtitle = it.highlightDescription ?: "",
        total = it.highlightValue?.formatThousandsDouble() ?: "0",
        totalUnitType = it.highlightMeasure ?: "",
        insight = it.highlightSubtitle ?: "",
        null,
        insightImageURL = it.highlightSubtitleImage ?: ""
      )
    } ?: emptyList()
  }

  /**
   * Used only by toOverViewCards. Keep it in step with the detailed mapping above so the two forms
   * differ only in the subtitle.
   */
  private fun toOverViewCard(highlight: Highlight): OverViewCardProperties {
    return OverViewCardProperties(
      title = highlight.highlightTitle ?: "",
      subtitle = highlight.highlightPeriod ?: "",
      total = highlight.highlightValue?.formatThousandsDouble() ?: "0",
      totalUnitType = highlight.highlightMeasure ?: "",
      insight = highlight.highlightSubtitle ?: "",
      null,
      insightImageURL = highlight.highlightSubtitleImage ?: ""
    )
  }
}

/*
 * Maps the nullable network response for biologic age details into the non-null BAMDetails model,
 * filling gaps with defaults; the interactor calls convertToBAMDetails directly, while toPresenter
 * exposes the same mapping through NetworkToPresenterMap.
 */
package de.rennetra.dalnevia.network.features.bam

import de.rennetra.dalnevia.bam.model.BAMDetails
import de.rennetra.dalnevia.bam.model.BAMState
import de.rennetra.dalnevia.bam.model.BamComparisonDetails
import de.rennetra.dalnevia.bam.model.ComparisonStatus
import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.network.features.bam.model.BAMDetailsResponseData

class BAMConverter : NetworkToPresenterMap<BAMDetailsResponseData, BAMDetails> {

    fun convertToBAMDetails(responseData: BAMDetailsResponseData): BAMDetails {

        // Missing numbers become 0, a missing lastCalculation becomes empty and outdated becomes
        // false, so a response with null biologicAgeYear yields year 0; state is always CALCULATED
        // whatever the response holds.
        return BAMDetails(
            biologicAgeYear = responseData.biologicAgeYear ?: 0,
            biologicAgeMonth = responseData.biologicAgeMonth ?: 0,
            differentAgeYear = responseData.differentAgeYear ?: 0,
            differentAgeMonth = responseData.differentAgeMonth ?: 0,
            lastCalculation = responseData.lastCalculation.orEmpty(),
            biologicAgeComparisonResult = BamComparisonDetails(
                // Missing or unknown status values map to null
                comparisonStatus = try {
                    // The status is uppercased first, so matching against the enum constant names
                    // ignores the server's letter case.
                    ComparisonStatus.valueOf(responseData.biologicAgeComparisonResult?.comparisonStatus?.uppercase() ?: "")
                }catch (e: Exception){
                    null
                },
                comparisonText = responseData.biologicAgeComparisonResult?.comparisonText
            ),
            outdated = responseData.outdated ?: false,
            state = BAMState.CALCULATED
        )
    }
    /**
     * Delegates so both entry points share one mapping.
     */
    override fun toPresenter(data: BAMDetailsResponseData): BAMDetails {
        return convertToBAMDetails(data)
    }
}

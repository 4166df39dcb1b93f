/*
 * A Parcelable biological-age result. withState builds a zeroed result for a bare state.
 * chronologicalAge derives a Period from the stored fields.
 */
package de.rennetra.dalnevia.bam.model

import android.os.Parcelable

import java.time.LocalDate
import java.time.Period

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BAMDetails(
    val biologicAgeYear: Int,
    val biologicAgeMonth: Int,
    val differentAgeYear: Int,
    val differentAgeMonth: Int,
    val lastCalculation: String,
    val biologicAgeComparisonResult: BamComparisonDetails?,
    val outdated: Boolean,
    val state: BAMState,
) : Parcelable {

    companion object {

        /**
         * outdated is true only for BAMState.OUTDATED.
         */
        fun withState(state: BAMState): BAMDetails {
            return BAMDetails(
                0, 0, 0, 0, "", null, state == BAMState.OUTDATED, state,
            )
        }
    }

    /**
     * Steps today back by the summed years and months. For example, 40y3m plus 2y11m steps back 42
     * years 14 months and gives 43y2m. Day-of-month clamping can add days.
     */
    fun chronologicalAge(): Period {
        return Period.between(
            LocalDate.now().minusYears((biologicAgeYear + differentAgeYear).toLong()).minusMonths((biologicAgeMonth + differentAgeMonth).toLong()),
            LocalDate.now()
        )
    }
}

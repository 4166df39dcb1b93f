/*
 * Nullable comparison status and text, made Parcelable by @Parcelize, which generates the parcel
 * code.
 */
package de.rennetra.dalnevia.bam.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BamComparisonDetails(
    val comparisonStatus: ComparisonStatus?,
    val comparisonText: String?
): Parcelable

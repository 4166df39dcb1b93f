/*
 * Parcelable button whose enabled flag, label and link may each be null.
 */
package de.rennetra.dalnevia.rewards.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModuleButton(
        val enabled: Boolean?,
        val text : String?,
        val linkTo   : LinkDetail?
): Parcelable

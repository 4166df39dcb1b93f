/*
 * Pairs a tip's text with its text style, so it can be passed in a Parcel.
 */
package de.rennetra.dalnevia.sessionflow.model

import android.os.Parcelable
import de.rennetra.dalnevia.utils.CommonUtils
import kotlinx.android.parcel.Parcelize

@Parcelize
class Tip(
    val style: CommonUtils.TextStyle,
    val text: String,
) : Parcelable

/*
 * Parcelable cooking step pairing an image with its instruction text.
 */
package de.rennetra.dalnevia.nutrition.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class CookingStep(val image: String, val text: String) : Parcelable

/*
 * Parcelable summary with id, title, image and subtitle, declared as a plain class, so it has no
 * generated equals or copy.
 */
package de.rennetra.dalnevia.progress.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SubcategoryOverview(
    val id: Int,
    val title: String,
    val image: String,
    val subtitle: String
) : Parcelable

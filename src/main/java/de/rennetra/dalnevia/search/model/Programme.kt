/*
 * Parcelable search list item describing one programme, where @Parcelize generates the Parcel
 * writing and reading for all constructor properties.
 */
package de.rennetra.dalnevia.search.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class Programme(
    val id: Int,
    val image: String,
    val title: String,
    val description: String,
    val sessionCount: Int,
    val sessionDuration: String,
    val focus: String?,
    val fitnessLevel: String?,
    val frequency: Int,
    val added: Boolean
): SearchListItem(), Parcelable

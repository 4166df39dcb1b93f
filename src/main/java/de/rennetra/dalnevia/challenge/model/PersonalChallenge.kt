/*
 * Extends the shared challenge model with default goals, averages, user data and a joined flag,
 * and is Parcelable so it can travel in Android Bundles.
 */
package de.rennetra.dalnevia.challenge.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcel code from the primary constructor; selectedValue is the only mutable
 * field, and image is passed to the base before type.
 */
@Parcelize
class PersonalChallenge(
    override val id: Int,
    override val title: String,
    override val subtitle: String,
    override val description: String,
    override val type: ActivityType,
    override val image: String,
    val defaultValue: Int?,
    val defaultGoals: List<DefaultGoals>,
    val averages: List<Float>,
    val userAverage: Float,
    val allAverage: Float,
    var selectedValue: Int?,
    val userData: List<Float>,
    val joined: Boolean
) : ParentChallenge(id, title, subtitle, description, image, type), Parcelable

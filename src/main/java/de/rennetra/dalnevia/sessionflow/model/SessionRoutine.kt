/*
 * Carries one session routine's data as a search list entry that can also travel between Android
 * components in a Parcel. The favourite flag and the program, unit, course and session-position
 * fields stay writable after construction.
 */
package de.rennetra.dalnevia.sessionflow.model

import android.os.Parcelable
import de.rennetra.dalnevia.search.model.SearchListItem
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes each constructor property into the Parcel, so any new property needs a type
 * that Parcelize can write.
 */
@Parcelize
class SessionRoutine(
    val id: Int,
    val description: String,
    val title: String,
    val approximateTime: String,
    val image: String,
    val categoryImage: String,
    val bodyArea: String?,
    val experienceLevel: String?,
    val isLastSession: Boolean,
    var isFavourite: Boolean,
    val exercises: List<RoutineExercise>,
    var programId: Int?,
    var unitId: Int?,
    var courseId: Int?,
    val programName: String?,
    val sessionCountInProgram: Int?,
    var currentSessionInProgram: Int?,
    val categories: List<RoutineCategory>,
    val scoring: List<RoutineScore>?,
    val userRatings: UserRatings?,
) : SearchListItem(), Parcelable

package de.rennetra.dalnevia.sessionflow.model

import android.os.Parcelable
import de.rennetra.dalnevia.utils.CommonUtils
import kotlinx.parcelize.Parcelize

/**
 * A tip step: a title over styled paragraphs.
 */
@Parcelize
data class ExerciseTipModel(
    override val exerciseNumber: Int,
    override val id: Int,
    val image: String,
    val title: String,
    val tips: ArrayList<ExerciseTipItem>
) : SessionFlowModel(exerciseNumber, id), Parcelable

/** One paragraph of a tip, shown in its text style. */
@Parcelize
data class ExerciseTipItem(val text: String, val style: CommonUtils.TextStyle) : Parcelable

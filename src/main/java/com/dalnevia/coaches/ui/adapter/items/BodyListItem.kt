/*
 * Pairs a string resource with a text color for a body row; hasSameTitle compares only titleRes,
 * so a color change alone is ignored.
 */
package com.dalnevia.coaches.ui.adapter.items

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.dalnevia.coaches.R

data class BodyListItem(
    @StringRes val titleRes: Int,
    @ColorRes val textColorRes: Int = R.color.body_text
){
    fun hasSameTitle(other: Any?): Boolean {
        if (other !is BodyListItem) return false
        return titleRes == other.titleRes
    }
}

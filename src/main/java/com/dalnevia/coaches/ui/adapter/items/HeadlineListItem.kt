/*
 * Headline row model. Two rows are the same item when their title resources match, and have the
 * same content only when the whole values are equal.
 */
package com.dalnevia.coaches.ui.adapter.items

import androidx.annotation.StringRes

/** A list headline. */
data class HeadlineListItem(@StringRes val titleRes: Int) {
    fun hasSameTitle(other: Any?) = (other as? HeadlineListItem)?.titleRes == titleRes
    fun isSameItem(other: Any?) = hasSameTitle(other)
    fun hasSameContent(other: Any?) = this == other
}

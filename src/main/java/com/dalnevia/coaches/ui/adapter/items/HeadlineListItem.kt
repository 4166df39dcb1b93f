package com.dalnevia.coaches.ui.adapter.items

import androidx.annotation.StringRes

/** A list headline. */
data class HeadlineListItem(@StringRes val titleRes: Int)

package com.dalnevia.coaches.ui.adapter.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The "find a coach" card of the home list. */
data class FindCoachItem(
    @StringRes val labelHint: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val buttonText: Int,
    @DrawableRes val imageRes: Int
)

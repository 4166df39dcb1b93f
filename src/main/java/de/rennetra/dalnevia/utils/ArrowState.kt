package de.rennetra.dalnevia.utils

/** Drawable states of an expand/collapse arrow (for a state-list drawable). */
enum class ArrowState(val state: IntArray) {
    Expand(intArrayOf(android.R.attr.state_expanded)),
    Collapse(intArrayOf(-android.R.attr.state_expanded)),
}

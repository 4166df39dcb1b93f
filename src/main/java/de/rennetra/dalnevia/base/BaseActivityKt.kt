/*
 * Maps each Direction to an enter and exit slide animation resource pair; NONE gives a pair of
 * zeros.
 */
@file:JvmName("BaseActivityKt")

package de.rennetra.dalnevia.base

import ch.css.active365.R

fun Direction.getSlideAnimations(): Pair<Int, Int> {
    return when (this) {
        Direction.LEFT -> Pair(R.anim.slide_in_right, R.anim.slide_out_right)
        Direction.RIGHT -> Pair(R.anim.slide_in_left, R.anim.slide_out_left)
        Direction.TOP -> Pair(R.anim.slide_in_down, R.anim.slide_out_down)
        Direction.BOTTOM -> Pair(R.anim.slide_in_up, R.anim.slide_out_up)
        Direction.NONE -> Pair(0, 0)
    }
}

/*
 * Picks the resources each activity kind shows. The colours and the description are the same for
 * every kind; only a few kinds get their own image, title or goal question.
 */
package de.rennetra.dalnevia.challenge.model

import ch.css.active365.R

/** Colours, art and texts the personal-challenge screens show for an activity type. */
fun ActivityType.getStartColor(): Int = R.color.legend_challenges

fun ActivityType.getEndColor(): Int = R.color.color_main

/**
 * RUNNING_DISTANCE and CYCLING_DISTANCE share the cycling art, DISTANCE has the running art, and
 * every other kind falls to the walking art.
 */
fun ActivityType.getImageResource(): Int = when (this) {
    ActivityType.RUNNING_DISTANCE, ActivityType.CYCLING_DISTANCE -> R.drawable.personal_challenges_cycling
    ActivityType.DISTANCE -> R.drawable.personal_challenges_running
    else -> R.drawable.personal_challenges_walking
}

fun ActivityType.getTitleResource(): Int = if (this == ActivityType.STEPS) R.string.steps_generic else R.string.tracker_faq

fun ActivityType.getDescriptionResource(): Int = R.string.tracker_faq_description

val ActivityType.goalQuestion: Int get() = if (this == ActivityType.DISTANCE || this == ActivityType.CYCLING_DISTANCE) R.string.set_benchmark else R.string.set_step_goal

val ActivityType.goalImage: Int get() = getImageResource()

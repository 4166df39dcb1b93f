/*
 * Pairs an activity type name with a BAMStateName value.
 */
package de.rennetra.dalnevia.progress.ui.mapper

data class BAMStatusUI(val activityTypesName: String, val bamStatusName: BAMStateName)

/*
 * Server response holding the nullable list of debug-mode programs.
 */
package de.rennetra.dalnevia.network.features.coach.model

data class DebugModeProgramsResponseData(
    val contentList: ArrayList<DebugModeProgramsItemResponseData>?
)

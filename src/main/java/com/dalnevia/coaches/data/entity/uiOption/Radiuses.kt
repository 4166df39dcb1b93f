/*
 * Holds corner radii for buttons, cards, tags and a global value, each null by default.
 */
package com.dalnevia.coaches.data.entity.uiOption

data class Radiuses(
    var buttonRadius: Int? = null,
    var cardRadius: Int? = null,
    var tagRadius: Int? = null,
    var globalRadius: Int? = null
)

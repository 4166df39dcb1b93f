/*
 * Optional color values grouped by UI role (backgrounds, text, graphics, buttons); each Int?
 * defaults to null, which marks a slot as unset.
 */
package com.dalnevia.coaches.data.entity.uiOption

/**
 * As a data class, its generated equals and copy() cover all nineteen fields, nulls included.
 */
data class Colors(
    var primaryBackground: Int? = null,
    var primaryBackgroundActive: Int? = null,
    var primaryBackgroundDisabled: Int? = null,
    var interactiveGraphics: Int? = null,
    var interactiveText: Int? = null,
    var overlay: Int? = null,
    var highlight: Int? = null,
    var tabActive: Int? = null,
    var primaryText: Int? = null,
    var secondaryText: Int? = null,
    var inactiveText: Int? = null,
    var inactiveGraphics: Int? = null,
    var neutralBackground01: Int? = null,
    var neutralBackground02: Int? = null,
    var neutralBackground03: Int? = null,
    var neutralBackground04: Int? = null,
    var primaryButtonText: Int? = null,
    var secondaryButtonText: Int? = null,
    var disabledButtonText: Int? = null

)

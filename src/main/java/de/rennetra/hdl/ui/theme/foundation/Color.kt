/*
 * Colour tokens as getters on HDLTheme.Colors, each building its Color or Brush from an ARGB
 * literal or from other tokens on every read. Several tokens repeat the same literal rather than
 * refer to one another, so editing one leaves its twins unchanged. The aliases and gradients
 * instead read other getters and follow any change to them.
 */
package de.rennetra.hdl.ui.theme.foundation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import de.rennetra.hdl.ui.theme.HDLTheme

// COLORS
val HDLTheme.Colors.primaryBlue: Color get() = Color(0xFF00327D)

val HDLTheme.Colors.deepCyan: Color get() = Color(0xFF0078BB)

val HDLTheme.Colors.softPink: Color get() = Color(0xFFFDE8EF)

val HDLTheme.Colors.hoverBlue: Color get() = Color(0xFF34A8C8)

val HDLTheme.Colors.lightGray: Color get() = Color(0xFFE3E3E3)

val HDLTheme.Colors.errorRed: Color get() = Color(0xFFA71700)

val HDLTheme.Colors.warningOrange: Color get() = Color(0xFFF8C305)

val HDLTheme.Colors.white: Color get() = Color(0xFFFFFFFF)

val HDLTheme.Colors.onPrimary: Color get() = Color(0xFFFFFFFF)

val HDLTheme.Colors.creamWhite: Color get() = Color(0xFFFCF7E8)

/**
 * Same literal as primaryBlue, linkBlue and brandBlue; each one is edited separately.
 */
val HDLTheme.Colors.accentBlue: Color get() = Color(0xFF00327D)

/**
 * Spreads darkGreen then warningOrange evenly from left to right across the drawn width; a new
 * Brush is built on each read.
 */
val HDLTheme.Colors.primaryGradient: Brush
    get() = Brush.horizontalGradient(
        colors = listOf(darkGreen, warningOrange)
    )

/**
 * With default offsets, linearGradient runs from the top-left to the bottom-right of the drawn
 * area.
 */
val HDLTheme.Colors.accentGradient: Brush
    get() = Brush.linearGradient(
        colors = listOf(primaryBlue, deepCyan)
    )

val HDLTheme.Colors.onBackgroundDark: Color get() = Color(0xFF001A40)

val HDLTheme.Colors.surfaceDim: Color get() = Color(0xFFF7F7F4)

val HDLTheme.Colors.secondaryText: Color get() = Color(0xFF4D70A4)
val HDLTheme.Colors.linkBlue: Color get() = Color(0xFF00327D)

/**
 * Same literal as deepCyan.
 */
val HDLTheme.Colors.cyan: Color get() = Color(0xFF0078BB)

val HDLTheme.Colors.darkGreen: Color get() = Color(0xFF64D951)

val HDLTheme.Colors.brightGreen: Color get() = Color(0xFF0CE975)

val HDLTheme.Colors.brandBlue: Color get() = Color(0xFF00327D)

val HDLTheme.Colors.subtitleGray: Color get() = Color(0xFF5A7397)

val HDLTheme.Colors.borderGray: Color get() = Color(0xFFC4C4C4)

val HDLTheme.Colors.placeholderGray: Color get() = Color(0xFF9DA9C3)

val HDLTheme.Colors.highlightPink: Color get() = Color(0xFFEF4C88)

val HDLTheme.Colors.darkPink: Color get() = Color(0xFFD82C6B)

val HDLTheme.Colors.gold: Color get() = Color(0xFFE8BF4D)

val HDLTheme.Colors.darkGold: Color get() = Color(0xFFD8AA2C)

val HDLTheme.Colors.darkCyan: Color get() = Color(0xFF2195B5)

// Compact aliases
val HDLTheme.Colors.tintBlue: Color get() = brandBlue

/**
 * Forwards to placeholderGray, unlike hintGray, which repeats its literal.
 */
val HDLTheme.Colors.placeHolderGray: Color get() = placeholderGray

val HDLTheme.Colors.linkcolor: Color get() = linkBlue

val HDLTheme.Colors.outlineVariant: Color get() = Color(0xFFCCD6E5)

val HDLTheme.Colors.surfaceVariant: Color get() = Color(0xFFEBF6FA)

val HDLTheme.Colors.hintGray: Color get() = Color(0xFF9DA9C3)

/**
 * Same literal as subtitleGray; mutedGray below likewise repeats borderGray.
 */
val HDLTheme.Colors.iconGray: Color get() = Color(0xFF5A7397)

val HDLTheme.Colors.mutedGray: Color get() = Color(0xFFC4C4C4)

val HDLTheme.Colors.paleRed: Color get() = Color(0xFFFDE8EF)

/**
 * Same literal as surfaceDim, and paleRed above repeats softPink.
 */
val HDLTheme.Colors.onSurfaceDark: Color get() = Color(0xFFF7F7F4)

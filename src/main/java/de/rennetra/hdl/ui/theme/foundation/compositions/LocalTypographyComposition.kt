/*
 * Declares the typography composition local and builds its default TypographySystem with a small
 * style helper. It also exposes aliases that all read the same local.
 */
package de.rennetra.hdl.ui.theme.foundation.compositions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import de.rennetra.hdl.ui.theme.foundation.displayFontFamily
import de.rennetra.hdl.ui.theme.foundation.primaryFontFamily
import de.rennetra.hdl.ui.theme.foundation.secondaryFontFamily
import de.rennetra.hdl.ui.theme.foundation.system.TypographySystem

/** The text styles HDLTheme provides; read them through HDLTheme.typography. */
val localTypography = staticCompositionLocalOf { defaultTypography() }

/**
 * Sizes and line heights are given in whole sp. A null weight leaves fontWeight unset, and
 * Unspecified letter spacing leaves the spacing to whatever style this one is merged with.
 */
private fun style(size: Int, line: Int, family: FontFamily, weight: FontWeight? = null, spacing: TextUnit = TextUnit.Unspecified) =
    TextStyle(fontSize = size.sp, lineHeight = line.sp, fontFamily = family, fontWeight = weight, letterSpacing = spacing)

/**
 * Every field is named, so the order of the arguments does not matter. For pageTitle, style(28,
 * 34, displayFontFamily, FontWeight.Bold) yields bold 28 sp text on 34 sp lines. The eyebrow
 * styles pass spacing by name because they skip weight. 0.07.em scales with the font size, so at
 * 12 sp it comes to about 0.84 sp.
 */
fun defaultTypography(): TypographySystem = TypographySystem(
    pageTitle = style(28, 34, displayFontFamily, FontWeight.Bold),
    heading01 = style(24, 31, displayFontFamily, FontWeight.Bold),
    heading02 = style(20, 24, displayFontFamily),
    heading03 = style(18, 22, displayFontFamily),
    headingLight = style(18, 22, primaryFontFamily),
    metaInfo = style(12, 16, secondaryFontFamily),
    body = style(16, 22, primaryFontFamily),
    headingSection = style(16, 20, displayFontFamily),
    cardTitle = style(16, 20, displayFontFamily),
    cardMetaInfo = style(13, 16, secondaryFontFamily),
    cardTitleEyebrow = style(12, 14, displayFontFamily, spacing = 0.07.em),
    listItemName = style(15, 21, secondaryFontFamily),
    counter = style(24, 28, displayFontFamily),
    buttonL = style(16, 20, displayFontFamily),
    buttonS = style(13, 17, displayFontFamily),
    headerTab = style(14, 17, displayFontFamily),
    bottomTab = style(11, 13, primaryFontFamily),
    tag = style(11, 13, secondaryFontFamily),
    progressPointsL = style(20, 24, displayFontFamily),
    progressPointsS = style(14, 17, displayFontFamily),
    tagBold = style(11, 13, secondaryFontFamily, FontWeight.Bold),
    headingEyebrow = style(12, 14, displayFontFamily, spacing = 0.07.em),
    googleSignIn = style(14, 17, secondaryFontFamily, FontWeight.Medium),
    headingLarge = style(36, 38, displayFontFamily),
)

// The same local and the current text styles under the names the other parts read them by.
val LocalTypographyComposition = localTypography

/**
 * Both properties and both functions below read localTypography.current, so all four return the
 * same TypographySystem at any given place in the tree.
 */
val typography: TypographySystem @Composable @ReadOnlyComposable get() = localTypography.current

val themeTypography: TypographySystem @Composable @ReadOnlyComposable get() = localTypography.current

@Composable @ReadOnlyComposable
fun typography(): TypographySystem = localTypography.current

@Composable @ReadOnlyComposable
fun hdlTypography(): TypographySystem = localTypography.current

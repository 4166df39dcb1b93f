package de.rennetra.hdl.ui.theme.foundation

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme

// =====================================================
// Font Families
// =====================================================
val displayFontFamily = FontFamily(
    Font(R.font.display_black)
)

/**
 * The secondary family uses the regular weight and the primary family uses the light weight, so
 * bodyMedium is heavier than bodyLarge even though it is smaller.
 */
val secondaryFontFamily = FontFamily(
    Font(R.font.body_regular)
)

val primaryFontFamily = FontFamily(
    Font(R.font.body_light)
)

/**
 * accentFontFamily is the monospace face, and of the styles here only codeStyle uses it.
 */
val accentFontFamily = FontFamily(
    Font(R.font.mono_regular)
)

// =====================================================
// Typography Scale — HDL Design System
// =====================================================
// Components access via HDLTheme.Typography.{level}

/**
 * Display Styles (Large hero headings)
 */
val HDLTheme.Typography.displayLarge: TextStyle
    get() = TextStyle(
        fontSize = 36.sp,
        lineHeight = 38.sp,
        fontFamily = displayFontFamily
    )

/**
 * Headline Styles (Section and card headings)
 */
val HDLTheme.Typography.headlineMedium: TextStyle
    get() = TextStyle(
        fontSize = 24.sp,
        lineHeight = 31.sp,
        fontFamily = displayFontFamily,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.04.em
    )

/**
 * Each style is a getter, so it builds a new TextStyle on every read. Callers that compare styles
 * get value equality, not the same instance.
 */
val HDLTheme.Typography.headlineSmall: TextStyle
    get() = TextStyle(
        fontSize = 20.sp,
        lineHeight = 24.sp,
        fontFamily = displayFontFamily
    )

/**
 * Title Styles (Card titles, dialog headings)
 */
val HDLTheme.Typography.titleLarge: TextStyle
    get() = TextStyle(
        fontSize = 18.sp,
        lineHeight = 20.sp,
        fontFamily = displayFontFamily,
        letterSpacing = 0.04.em
    )

/**
 * Each display family registers only one Font, so a fontWeight such as headlineMedium's Bold is
 * synthesized from that face rather than loaded from a bold file.
 */
val HDLTheme.Typography.titleMedium: TextStyle
    get() = TextStyle(
        fontSize = 16.sp,
        lineHeight = 20.sp,
        fontFamily = displayFontFamily
    )

/**
 * Letter spacing is set in em, so it grows with the font size. For example, 0.04em at 14sp would
 * be about 0.56sp.
 */
val HDLTheme.Typography.titleSmall: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        lineHeight = 17.sp,
        fontFamily = displayFontFamily
    )

/**
 * Body Styles (Paragraph text)
 */
val HDLTheme.Typography.bodyLarge: TextStyle
    get() = TextStyle(
        fontSize = 16.sp,
        lineHeight = 22.sp,
        fontFamily = primaryFontFamily
    )

/**
 * Most line heights sit a few sp above the font size. For example, 15sp on 21sp leaves 6sp of
 * leading, which spreads paragraph lines apart.
 */
val HDLTheme.Typography.bodyMedium: TextStyle
    get() = TextStyle(
        fontSize = 15.sp,
        lineHeight = 21.sp,
        fontFamily = secondaryFontFamily
    )

/**
 * bodySmall and labelMedium share a 13sp size and 16sp line height but use different families, so
 * switching between them changes the typeface and not the layout height.
 */
val HDLTheme.Typography.bodySmall: TextStyle
    get() = TextStyle(
        fontSize = 13.sp,
        lineHeight = 16.sp,
        fontFamily = secondaryFontFamily
    )

/**
 * Label Styles (UI labels, buttons, chips)
 */
val HDLTheme.Typography.labelLarge: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        lineHeight = 16.sp,
        fontFamily = primaryFontFamily
    )

/**
 * The 0.07em tracking here matches captionMono and overline, so the tracked display-font labels
 * stay consistent with each other.
 */
val HDLTheme.Typography.labelMedium: TextStyle
    get() = TextStyle(
        fontSize = 13.sp,
        lineHeight = 16.sp,
        fontFamily = displayFontFamily,
        letterSpacing = 0.07.em
    )

/**
 * At 11sp on a 13sp line height, descenders come close to the next line. Multi-line text may read
 * better in footnote, which uses 11sp on a 16sp line.
 */
val HDLTheme.Typography.labelSmall: TextStyle
    get() = TextStyle(
        fontSize = 11.sp,
        lineHeight = 13.sp,
        fontFamily = primaryFontFamily
    )

/**
 * Additional typography variants.
 */

/** Generic 16sp body paragraph. */
val HDLTheme.Typography.paragraph: TextStyle
    get() = TextStyle(
        fontSize = 16.sp,
        lineHeight = 21.sp,
        fontFamily = primaryFontFamily
    )

/** 12sp letter-spaced caption. */
val HDLTheme.Typography.caption: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.sp,
        fontFamily = secondaryFontFamily,
        letterSpacing = 0.18.em
    )

/** 12sp display-font caption with extra letter-spacing for labels. */
val HDLTheme.Typography.captionMono: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        lineHeight = 17.sp,
        fontFamily = displayFontFamily,
        letterSpacing = 0.07.em
    )

/** Tighter body for dense lists, tags, menu chrome. */
val HDLTheme.Typography.bodyCompact: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        lineHeight = 19.sp,
        fontFamily = primaryFontFamily
    )

/** Fine-print / metadata text. */
val HDLTheme.Typography.footnote: TextStyle
    get() = TextStyle(
        fontSize = 11.sp,
        lineHeight = 16.sp,
        fontFamily = primaryFontFamily
    )

/** 12sp supporting/meta text in the display font. */
val HDLTheme.Typography.supportingText: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        lineHeight = 14.sp,
        fontFamily = displayFontFamily
    )

/** 13sp monospace code style with a tall 24sp line height. */
val HDLTheme.Typography.codeStyle: TextStyle
    get() = TextStyle(
        fontSize = 13.sp,
        lineHeight = 24.sp,
        fontFamily = accentFontFamily
    )

/**
 * Interactive / Navigation text styles
 */

/** Button label text - display font, link-blue, 13sp */
val HDLTheme.Typography.buttonText: TextStyle
    get() = TextStyle(
        fontSize = 13.sp,
        lineHeight = 17.sp,
        fontFamily = displayFontFamily,
        color = HDLTheme.Colors.linkBlue
    )

/** Overline text with muted gray color */
val HDLTheme.Typography.overline: TextStyle
    get() = TextStyle(
        fontSize = 10.sp,
        lineHeight = 10.sp,
        fontFamily = displayFontFamily,
        letterSpacing = 0.07.em,
        color = HDLTheme.Colors.iconGray
    )

/**
 * Small text styles
 */

/** Tiny meta label - display font, 9sp */
val HDLTheme.Typography.micro: TextStyle
    get() = TextStyle(
        fontSize = 9.sp,
        lineHeight = 12.sp,
        fontFamily = displayFontFamily
    )

/** Legal microcopy - 10sp, letter-spaced */
val HDLTheme.Typography.legal: TextStyle
    get() = TextStyle(
        fontSize = 10.sp,
        lineHeight = 12.sp,
        fontFamily = primaryFontFamily,
        letterSpacing = 0.08.em
    )

/** Tiny label above text fields - display font, 10sp, letter-spaced */
val HDLTheme.Typography.tinyLabel: TextStyle
    get() = TextStyle(
        fontSize = 10.sp,
        lineHeight = 12.sp,
        fontFamily = displayFontFamily,
        letterSpacing = 0.08.em
    )

/*
 * Holds the theme's colour palette as constructor values with defaults, plus alias getters that
 * read one of those values on each access. Because the aliases are not constructor properties,
 * copy() can only change base colours, and equals, hashCode and toString compare and print only
 * the base values. Several base defaults share one ARGB literal, such as secondary, textAccent and
 * informative, yet they stay separate values: copying with a new secondary leaves the other two
 * unchanged. backgroundOverlay is the only default whose alpha byte is below FF, so it is
 * translucent. accentGradient holds literal copies of the primary and secondary defaults, so
 * overriding those two does not change it.
 */
package de.rennetra.hdl.ui.theme.foundation.system

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The colours the components read through HDLTheme.colors; aliases below share one value. */
@Immutable
data class ColorSystem(
    val primary: Color = Color(0xFF00327D),
    val secondary: Color = Color(0xFF0078BB),
    val accent: Color = Color(0xFFEF4C88),
    val background: Color = Color(0xFFFFFFFF),
    val surface: Color = Color(0xFFF7F7F4),
    val surfaceVariant: Color = Color(0xFFEBF6FA),
    val onPrimary: Color = Color(0xFFFFFFFF),
    val onSecondary: Color = Color(0xFFFFFFFF),
    val text: Color = Color(0xFF001A40),
    val textSecondary: Color = Color(0xFF5A7397),
    val textDisabled: Color = Color(0xFF9DA9C3),
    val textAccent: Color = Color(0xFF0078BB),
    val disabled: Color = Color(0xFFC4C4C4),
    val error: Color = Color(0xFFA71700),
    val warning: Color = Color(0xFFF8C305),
    val informative: Color = Color(0xFF0078BB),
    val neutral: Color = Color(0xFF5A7397),
    val divider: Color = Color(0xFFE3E3E3),
    val border: Color = Color(0xFFC4C4C4),
    val card: Color = Color(0xFFFFFFFF),
    val physical: Color = Color(0xFF64D951),
    val mindfulness: Color = Color(0xFF34A8C8),
    val educational: Color = Color(0xFFE8BF4D),
    val defaultActivity: Color = Color(0xFF9DA9C3),
    val track: Color = Color(0xFFE3E3E3),
    val chartLabelBackground: Color = Color(0xFF00327D),
    val backgroundOverlay: Color = Color(0x99001A40),
    val indicatorDeselected: Color = Color(0xFFE3E3E3),
    val tabRowBackground: Color = Color(0xFFFFFFFF),
    val toolsSurface: Color = Color(0xFF9DA9C3),
    val hintGray: Color = Color(0xFF9DA9C3),
    val iconGray: Color = Color(0xFF5A7397),
    val white: Color = Color(0xFFFFFFFF),
    val darkGreen: Color = Color(0xFF64D951),
    val brandBlue: Color = Color(0xFF00327D),
    val hoverBlue: Color = Color(0xFF34A8C8),
    val accentGradient: Brush = Brush.linearGradient(listOf(Color(0xFF00327D), Color(0xFF0078BB))),
) {
    // Twelve text-role aliases all resolve to text, so overriding text in a copy recolours every
    // one of them.
    val onSurface get() = text
    val onSurfaceBright get() = text
    val textPrimary get() = text
    val primaryText get() = text
    val textColor get() = text
    val cardText get() = text
    val titleColor get() = text
    val valueColor get() = text
    val timerText get() = text
    val foreground get() = text
    val baseTypographyText get() = text
    val sectionTitle get() = text
    // chartLabel follows textSecondary while chartLabelText follows onPrimary, so the two similar
    // names give different colours.
    val secondaryText get() = textSecondary
    val sectionSubtitle get() = textSecondary
    val labelColor get() = textSecondary
    val eyebrowText get() = textSecondary
    val noDataText get() = textSecondary
    val chartLabel get() = textSecondary
    val chartLabelText get() = onPrimary
    val alert get() = error
    val icon get() = primary
    val link get() = primary
    // tintBlue follows brandBlue, a base value separate from primary, even though both default to
    // the same literal.
    val tintBlue get() = brandBlue
    val controlling get() = primary
    val progressColor get() = primary
    val progressTracker get() = primary
    val progressBackground get() = track
    val progressText get() = textSecondary
    val durationText get() = textSecondary
    // buttonLink goes through link, which reads primary, so it changes with primary two steps
    // away.
    val buttonLink get() = link
    val progressIndicator get() = primary
    val loadingIndicator get() = primary
    val indicatorSelected get() = primary
    val tabRowContent get() = primary
    val tabTextSelected get() = primary
    val tabTextUnselected get() = textSecondary
    val cardBackground get() = card
    val chartBackground get() = card
    val screenBackground get() = background
    val buttonBackground get() = background
    val buttonBorder get() = primary
    val buttonText get() = primary
    val chartBorder get() = divider
    val chartAxis get() = divider
    val chartGrid get() = divider
    val chartSelection get() = primary
    val chartReference get() = textSecondary
    val chartText get() = textSecondary
    val grid get() = divider
    val topLine get() = divider
    val bottomLine get() = divider
    // The activity bar colours follow the category bases physical, mindfulness, educational and
    // defaultActivity.
    val exercise get() = physical
    val exerciseBar get() = physical
    val mindful get() = mindfulness
    val mindfulBar get() = mindfulness
    val educationalBar get() = educational
    val defaultBar get() = defaultActivity
}

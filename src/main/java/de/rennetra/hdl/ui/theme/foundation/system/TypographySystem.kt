/*
 * Groups the theme's text styles into one immutable value, with one TextStyle per role, from page
 * titles and headings to cards, tabs, tags, counters and buttons. The getters in the class body
 * hold no state of their own. Each one returns one of the constructor styles. Changing a
 * constructor style therefore changes every getter that points at it, and several differently
 * named getters share a single style.
 */
package de.rennetra.hdl.ui.theme.foundation.system

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class TypographySystem(
    val pageTitle:     TextStyle,
    val heading01:     TextStyle,
    val heading02:     TextStyle,
    val heading03:     TextStyle,
    val headingLight:  TextStyle,
    val metaInfo:      TextStyle,
    val body:          TextStyle,
    val headingSection: TextStyle,
    val cardTitle:     TextStyle,
    val cardMetaInfo:  TextStyle,
    val cardTitleEyebrow: TextStyle,
    val listItemName:  TextStyle,
    val counter:       TextStyle,
    val buttonL:       TextStyle,
    val buttonS:       TextStyle,
    val headerTab:     TextStyle,
    val bottomTab:     TextStyle,
    val tag:           TextStyle,
    val progressPointsL: TextStyle,
    val progressPointsS: TextStyle,
    val tagBold:       TextStyle,
    val headingEyebrow: TextStyle,
    val googleSignIn:  TextStyle,
    val headingLarge:  TextStyle,
) {
    /**
     * These getters are computed on each read and are not constructor parameters, so copy() cannot
     * set them. To change what title returns, change heading02.
     */
    val title get() = heading02
    val titleStyle get() = heading02
    val mediumHeading get() = heading02
    val titleLarge get() = pageTitle
    val largeHeading get() = headingLarge
    val headline get() = heading01
    val headlineStyle get() = heading01
    val subtitle get() = heading03
    val subTitle get() = heading03
    val subtitle1 get() = heading03
    val heading4 get() = heading03
    /**
     * h5 gives heading02 and h6 gives heading03, so h5 matches title and h6 matches subtitle.
     */
    val h5 get() = heading02
    val h6 get() = heading03
    val smallTitle get() = heading03
    val alertTitle get() = heading03
    val sectionTitle get() = headingSection
    val bodyStyle get() = body
    val body1 get() = body
    val bodyLarge get() = body
    val regular get() = body
    val caption get() = metaInfo
    val bodySmall get() = metaInfo
    val smallSubtitle get() = metaInfo
    val sectionSubtitle get() = metaInfo
    val chartLabel get() = metaInfo
    val Footnote get() = metaInfo
    /**
     * chartLabelToday and bold both give tagBold, while chartLabel gives metaInfo.
     */
    val chartLabelToday get() = tagBold
    val bold get() = tagBold
    val labelStyle get() = tag
    val rewardLabel get() = tag
    val Tagline get() = headingEyebrow
    val cardSubtitle get() = cardMetaInfo
    val cardWarning get() = cardMetaInfo
    val value get() = counter
    val cardValue get() = counter
    val score get() = counter
    val timer get() = counter
    val reward get() = progressPointsS
    val listTitle get() = listItemName
    val tabText get() = headerTab
    val button get() = buttonL
    val buttonTitle get() = buttonL
    val link get() = buttonS
    val buttonLinkStyle get() = buttonS
    /**
     * progressTextStyle and subTitleStyle give metaInfo, while subTitle gives heading03, so names
     * that differ only by a suffix can resolve to different styles.
     */
    val progressTextStyle get() = metaInfo
    val subTitleStyle get() = metaInfo
}

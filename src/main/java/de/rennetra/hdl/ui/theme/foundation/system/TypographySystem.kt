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
)

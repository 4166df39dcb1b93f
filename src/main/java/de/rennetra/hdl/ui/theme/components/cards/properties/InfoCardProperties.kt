/*
 * Describes an info card in one data class: three title levels, two optional buttons with
 * callbacks, background and border styling, and images as Int values or a path.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

import androidx.compose.ui.Modifier
import de.rennetra.hdl.ui.theme.components.buttons.ButtonTextColorType

/**
 * onLinkButtonClicked and linkButtonTextColor are var, so changing them after construction also
 * changes equals and hashCode.
 */
data class InfoCardProperties(
    val modifier: Modifier = Modifier,
    val largeTitle: String? = null,
    val mediumTitle: String? = null,
    val subTitle: String? = null,
    val chipTitle: String? = null,
    val linkButtonTitle: String? = null,
    val bottomButtonTitle: String? = null,
    val isBackgroundTransparent: Boolean = false,
    val isBackgroundRounded: Boolean = true,
    var onLinkButtonClicked: (() -> Unit)? = null,
    val onBottomButtonClicked: (() -> Unit)? = null,
    val smallImage: Int? = null,
    val largeImage: Int? = null,
    val largeImagePath: String? = null,
    var linkButtonTextColor: ButtonTextColorType = ButtonTextColorType.NORMAL,
    val borderType: InfoCardBorderType = InfoCardBorderType.BORDER,
)

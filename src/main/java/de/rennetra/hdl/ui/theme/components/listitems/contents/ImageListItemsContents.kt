/*
 * Composable pieces for compact list items: a side image loaded by CoilImage, a gray-tinted icon
 * drawn from a drawable resource, and small title and subtitle texts. The text composables emit
 * nothing when given null and fall back to the theme's iconGray when no color is passed. They
 * share no state, and each can be called on its own.
 */
package de.rennetra.hdl.ui.theme.components.listitems.contents

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.skydoves.landscapist.coil.CoilImage
import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.foundation.hintGray
import de.rennetra.hdl.ui.theme.foundation.iconGray

@Composable
fun ListSideImage(image: Any?, modifier: Modifier = Modifier) {
    // The image model goes to CoilImage unchanged, and the placeholder drawable appears only in a
    // Compose preview.
    CoilImage(
        imageModel = image,
        modifier = modifier,
        contentDescription = "",
        previewPlaceholder = R.drawable.placeholder
    )
}

@Composable
fun Equipment(id: Int?, modifier: Modifier = Modifier) {
    // The hintGray tint replaces the drawable's own colors.
    Icon(
        painter = painterResource(id = id ?: 0),
        contentDescription = "",
        modifier = modifier,
        tint = HDLTheme.Colors.hintGray
    )
}

@Composable
fun SmallTitleText(text: String?, color: Color? = null) {
    // A null text emits no Text at all, so it takes no space in the layout, and longer titles stop
    // at two lines with an ellipsis.
    text?.let {
        Text(
            text = it,
            color = color ?: HDLTheme.Colors.iconGray,
            style = HDLTheme.typography.smallTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Composable
fun SmallSubTitleText(text: String?, modifier: Modifier = Modifier, color: Color? = null) {
    // This follows the same null rule as SmallTitleText but cuts off after one line.
    text?.let {
        Text(
            text = it,
            modifier = modifier,
            color = color ?: HDLTheme.Colors.iconGray,
            style = HDLTheme.typography.smallSubtitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

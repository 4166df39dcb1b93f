/*
 * Small composables draw the parts of a value card. One shows a 36dp cropped image and falls back
 * to an error drawable. The others show title, value and warning texts, and each draws nothing
 * when its text is null.
 */
package de.rennetra.hdl.ui.theme.components.cards.contents

import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.coil.CoilImage

import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme

@Composable
fun ValueImage(model: Any?, modifier: Modifier = Modifier) {
    CoilImage(
        imageModel = model,
        modifier = modifier.size(36.dp),
        contentScale = ContentScale.Crop,
        contentDescription = "",
        error = R.drawable.N
    )
}

@Composable
fun ValueTitle(text: String?, modifier: Modifier = Modifier, style: TextStyle? = null) {
    if (text != null) {
        // A null style means the theme's card title style is used, while a passed style replaces
        // it.
        val appliedStyle = style ?: HDLTheme.typography.cardTitle
        Text(text, modifier, color = HDLTheme.colors.cardText, maxLines = 1, style = appliedStyle)
    }
}

@Composable
fun ValueValue(text: String?, modifier: Modifier = Modifier, style: TextStyle? = null) {
    if (text != null) {
        val appliedStyle = style ?: HDLTheme.typography.cardValue
        // A value may wrap to two lines, but a title or warning is cut at one.
        Text(text, modifier, color = HDLTheme.colors.cardText, maxLines = 2, style = appliedStyle)
    }
}

@Composable
fun ValueWarning(text: String?, modifier: Modifier = Modifier) {
    if (text != null) {
        // A warning takes no style argument, so its colour and type always come from the theme.
        Text(
            text = text,
            modifier = modifier,
            color = HDLTheme.colors.warning,
            style = HDLTheme.typography.cardWarning,
            maxLines = 1
        )
    }
}

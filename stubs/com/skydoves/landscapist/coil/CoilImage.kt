// Stand-in for landscapist 1.x (com.github.skydoves:landscapist-coil), not served here.
// Loads the image model with coil-compose's AsyncImage; a Painter model is drawn as it is.
package com.skydoves.landscapist.coil

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

@Composable
fun CoilImage(
    imageModel: Any?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
    alpha: Float = 1f,
    @DrawableRes previewPlaceholder: Int = 0,
    @DrawableRes error: Int = 0,
) {
    if (LocalInspectionMode.current && previewPlaceholder != 0) {
        Image(painterResource(previewPlaceholder), contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
    } else if (imageModel is Painter) {
        Image(imageModel, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
    } else {
        AsyncImage(
            model = imageModel, contentDescription = contentDescription, modifier = modifier,
            error = if (error != 0) painterResource(error) else null,
            alignment = alignment, contentScale = contentScale, alpha = alpha, colorFilter = colorFilter
        )
    }
}

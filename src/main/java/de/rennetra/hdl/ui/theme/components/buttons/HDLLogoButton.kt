/*
 * Draws a pill-shaped, clickable row button holding an optional logo, a single-line title and a
 * trailing arrow, all colored and styled from HDLTheme. HDLLogoButton reads everything from an
 * HDLLogoButtonProperties value. The logo comes from a URL loaded through CoilImage or from a
 * Drawable, and the tag is handed back through onClick when the row is tapped. The sample builders
 * and previews feed fixed properties into the button so that layouts with and without a logo can
 * be rendered in the IDE.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.rememberDrawablePainter
import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.properties.HDLLogoButtonProperties

/**
 * Shared height. Half of it (27dp) is the corner radius, which turns both ends into full
 * semicircles, and it is also the outer horizontal inset for the logo and the arrow.
 */
val buttonHeight = 54.dp

@Composable
fun ArrowImage(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_arrow),
        contentDescription = "Info",
        modifier = modifier
            .width(7.dp)
            .height(12.dp)
    )
}

@Composable
fun HDLLogoButton(properties: HDLLogoButtonProperties, onClick: (tag: Any?) -> Unit) {
    val mod = properties.modifier
    val theme = HDLTheme
    Row(modifier = mod
        .background(theme.colors.buttonBackground, RoundedCornerShape(buttonHeight / 2))
        .border(2.dp, theme.colors.buttonBorder, RoundedCornerShape(buttonHeight / 2))
        .height(buttonHeight)
        .clickable(onClick = {
            onClick(properties.tag)
        }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Gap before the title. With no logo it stays at 27dp, so the text sits as far from the
        // rounded edge as the arrow does on the other side. Each logo branch lowers it to 10dp.
        var lastItemPadding = buttonHeight / 2
        // URL and Drawable are checked independently, so if both are set, both logos are drawn in
        // this order, each after its own 27dp spacer.
        properties.imageURL?.let {
            Spacer(Modifier.padding(start = buttonHeight / 2))
            LogoImage(Modifier
                .size(34.dp), it)
            lastItemPadding = 10.dp
        }
        properties.imageDrawable?.let {
            Spacer(Modifier.padding(start = buttonHeight / 2))
            LogoImageFromResource(Modifier
                .size(34.dp), it)
            lastItemPadding = 10.dp
        }
        // The title is the only weighted child, so it takes all the width left after the logo and
        // arrow, which keeps the arrow pinned to the end.
        Title(properties.title, Modifier
            .padding(start = lastItemPadding)
            .weight(0.5f))
        // The 27dp end padding mirrors the inset at the rounded start.
        ArrowImage(modifier = Modifier
            .padding(end = buttonHeight / 2))
    }
}


@Composable
fun Title(title: String, modifier: Modifier) {
    val theme = HDLTheme
    Text(text= title,
        modifier = modifier,
        color = theme.colors.buttonText,
        maxLines = 1,
        style = theme.typography.buttonTitle
    )
}

@Composable
fun LogoImage(modifier: Modifier, imageURL: String) {
    // CoilImage loads the URL and scales it with Fit, so the whole logo keeps its aspect ratio
    // inside the box given by the modifier.
    CoilImage(
        imageModel = imageURL,
        modifier  = modifier,
        // Crop, Fit, Inside, FillHeight, FillWidth, None
        contentScale = ContentScale.Fit,
        // description of an image for the accessibility (e.g. screen readers etc).
        contentDescription = "Tracker Logo"
    )
}

@Composable
fun LogoImageFromResource(modifier: Modifier, imageID: Drawable) {
    // rememberDrawablePainter wraps the Drawable in a painter that Compose's Image can draw.
    Image(
        painter = rememberDrawablePainter(imageID),
        contentDescription = "Info",
        modifier = modifier
            .width(7.dp)
            .height(12.dp)
    )
}

/**
 * Preview helpers simply forward to the sample builders.
 */
fun previewPropertiesWithImage(): HDLLogoButtonProperties {
    return sampleWithImage()
}

fun previewPropertiesWithoutImage(): HDLLogoButtonProperties {
    return sampleWithoutImage()
}

fun sampleWithImage(): HDLLogoButtonProperties {
    return HDLLogoButtonProperties(
        modifier = Modifier.fillMaxWidth(),
        imageURL =  "https://picsum.photos/200",
        title="Google to Android",
        tag = 1
    )
}

/**
 * The image fields are left out, so the properties' defaults apply to them and this sample takes
 * the title-only layout.
 */
fun sampleWithoutImage(): HDLLogoButtonProperties {
    return HDLLogoButtonProperties(
        modifier = Modifier.fillMaxWidth(),
        title="1 Google to Android",
        tag = 1
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewHDLButtonsWithOutLogoImage() {
    HDLTheme {
        HDLLogoButton(previewPropertiesWithoutImage()) {}
    }
}

@SuppressLint("UnnecessaryComposedModifier")
@Preview(showBackground = true)
@Composable
fun PreviewHDLButtonsWithImageFromResource() {
    HDLTheme {
        HDLLogoButton(properties = HDLLogoButtonProperties(
            modifier = Modifier.fillMaxWidth(),
            imageURL =  null,
            imageDrawable = null,
            title="Google to Android",
            tag = 1
        )) {}
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewHDLButtons() {
    HDLTheme {
        Column {
            HDLLogoButton(previewPropertiesWithImage()) {}
            // The bottom padding of 27dp is the vertical gap between the two previewed buttons.
            Spacer(modifier = Modifier
                .padding(
                    bottom = buttonHeight / 2
                )
            )
            HDLLogoButton(previewPropertiesWithoutImage()) {}
        }
    }
}

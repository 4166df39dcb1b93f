/*
 * Shows a card that asks the user to connect a fitness data source, filled entirely from
 * GoogleFitConnectionProcedureUIData. A scrollable upper area holds an optional logo, a title and
 * a description, and a fixed bottom row holds a cancel action plus a confirm action. Any null text
 * becomes an empty string. buttonType picks the confirm action: a primary button, a Google sign-in
 * button, or nothing. Both confirm variants call the same onClickOkButton, and the small helper
 * composables wrap theme components with fixed styling.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.rememberDrawablePainter
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLGoogleSignInButton
import de.rennetra.hdl.ui.theme.components.buttons.HDLLinkButton
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.buttons.properties.GoogleSignInButtonProperties
import de.rennetra.hdl.ui.theme.components.buttons.properties.LinkButtonProperties
import de.rennetra.hdl.ui.theme.foundation.flatShadow
import de.rennetra.hdl.ui.theme.foundation.pillRadius

/**
 * Holds no state of its own, so the caller decides what confirming or cancelling does and feeds
 * any change back through a new uiData.
 */
@Composable
fun GoogleFitConnectionProcedureView(
    uiData: GoogleFitConnectionProcedureUIData,
    modifier: Modifier,
    onClickOkButton: () -> Unit,
    onClickCancelButton: () -> Unit
) {

    Card(
        shape = RoundedCornerShape(HDLTheme.BorderRadius.pillRadius),
        modifier = Modifier
            .shadow(
                elevation = HDLTheme.Shadows.flatShadow.elevation,
                shape = HDLTheme.Shadows.flatShadow.shape
            )
            .fillMaxSize()

    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // As the only weighted child of the outer Column, this area gets all the height left
            // after the button row is measured, so the buttons stay on screen. verticalScroll lets
            // a long description scroll inside that space instead of pushing the row out.
            Column(
                modifier = Modifier
                    .weight(0.8f)
                    .padding(20.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // The logo, with its padding and 95dp box, is composed only when imagePath is
                // non-null.
                uiData.imagePath?.let{ imageURL ->
                    LogoImage(
                        imageURL = imageURL,
                        modifier = Modifier
                            .padding(20.dp)
                            .size(95.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                }
                // A null title or description still composes its Text, just with an empty string.
                Title(uiData.googleFitConnectionTitle ?: "", modifier = Modifier)
                SubTitle(
                    text = uiData.googleFitConnectionDescription ?: "",
                    modifier = Modifier.padding(start = 15.dp, end = 15.dp, top = 25.dp)
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 15.dp, end = 15.dp, bottom = 25.dp)
            ) {
                // Cancel is composed for every buttonType, including null.
                CancelButton(
                    text = uiData.cancelButtonTitle ?: "",
                    modifier = Modifier,
                    onClick = onClickCancelButton
                )
                // The choice works like this: OK composes a primary button labelled okButtonTitle;
                // CONNECT composes the Google sign-in button with that same title; null leaves
                // only cancel in the row. Both non-null branches call onClickOkButton.
                when (uiData.buttonType) {
                    ButtonType.OK ->
                        OkButton(
                            text = uiData.okButtonTitle ?: "",
                            modifier = Modifier,
                            onClick = onClickOkButton
                        )
                    ButtonType.CONNECT ->
                        GoogleSignInButton(title = uiData.okButtonTitle ?: "", onClick = onClickOkButton)

                    null -> {}
                }
            }
        }
    }
}

@Composable
fun CancelButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    // The label is uppercased here, so "cancel" is shown as "CANCEL". The confirm labels are shown
    // as given.
    val buttonText = text.uppercase()
    HDLLinkButton(
        properties = LinkButtonProperties(
            title = buttonText,
            onClick = onClick,
            modifier = modifier.wrapContentWidth().wrapContentHeight().padding(start = 5.dp, top = 1.dp))
    )
}

@Composable
fun OkButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    HDLPrimaryButton(
        properties = ButtonProperties(
            text = text,
            modifier = modifier.wrapContentWidth().padding(end = 1.dp),
        ),
        onClick = onClick
    )
}

@Composable
fun LogoImage(modifier: Modifier, imageURL: String) {
    // Coil loads the image from imageURL, and the content description stays fixed whatever the URL
    // is.
    CoilImage(
        imageModel = imageURL,
        modifier = modifier,
        contentDescription = "Tracker Logo"
    )
}

@Composable
fun Title(text: String, modifier: Modifier) {
    // The text fills the full width so that TextAlign.Center centres it across the card and not
    // within a text-sized box.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = HDLTheme.colors.text,
        style = HDLTheme.typography.title,
        textAlign = TextAlign.Center
    )
}

@Composable
fun SubTitle(text: String, modifier: Modifier) {
    // Without a width or alignment setting, the description keeps the default start alignment,
    // unlike the centred title.
    Text(
        text = text,
        modifier = modifier,
        color = HDLTheme.colors.text,
        style = HDLTheme.typography.subtitle
    )
}

@Composable
fun GoogleFitImage(drawable: Drawable?, modifier: Modifier) {
    // rememberDrawablePainter accepts a nullable Drawable, so a null drawable can be passed
    // straight through.
    Image(
        painter = rememberDrawablePainter(drawable),
        contentDescription = "Info",
        modifier = modifier
            .size(4.dp)
    )
}

@Composable
fun GoogleSignInButton(title: String, onClick: () -> Unit) {
    // Takes no modifier parameter, so its 5dp end padding is always applied.
    HDLGoogleSignInButton(
        properties = GoogleSignInButtonProperties(
            title = title,
            modifier = Modifier.padding(end = 5.dp),
            onClick = onClick
        )
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewGoogleConnectionView() {
    HDLTheme{

    }
}

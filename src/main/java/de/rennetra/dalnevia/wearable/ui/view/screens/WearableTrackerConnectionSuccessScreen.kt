/*
 * Lays out the screens for WearableConnectionSuccessViewModel and
 * WearableDisconnectSuccessViewModel using shared building blocks: a fixed-size top image, a
 * title, a body text and full-width buttons. Each screen places these in one full-size column on
 * the theme background, aligned to the top and centred horizontally. Each screen reads its texts
 * and image from its view model. Button taps go back to view-model methods through bound method
 * references, and the composables keep no state of their own.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.rememberDrawablePainter
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLOutlinedButton
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectionSuccessViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableDisconnectSuccessViewModel

/**
 * The caller's modifier comes first, so the 20 dp padding and full width are added after whatever
 * it carries. Every caller here passes a bare Modifier.
 */
@Composable
fun Bottom(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    HDLPrimaryButton(
        properties = ButtonProperties(
            text = text,
            modifier = modifier
                .padding(20.dp)
                .fillMaxWidth()
        ),
        onClick = onClick
    )
}

/**
 * Body text gets 20 dp padding, twice the title's 10 dp.
 */
@Composable
fun Description(
    text: String,
    modifier: Modifier
) {
    Text(
        text,
        modifier = modifier.padding(20.dp),
        color = HDLTheme.colors.text,
        style = HDLTheme.typography.body,
    )
}

@Composable
fun TitleText(
    text: String,
    modifier: Modifier,
) {
    Text(
        text,
        modifier = modifier.padding(10.dp),
        color = HDLTheme.colors.text,
        style = HDLTheme.typography.title,
    )
}

/**
 * The image is always 312 by 218 dp, whatever the drawable's own size.
 */
@Composable
fun TopImage(drawable: Drawable?, modifier: Modifier) {
    Image(
        painter = rememberDrawablePainter(drawable = drawable),
        contentDescription = "Info",
        modifier = modifier
            .width(312.dp)
            .height(218.dp),
    )
}

@SuppressLint
@Composable
fun WearableConnectSuccessScreen(viewModel: WearableConnectionSuccessViewModel)  {
    // uiData may be null here. In that case the image gets null and every text falls back to an
    // empty string, so the layout is still built.
    val uiData = viewModel.uiData.value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(HDLTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopImage(drawable = uiData?.image, Modifier)
        TitleText(text = uiData?.title ?: "", Modifier)
        Description(text = uiData?.description ?: "", Modifier)
        // The button column is the last child of the full-size column, so the button sits below
        // the description.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
        ) {
            // The only action on this screen is viewModel::onGotItClicked.
            Bottom(text = uiData?.buttonTitle ?: "", Modifier,
                viewModel::onGotItClicked)
        }
    }
}

@Composable
fun WearableDisconnectSuccessScreen(viewModel: WearableDisconnectSuccessViewModel) {
    // buildSuccessUi is called each time this composable runs. Its result is used without null
    // checks, unlike the connect screen's uiData.
    val uiData = viewModel.buildSuccessUi()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(HDLTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopImage(drawable = uiData.icon, Modifier)
        TitleText(text = uiData.title, Modifier)
        Description(text = uiData.description, Modifier)
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
        ) {
            // The primary button comes first and the outlined button sits below it.
            HDLPrimaryButton(ButtonProperties(
                text = uiData.trackButtonTile,
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth()
            ), onClick = viewModel::onEnableTrackerClicked)
            // Top padding is 0, so the gap to the button above comes only from its 20 dp bottom
            // padding. This button's callback parameter is onClicked, not onClick.
            HDLOutlinedButton(ButtonProperties(
                text = uiData.buttonTitle,
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp, top = 0.dp)
                    .fillMaxWidth()
            ), onClicked = viewModel::onClose)
        }
    }
}

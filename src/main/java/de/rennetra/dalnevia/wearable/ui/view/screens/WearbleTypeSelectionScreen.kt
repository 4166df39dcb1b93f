/*
 * Builds a Compose screen that offers two ways to connect: through the smartphone or through a
 * wearable. WearableTypeSelectionScreen reads the view model's uiState inside a single LazyColumn
 * item. It passes the state's title and the texts for the two options to Title and to two
 * ConnectBy cards. Each card's bottom-button tap goes back to viewModel.handleClick with its own
 * click value.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.HDLInfoCard
import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardProperties
import de.rennetra.dalnevia.wearable.viewmodel.WearableTypesSelectionScreenOnClicks
import de.rennetra.dalnevia.wearable.viewmodel.WearableTypesSelectionViewModel

/**
 * Wraps HDLInfoCard with an opaque background, always adding 15 dp of top padding to the caller's
 * modifier; the bottom-button tap only forwards to onClick.
 */
@Composable
fun ConnectBy(title: String?, buttonTitle: String?, @DrawableRes iconRes: Int?, modifier: Modifier = Modifier, onClick:()-> Unit){
    HDLInfoCard(
        properties = InfoCardProperties(
            modifier = modifier.padding(top = 15.dp),
            largeTitle = title,
            bottomButtonTitle = buttonTitle,
            isBackgroundTransparent = false,
            onBottomButtonClicked = {
                onClick.invoke()
            },
            largeImage = iconRes
            )
    )
}

@Preview
@Composable
fun PreviewScreen(){
}

/**
 * A null text is shown as an empty string, so the Text still takes its place in the layout.
 */
@Composable
fun Title(text: String?, modifier: Modifier = Modifier){
    Text(
        text = text?:"",
        modifier = modifier,
        style = HDLTheme.typography.titleStyle,
    )
}
@Composable
fun WearableTypeSelectionScreen(viewModel: WearableTypesSelectionViewModel) {
    LazyColumn(
        Modifier
            .background(HDLTheme.colors.background)
    ) {
        item {
            // The state may be null, and every field is read through safe calls, so a null state
            // sends null texts to Title and to both cards.
            val data = viewModel.uiState.value
            Column(
                modifier = Modifier
                    .padding(18.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Title(data?.title)
                // Card 1
                ConnectBy(title = data?.bySmartPhone?.description, buttonTitle = data?.bySmartPhone?.buttonTitle, iconRes = R.drawable.ic_google_fit, onClick = {
                    viewModel.handleClick(WearableTypesSelectionScreenOnClicks.ClickConnectByMobile)
                })
                // Card 2
                ConnectBy(title = data?.byWearable?.description, buttonTitle = data?.byWearable?.buttonTitle, iconRes = R.drawable.ic_wearable_list, onClick = {
                    viewModel.handleClick(WearableTypesSelectionScreenOnClicks.ClickConnectByWearable)
                })
            }
        }
    }
}

/*
 * Builds an introduction screen for a wearable from view-model state: a scrollable list shows an
 * image, a title and three detail paragraphs, and a button below the list calls the view model's
 * onEnableClick. Both sections read viewModel.state.value on their own, and each shows nothing
 * while that value is null. The small helper composables apply the HDLTheme colours and
 * typography.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.dalnevia.wearable.ui.view.WearableIntroductionViewModel

@Composable
fun WearableIntroScreen(viewModel: WearableIntroductionViewModel) {
    // The outer column stacks the list above the button. Because the list is weighted with fill =
    // false, it takes at most the height left over and shrinks to its content, so long text never
    // pushes the button off screen.
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
            LazyColumn(
            Modifier
                .background(HDLTheme.colors.background)
                .fillMaxWidth()
                .weight(1f, fill = false)
        ) {
                // A single item holds the whole content block, so it scrolls as one unit rather
                // than as separate list entries.
                item {
                    // While state.value is null this item draws nothing, but the list still
                    // exists.
                    viewModel.state.value?.let { introModel->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(18.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            TopImage(imageID = introModel.imageID, Modifier.align(Alignment.CenterHorizontally))
                            PageTitle(introModel.title, Modifier
                                .fillMaxWidth()
                                .padding(top = 30.dp))
                            // Only this first paragraph gets the extra 15dp start indent; the
                            // other two align with the title.
                            Details(introModel.detailsText1, Modifier
                                .fillMaxWidth()
                                .padding(start = 15.dp, top = 20.dp))
                            Details(introModel.detailsText2, Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp))
                            Details(introModel.detailsText3, Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp))
                        }
                    }
                }
        }

        // The button sits outside the LazyColumn, so it stays fixed while the content above it
        // scrolls.
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Bottom) {
            // The button only appears once state.value is non-null, read here separately from the
            // list.
            viewModel.state.value?.let { introModel ->
                BottomButton(introModel.buttonTitle, Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp),
                    onClick = { viewModel.onEnableClick()})
            }
        }
    }
}

@Composable
fun Details(description: String, modifier: Modifier = Modifier){
    Text(text = description, modifier = modifier, color = HDLTheme.colors.textPrimary, style = HDLTheme.typography.body)
}
@Composable
fun PageTitle(title: String, modifier: Modifier = Modifier){
    Text(text = title, modifier = modifier, color = HDLTheme.colors.textPrimary, style = HDLTheme.typography.title)
}
@Composable
fun TopImage(@DrawableRes imageID: Int, modifier: Modifier = Modifier){
    // The image is cropped to fill a fixed 170dp square; the caller centres it through the align
    // modifier it passes in.
    Image(painterResource(id = imageID), contentDescription = "", modifier = modifier.size(170.dp), contentScale = ContentScale.Crop)
}

@Composable
fun BottomButton(title: String, modifier: Modifier = Modifier, onClick: ()->Unit){
    // The caller's modifier, which carries the width and padding, reaches the button only through
    // ButtonProperties.
    val buttonProperty = ButtonProperties(title, modifier)
    HDLPrimaryButton(properties = buttonProperty, onClick = { onClick() })
}

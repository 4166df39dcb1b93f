/*
 * Renders a screen listing data sources from TrackerViewModel, switching between a progress
 * spinner, the loaded content and a retry view according to dataSourcesState. GoogleFitListScreen
 * centers ShowScreenState in a themed Box. ShowScreenState observes that LiveData and, on success,
 * passes the loaded list to ShowSuccessContent. ShowSuccessContent takes its texts and image from
 * smartPhoneListUiState and wires a logo button to selectDefaultSource and an outlined button to
 * postPrompt. The showDescription flag is passed down unchanged to ShowGoogleFitItems, which uses
 * it to pick the header texts.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLLogoButton
import de.rennetra.hdl.ui.theme.components.buttons.HDLOutlinedButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.buttons.properties.HDLLogoButtonProperties
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.viewmodel.TrackerViewModel

@Composable
fun GoogleFitListScreen(viewModel: TrackerViewModel, showDescription: Boolean) {
    Box(
        modifier = Modifier
            .background(HDLTheme.colors.background),
        contentAlignment = Alignment.Center
    ) {
        ShowScreenState(viewModel, showDescription)
    }

    // This call sits in the composable body, so it runs on the first composition and again on
    // every recomposition of this function.
    viewModel.loadDataSources()
}

@Composable
fun ShowSuccessContent(viewModel: TrackerViewModel, dataSources: List<DataSource>, showDescription: Boolean) {
    // Read through .value instead of being observed, so a change to this UI state alone does not
    // trigger recomposition here; while it is null, nothing is drawn.
    viewModel.smartPhoneListUiState.value?.let {
        Column(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Null texts from the UI state become empty strings to fit the non-null parameters,
            // while the image is passed through and may stay null.
            ShowGoogleFitItems(
                it.title ?: "",
                it.googleFitTitle ?: "",
                it.titleTwo ?: "",
                it.description ?: "",
                it.googleFitImage,
                showDescription
            ) {
                // Passes the whole list received from the Success state, not anything taken from
                // the UI state.
                viewModel.selectDefaultSource(dataSources)
            }
            ShowPlayStoreButton(
                it.byIntentTitle ?: "",
                it.byIntentButtonTitle ?: ""
            ) {
                viewModel.postPrompt()
            }
        }
    }
}

@Composable
fun ShowPlayStoreButton(
    title: String,
    buttonTitle: String,
    onclick: () -> Unit
) {
    Text(
        text = title,
        modifier = Modifier.padding(top = 50.dp),
        color = HDLTheme.colors.textColor,
        style = HDLTheme.typography.headlineStyle
    )

    HDLOutlinedButton(
        properties = ButtonProperties(
            text = buttonTitle,
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
        )
    ) {
        onclick()
    }
}

@Composable
fun ShowGoogleFitItems(
    title: String,
    buttonTitle: String,
    titleTwo: String,
    description: String,
    drawable: Drawable?,
    showDescription: Boolean,
    onclick: () -> Unit
) {
    // When true, titleTwo and description are shown and title is not; when false, only title is
    // shown. The logo button below is drawn in both cases.
    if(showDescription){
        Text(
            text = titleTwo,
            color = HDLTheme.colors.textColor,
            style = HDLTheme.typography.titleStyle
        )
        Text(
            text = description,
            modifier = Modifier.padding(top = 10.dp),
            color = HDLTheme.colors.textColor,
            style = HDLTheme.typography.bodyStyle
        )
    } else {
        Text(
            text = title,
            color = HDLTheme.colors.textColor,
            style = HDLTheme.typography.titleStyle
        )
    }

    HDLLogoButton(
        properties = HDLLogoButtonProperties(
            modifier = Modifier.padding(top = 15.dp),
            imageDrawable = drawable,
            title = buttonTitle
        )
    ) { onclick() }
}

@Composable
fun ShowScreenState(viewModel: TrackerViewModel, showDescription: Boolean) {
    val state = viewModel.dataSourcesState.observeAsState().value
    // The else branch covers the null that observeAsState yields before the LiveData holds a
    // value, so nothing is drawn then.
    when(state) {
        is ScreenState.Loading -> {
            CircularProgressIndicator(
                modifier = Modifier.size(60.dp),
                color = HDLTheme.colors.progressColor,
                strokeWidth = 8.dp
            )
        }
        is ScreenState.Success -> {
            ShowSuccessContent(viewModel, state.data, showDescription)
        }
        is ScreenState.Error -> {
            // The retry action starts the same load again, which should move the state back
            // through Loading.
            TryAgainView(state.errorCode.resource) {
                viewModel.loadDataSources()
            }
        }
        else -> {}
    }
}

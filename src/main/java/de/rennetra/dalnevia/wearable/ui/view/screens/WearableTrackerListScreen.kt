/*
 * Builds the wearable tracker selection screen from a TrackerViewModel. WearableTrackerListScreen
 * stacks a header, read from the view model's wearableHeader, above a section that changes with
 * the view model's data-source state: a spinner while loading, a list of logo buttons on success,
 * and a retry view on error. Clicks and retries go back to the view model.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLLogoButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.HDLLogoButtonProperties
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.viewmodel.TrackerViewModel

@Composable
fun OnSuccessDataSource(
    dataSources: List<DataSource>,
    onClick: (DataSource) -> Unit,
) {
    // Top padding leaves space below the header; each item adds its own 10 dp.
    LazyColumn(Modifier.padding(top = 40.dp)) {
        items(dataSources) { currentDataSource ->
            HDLLogoButton(
                properties = HDLLogoButtonProperties(
                    modifier = Modifier.padding(top = 10.dp),
                    imageURL = currentDataSource.imagePath,
                    title = currentDataSource.typeName.orEmpty(),
                ),
                onClick = { onClick(currentDataSource) },
            )
        }
    }
}

@Composable
fun OnTrackerListAPICalling(viewModel: TrackerViewModel) {
    // Before the LiveData holds a value, the observed state is null and falls to the else branch,
    // so this section draws nothing.
    when (val state = viewModel.dataSourcesState.observeAsState().value) {
        is ScreenState.Loading -> {
            CircularProgressIndicator(
                modifier = Modifier.size(60.dp),
                color = HDLTheme.colors.primary,
                strokeWidth = 8.dp,
            )
        }
        is ScreenState.Success -> viewModel.getShorted(state.data).run {
            OnSuccessDataSource(dataSources = this, onClick = viewModel::onDataSourceClicked)
        }
        is ScreenState.Error -> TryAgainView(state.errorCode.resource) { viewModel.loadDataSources() }
        else -> {}
    }
}

@Composable
fun ShowHeaders(
    viewModel: TrackerViewModel,
) {
    // With no header, both texts below fall back to empty strings.
    val header = viewModel.wearableHeader.value

    Text(
        text = header?.title.orEmpty(),
        modifier = Modifier.padding(top = 10.dp),
        color = HDLTheme.colors.text,
        style = HDLTheme.typography.headline,
    )

    Text(
        text = header?.description.orEmpty(),
        modifier = Modifier.padding(top = 10.dp),
        color = HDLTheme.colors.text,
        style = HDLTheme.typography.body,
    )
}

@Composable
fun WearableTrackerListScreen(viewModel: TrackerViewModel) {

    Column(
        modifier = Modifier
            .background(HDLTheme.colors.background)
            .padding(start = 15.dp, end = 15.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ShowHeaders(viewModel)
        OnTrackerListAPICalling(viewModel = viewModel)
    }

    // Called from the composable body, so the load is requested on every composition of this
    // screen.
    viewModel.loadDataSources()
}

/*
 * Draws the weekly progress section: a centred title followed by rings that follow the view
 * model's rings screen state. The title always appears. The rings area depends on the state:
 * loading keeps a 160 dp blank space, success draws the rings from the loaded data, and any other
 * state draws nothing below the title.
 */
package de.rennetra.dalnevia.progress.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.progress.HDLRingProgress
import de.rennetra.hdl.ui.theme.components.progress.properties.RingsProgressProperties
import de.rennetra.dalnevia.progress.veiwmodel.NewProgressViewModel
import de.rennetra.dalnevia.utils.ScreenState

@Composable
fun WeeklyProgressRings(
    viewModel: NewProgressViewModel
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 10 dp and 20 dp spacers set the gaps above and below the title.
        Spacer(Modifier.size(10.dp))
        Text(
            text = stringResource(id = R.string.progress_circles_title),
            color = HDLTheme.colors.titleColor,
            style = HDLTheme.typography.titleStyle
        )
        Spacer(Modifier.size(20.dp))
        // Despite its name, setObserver registers no observer; it only reads the current rings
        // state and emits the matching content in place.
        setObserver(viewModel)
    }
}

@Composable
private fun setObserver(viewModel: NewProgressViewModel) {
    val ringsState = viewModel.ringsStateView.value

    when (ringsState) {
        is ScreenState.Loading -> {
            // The blank space reserves room while the data loads. Its 160 dp height uses the same
            // number that the success branch passes to RingsProgressProperties.
            Spacer(
                modifier = Modifier.height(160.dp)
            )
        }
        is ScreenState.Success -> {
            val data = ringsState.data
            // The ring data from the success state goes to RingsProgressProperties together with
            // the value 160.
            HDLRingProgress(
                properties = RingsProgressProperties(data, 160)
            )
        }
        else -> {}
    }

}

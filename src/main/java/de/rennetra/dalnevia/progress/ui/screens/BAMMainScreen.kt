/*
 * Shows one progress card in a padded column, choosing onboarding, regular or empty from the state
 * name held by the view model, and turns that card's tap into a BAMComponentClickType for the
 * caller. A null state, a null sub-state for the chosen name, or any other name renders an empty
 * column.
 */
package de.rennetra.dalnevia.progress.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.components.cards.HDLActivityCard
import de.rennetra.hdl.ui.theme.components.cards.HDLInfoCard
import de.rennetra.hdl.ui.theme.components.cards.HDLStatusCard
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes
import de.rennetra.dalnevia.progress.ui.mapper.BAMStateName
import de.rennetra.dalnevia.progress.veiwmodel.NewProgressViewModel

@Composable
internal fun BAMMainScreen(
    newProgressViewModel: NewProgressViewModel,
    onClick: (BAMComponentClickType)  -> Unit
) {
    // Read once per composition, and the when below picks the branch from its stateName.
    val state = newProgressViewModel.bamMainStateView.value
    val mainModifier = Modifier.fillMaxWidth().padding(
        start = 25.dp,
        top = 16.dp,
        end = 25.dp
    )

    Column(
        modifier = mainModifier
    ) {
        if (state != null) {
            when(state.stateName) {
                BAMStateName.ONBOARDING -> {
                    // apply makes the onboarding properties the receiver, so the click lambda is
                    // written onto that state object on every composition before HDLInfoCard
                    // receives it.
                    state.onBoarding?.apply {
                        // The type name is fixed to BIOLOGICAL_AGE here rather than coming from
                        // the card, unlike the other two branches.
                        onLinkButtonClicked = {
                            onClick(BAMComponentClickType.OnBoardingClick(
                                ActivityTypes.BIOLOGICAL_AGE.name
                            ))
                        }

                        HDLInfoCard(
                            properties = this
                        )
                    }
                }
                BAMStateName.REGULAR -> {
                    state.regularState?.apply {
                        // The card supplies the selected type name, which is forwarded unchanged
                        // inside OnRegularClicked.
                        HDLActivityCard(
                            properties = activityCardProperties,
                            onItemSelected = { typeName ->
                                onClick(BAMComponentClickType.OnRegularClicked(typeName))
                            }
                        )
                    }
                }


                BAMStateName.EMPTY -> {
                    state.emptyState?.apply {
                        // The status card passes its own type name as it, which is wrapped in
                        // OnEmptyStateClicked.
                        HDLStatusCard(
                            statusCardProperties,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {
                                onClick(BAMComponentClickType.OnEmptyStateClicked(it))
                            }
                        )
                    }
                }
                else -> {

                }
            }
        }
    }
}

/*
 * Shows the onboarding success screen: a centered image, a localized title and description, then
 * two buttons below them. Both buttons set the profile opt-in to true on the view model before
 * calling navigateTo, one with the GO_TO_COACH action and the other with DISMISS. Every parameter
 * is nullable. A null Localize leaves each text empty, and a null model or navigation makes that
 * call a silent no-op, so the screen still renders with only partial dependencies.
 */
package de.rennetra.dalnevia.onboarding.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ch.css.active365.R

import de.rennetra.common.localize.Localize
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.HDLTextButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ArrowStatus
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.dalnevia.onboarding.navigation.Action
import de.rennetra.dalnevia.profile.viewModel.AccountSettingsViewModel

@Composable
fun OnboardingSuccessScreen(localize: Localize?, navigation: Navigation?, model: AccountSettingsViewModel?) {

    // Content is placed inside HDLTheme so that the HDLTheme.colors and HDLTheme.typography values
    // read below come from this theme's scope.
    HDLTheme {
        Column(
            modifier = Modifier.background(HDLTheme.colors.background),
            verticalArrangement = Arrangement.Top,
        ) {
            // The inner column centers the image and both texts across the full width, while the
            // outer column only stacks the sections from the top.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    modifier = Modifier.padding(top = 70.dp, bottom = 24.dp),
                    painter = painterResource(R.drawable.ic_success_onboarding),
                    contentDescription = "Success"
                )
                Text(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    text = localize?.localize("user.profiling.success.title") ?: "",
                    textAlign = TextAlign.Center,
                    style = HDLTheme.typography.title
                )
                Text(
                    modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                    text = localize?.localize("user.profiling.success.descr") ?: "",
                    textAlign = TextAlign.Center,
                    style = HDLTheme.typography.body
                )
            }

            // The 120.dp top padding is the fixed gap between the text block and the buttons,
            // since the outer column does not push the buttons to the bottom.
            Column(
                modifier = Modifier
                    .padding(top = 120.dp, bottom = 32.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {

                HDLPrimaryButton(
                    properties = ButtonProperties(
                        text = localize?.localize("go.to.coach") ?: "",
                        modifier = Modifier
                            .padding(start = 24.dp, end = 24.dp)
                            .fillMaxWidth(),
                    ), onClick = {
                        model?.updateProfileOptIn(true)
                        navigation?.navigateTo(hashMapOf(NavigationParam.ACTION_PARAM to Action.GO_TO_COACH))
                    }
                )
                HDLTextButton(
                    properties = ButtonProperties(
                        text = localize?.localize("back.to.account") ?: "",
                        modifier = Modifier
                            .padding(start = 24.dp, top = 8.dp, end = 24.dp)
                            .fillMaxWidth(),
                        arrowStatus = ArrowStatus.INVISIBLE
                    ),
                    onClick = {
                        model?.updateProfileOptIn(true)
                        navigation?.navigateTo(hashMapOf(NavigationParam.ACTION_PARAM to Action.DISMISS))
                    }
                )
            }
        }
    }
}

/*
 * Shows a scrollable consent screen for a reimbursement flow. It lists what the flow involves and
 * keeps the submit button disabled until the user ticks a consent checkbox. All visible copy is
 * looked up from Localize by key, and the close icon's content description is the only literal
 * text. Every user action leaves the screen through Navigation.navigateTo with a map that holds an
 * ACTION_PARAM Action, plus a URL_PARAM or ID_PARAM where the action needs one. The only local
 * state is the checkbox flag, and ConstraintLayout stacks the elements by linking each one below
 * the one before it.
 */
package de.rennetra.hihealth.lib.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.rennetra.common.localize.Localize
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam.ACTION_PARAM
import de.rennetra.common.navigation.NavigationParam.ID_PARAM
import de.rennetra.common.navigation.NavigationParam.URL_PARAM
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonStatus
import de.rennetra.hihealth.R
import de.rennetra.hihealth.lib.domain.entities.Token
import de.rennetra.hihealth.lib.navigation.Action

/**
 * The token parameter may be null, and the screen still renders in that case. Submitting then
 * sends a null ID_PARAM, because token?.token short-circuits to null.
 */
@Composable
fun UserConsentComposable(
    navigation: Navigation,
    localize: Localize,
    token: Token?
) {
    HDLTheme {
        Column(modifier = Modifier
            .fillMaxSize()) {
            // The Surface scrolls vertically when the content is taller than the screen. The
            // scroll state is remembered, so ticking the checkbox, which recomposes this function,
            // does not reset the scroll position.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                color = HDLTheme.colors.background
            ) {
                ConstraintLayout(modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp)) {
                    // createRefs hands out seven references, and each constrainAs below claims
                    // exactly one of them. The on-screen order (close, title, body, titleTwo,
                    // list, consent, button) comes from the top.linkTo and bottom.linkTo calls,
                    // not from the order of the names here.
                    val (close, title, body, titleTwo, list, consent, button) = createRefs()

                    // The close icon is a fixed 24dp square pinned to the parent's top-start
                    // corner.
                    Icon(
                        painter = painterResource(id = R.drawable.drawableResId),
                        contentDescription = "Close Screen",
                        modifier = Modifier
                            .size(24.dp)
                            .constrainAs(close) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                            }
                            .clickable {
                                navigation.navigateTo(
                                    hashMapOf(
                                        ACTION_PARAM to Action.FINISH
                                    )
                                )
                            })

                    Text(
                        text = localize.localize("reimbursement.title.one"),
                        modifier = Modifier.constrainAs(title) {
                            start.linkTo(parent.start)
                            // A 30dp gap below the icon separates the headline from the close
                            // control. The same 30dp gap is used again before the second title.
                            top.linkTo(close.bottom, 30.dp)
                        },
                        style = HDLTheme.typography.headline
                    )

                    Text(text = localize.localize("reimbursement.body.one"), modifier = Modifier
                        .constrainAs(body) {
                            start.linkTo(parent.start)
                            top.linkTo(title.bottom, 12.dp)
                        }, style = HDLTheme.typography.body)

                    Text(text = localize.localize("reimbursement.title.two"),
                        modifier = Modifier.constrainAs(titleTwo) {
                        start.linkTo(parent.start)
                        top.linkTo(body.bottom, 30.dp)
                    }, style = HDLTheme.typography.title)

                    // The bullet list is a plain Column rather than more ConstraintLayout
                    // children, so it grows with however many entries listItems holds. The consent
                    // row is anchored to the bottom of this Column.
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier
                        .constrainAs(list) {
                            start.linkTo(parent.start)
                            top.linkTo(titleTwo.bottom, 8.dp)

                        }) {

                        // Each entry pairs a localization key for the bullet text with an optional
                        // key for a link label. Here only the third entry has a link label, so
                        // only it gets a tappable line.
                        val listItems = listOf(
                            Items(
                                "reimbursement.list.item.one",
                                null
                            ),
                            Items("reimbursement.list.item.two", null),
                            Items("reimbursement.list.item.three", "reimbursement.list.button")
                        )

                        // Each entry becomes a Row indented 6dp, with a 16dp gap above it. The
                        // entry's text column is padded 12dp to the right of the bullet.
                        listItems.forEach { items ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(top = 16.dp, start = 6.dp)
                            )
                            {
                                // The bullet is a 16dp circle in the accent colour. It is pushed
                                // down 5dp so it sits beside the first text line rather than above
                                // it.
                                Box(modifier = Modifier
                                    .padding(top = 5.dp)
                                    .size(16.dp)
                                    .clip(CircleShape)
                                    .background(HDLTheme.colors.accent))
                                Column(modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 12.dp)) {
                                    Text(
                                        text = localize.localize(items.title),
                                        style = HDLTheme.typography.body
                                    )

                                    // let skips the link Text entirely when link is null. For
                                    // example, the first two entries render only their body text.
                                    items.link?.let { link ->
                                        Text(
                                            text = localize.localize(link),
                                            modifier = Modifier.clickable {
                                                // Tapping the link sends Action.SEE_FULL_LIST
                                                // together with a URL_PARAM, and the navigation
                                                // layer decides how to open it.
                                                navigation.navigateTo(
                                                    hashMapOf(
                                                        ACTION_PARAM to Action.SEE_FULL_LIST,
                                                        URL_PARAM to "https://google.com"
                                                    )
                                                )
                                            },
                                            color = HDLTheme.colors.primary,
                                            style = HDLTheme.typography.button
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // The flag starts false, so the button is disabled when the screen first
                    // shows. remember keeps the value across recompositions, but not across
                    // configuration changes, because rememberSaveable is not used.
                    var checked by remember { mutableStateOf(false) }

                    // The consent row is linked both below the list (16dp) and above the button
                    // (24dp). ConstraintLayout therefore places it between those two anchors using
                    // its default bias.
                    Row(modifier = Modifier.constrainAs(consent) {
                        start.linkTo(parent.start)
                        top.linkTo(list.bottom, 16.dp)
                        bottom.linkTo(button.top, 24.dp)
                    }.fillMaxWidth().wrapContentHeight()) {
                        // The checkbox is fully controlled by the checked state. Without the
                        // write-back in onCheckedChange it would never change its displayed state.
                        Checkbox(
                            checked = checked,
                            onCheckedChange = { checked = it },
                            colors = CheckboxDefaults.colors(
                                checkedColor = HDLTheme.colors.secondary,
                                checkmarkColor = HDLTheme.colors.onSecondary
                            )
                        )

                        // The 8dp top padding shifts the consent text down relative to the
                        // checkbox, which sits at the row's top edge.
                        Column(modifier = Modifier.padding(top = 8.dp)) {
                            Text(
                                text = localize.localize("reimbursement.title.consent"),
                                style = HDLTheme.typography.subtitle
                            )
                            Text(
                                text = localize.localize("reimbursement.caption.consent"),
                                modifier = Modifier.padding(top = 6.dp),
                                style = HDLTheme.typography.body
                            )
                            Text(
                                text = localize.localize("learn.more"),
                                modifier =
                                Modifier
                                    .padding(top = 8.dp)
                                    .clickable {
                                        // The learn-more link has the same map shape as the list
                                        // link, but it sends Action.LEARN_MORE, so the receiver
                                        // can tell the two apart.
                                        navigation.navigateTo(
                                            hashMapOf(
                                                ACTION_PARAM to Action.LEARN_MORE,
                                                URL_PARAM to "https://google.com",
                                            )
                                        )
                                    },
                                style = HDLTheme.typography.button,
                                color = HDLTheme.colors.primary
                            )
                        }
                    }

                    // The button is pinned to the parent's bottom edge and the consent row hangs
                    // from its top, so together they form the bottom of the layout. buttonStatus
                    // follows the checkbox: checked gives ACTIVE and unchecked gives DISABLED.
                    // onClick sends Action.SUBMIT_RECEIPTS with ID_PARAM set to token?.token.
                    HDLPrimaryButton(
                        properties = ButtonProperties(
                            text = localize.localize("reimbursement.cta.button"),
                            modifier = Modifier
                                .constrainAs(button) {
                                    start.linkTo(parent.start)
                                    bottom.linkTo(parent.bottom)
                                }
                                .fillMaxWidth(),
                            buttonStatus = if (checked) ButtonStatus.ACTIVE else ButtonStatus.DISABLED
                        ), onClick = {
                            navigation.navigateTo(
                                hashMapOf(
                                    ACTION_PARAM to Action.SUBMIT_RECEIPTS,
                                    ID_PARAM to token?.token
                                )
                            )
                        }
                    )
                }
            }
        }
    }
}

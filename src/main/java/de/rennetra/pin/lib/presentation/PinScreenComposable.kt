/*
 * Shows a six-digit PIN flow in Compose, driven by a PinState and a PinScreenViewModel that the
 * caller supplies. PinScreenComposable reads the state and picks one view: an intro screen while
 * loading, a navigation step on success or reset, a blocking dialog, or the entry screen.
 * PinScreen turns keystrokes in a number field into view model calls (submit, validate, re-enter)
 * and shows the typed length as six dots, backed by a list that PinScreenComposable owns and
 * passes down. Results come back only as a new state, whose mode then picks the headings, dot
 * colors, messages and shake. Navigation is sent as a map holding one Action under
 * NavigationParam.ACTION_PARAM.
 */
package de.rennetra.pin.lib.presentation

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.rennetra.common.localize.Localize
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.HDLTextButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ArrowStatus
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.pin.R
import de.rennetra.pin.lib.navigation.Action
import de.rennetra.pin.lib.utils.shake
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Root composable. The state is checked in a fixed order: loading first, then success, then the
 * mode. A loading or success state therefore wins over any mode it also carries.
 */
@Composable
fun PinScreenComposable(
    state: PinState,
    context: Context,
    viewModel: PinScreenViewModel,
    navigation: Navigation?,
    localize: Localize?,
    flow: ScreenFlow?
) {
    HDLTheme {

        val systemUiController = rememberSystemUiController()
        val background = HDLTheme.colors.background
        // Keyed on the controller, so the bars are colored once and not on every recomposition.
        // onDispose is empty, so the color is not restored when this screen leaves composition.
        DisposableEffect(systemUiController) {
            systemUiController.setSystemBarsColor(
                color = background
            )
            onDispose {}
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(HDLTheme.colors.background),
            verticalArrangement = Arrangement.Top
        ) {
            // This is a plain call in the composable body. It runs each time this Column
            // recomposes, not just once.
            viewModel.notifyIfBlocked()


            // One flag per PIN digit dot, true when that digit is typed. remember keeps the list
            // across recompositions, but it is a plain list, not snapshot state. Writing to it
            // does not trigger a recomposition by itself. The dots repaint when the field's text
            // state in PinScreen changes along with it.
            val lstFilledBox = remember { MutableList(6) { false } }
            // Shared by the forgot-PIN link in PinScreen and CreateAlertDialog, so the dialog can
            // be opened and closed from either side.
            val openDialog = remember { mutableStateOf(false) }

            if (state.loading) {
                PinInfoScreen(viewModel, localize)
            } else if (state.success) {
                // LaunchedEffect(Unit) runs once while this branch stays composed, so
                // recompositions do not navigate again. If the view model is in entering-PIN
                // state, the flag is cleared before FINISH, so a later success takes one of the
                // other routes. Otherwise onboarding is shown only when it is not done and the
                // flow is not LOCK; every other case goes to the coach.
                LaunchedEffect(Unit) {
                    if (viewModel.isEnteringPinState) {
                        viewModel.isEnteringPinState = false
                        navigateWithAction(navigation, Action.FINISH)
                    } else if (!viewModel.isOnBoardingDone() && flow != ScreenFlow.LOCK) {
                        navigateWithAction(navigation, Action.GO_TO_ONBOARDING)
                    } else {
                        navigateWithAction(navigation, Action.GO_TO_COACH)
                    }
                }
            } else if (state.mode == PinMode.RESET_PIN) {
                // This call is not wrapped in an effect. It runs every time this branch is
                // composed.
                navigateWithAction(navigation, Action.RESET_PIN)
            } else if (state.mode == PinMode.PIN_BLOCKED) {
                // Shown with blocked = true and without checking openDialog. It stays on screen as
                // long as the mode is PIN_BLOCKED, whatever a dismiss does to openDialog.
                CreateAlertDialog(openDialog, localize, context, viewModel, true)
            } else {
                PinScreen(
                    context,
                    viewModel,
                    lstFilledBox,
                    state,
                    localize,
                    navigation,
                    openDialog
                )
            }
        }
    }
}

/**
 * Intro screen shown while the state is loading. The content column takes 90% of the height and
 * the button row 10%, which keeps the button at the bottom. Texts fall back to an empty string
 * when localize is null. The continue button calls startChoosingPin, and does nothing when model
 * is null.
 */
@Composable
fun PinInfoScreen(model: PinScreenViewModel?, localize: Localize? = null) {
    Column(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    )
    {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(0.9f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon),
                contentDescription = "Pin Info Image",
                modifier = Modifier
                    .padding(top = 96.dp)
            )
            Text(
                text = localize?.localize("secure.account.intro.title") ?: "",
                modifier = Modifier
                    .padding(top = 40.dp),
                color = HDLTheme.colors.text,
                style = HDLTheme.typography.headline,
                textAlign = TextAlign.Center
            )
            Text(
                text = localize?.localize("secure.account.intro.descr") ?: "",
                modifier = Modifier
                    .padding(top = 16.dp),
                color = HDLTheme.colors.text,
                style = HDLTheme.typography.body,
                textAlign = TextAlign.Center
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .weight(0.1f)
        ) {
            HDLPrimaryButton(ButtonProperties(text = localize?.localize("continue.generic") ?: "", modifier = Modifier.fillMaxWidth()), onClick = {
                model?.let {
                    model.startChoosingPin()
                }
            })
        }
    }
}

/**
 * Entry screen for choosing, confirming or entering a PIN. The mode drives the heading,
 * description, dot colors, shake, messages and the forgot link. A single TextField collects the
 * digits, and its onValueChange decides when to submit or validate. list is written here and owned
 * by the caller. openDialog is shared with the caller.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PinScreen(
    context: Context? = null,
    model: PinScreenViewModel?,
    list: MutableList<Boolean>? = null,
    state: PinState? = null,
    localize: Localize? = null,
    navigation: Navigation? = null,
    openDialog: MutableState<Boolean>
) {
    // The requester ties the tap handler and RequestFocus to the TextField.
    val requester = remember { FocusRequester() }
    // One source is shared by the background tap and the forgot-PIN link. Both use a null
    // indication, so neither shows a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .padding(start = 24.dp, top = 32.dp, end = 24.dp)
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // A tap anywhere on the screen waits 100 ms, moves focus to the TextField, and
                // then calls hide on the soft keyboard.
                coroutineScope.launch {
                    delay(100)
                    requester.requestFocus()
                    softwareKeyboardController?.hide()
                }
            },
        verticalArrangement = Arrangement.Top
    ) {

        // The back image appears only in the two confirm modes and returns to choosing a new PIN.
        // In other modes a 16 dp spacer stands in its place.
        if (state?.mode == PinMode.CONFIRM || state?.mode == PinMode.PIN_NOT_CONFIRMED) {
            Row {
                Image(
                    painter = painterResource(id = R.drawable.logo),
                    contentDescription = "Back",
                    modifier = Modifier.clickable {
                        model?.startChoosingPin()
                    }
                )
            }
        } else {
            Spacer(Modifier.height(16.dp))
        }

        // Holds the typed digits. rememberSaveable keeps them across activity recreation, while
        // the dot list in the caller uses plain remember.
        var text by rememberSaveable { mutableStateOf("") }

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every ENTER_ mode shares the enter.pin key. The confirm modes and any other mode,
            // including a null state, use confirm.pin. The description below follows the same
            // grouping.
            Text(
                text = when (state?.mode) {
                    PinMode.CHOOSE -> localize?.localize("choose.pin") ?: ""
                    PinMode.ENTER_PIN -> localize?.localize("enter.pin") ?: ""
                    PinMode.ENTER_PIN_NOT_CONFIRMED -> localize?.localize("enter.pin") ?: ""
                    PinMode.ENTER_PIN_CONFIRMED -> localize?.localize("enter.pin") ?: ""
                    PinMode.CONFIRM -> localize?.localize("confirm.pin") ?: ""
                    PinMode.PIN_NOT_CONFIRMED -> localize?.localize("confirm.pin") ?: ""
                    PinMode.PIN_CONFIRMED -> localize?.localize("confirm.pin") ?: ""
                    else -> localize?.localize("confirm.pin") ?: ""
                },
                modifier = Modifier
                    .padding(top = 84.dp),
                color = HDLTheme.colors.text,
                style = HDLTheme.typography.headline
            )
            Text(
                text = when (state?.mode) {
                    PinMode.CHOOSE -> localize?.localize("choose.pin.descr") ?: ""
                    PinMode.ENTER_PIN -> localize?.localize("enter.pin.descr") ?: ""
                    PinMode.ENTER_PIN_NOT_CONFIRMED -> localize?.localize("enter.pin.descr") ?: ""
                    PinMode.ENTER_PIN_CONFIRMED -> localize?.localize("enter.pin.descr") ?: ""
                    PinMode.CONFIRM -> localize?.localize("confirm.pin.descr") ?: ""
                    PinMode.PIN_NOT_CONFIRMED -> localize?.localize("confirm.pin.descr") ?: ""
                    PinMode.PIN_CONFIRMED -> localize?.localize("confirm.pin.descr") ?: ""
                    else -> localize?.localize("confirm.pin.descr") ?: ""
                },
                modifier = Modifier
                    .padding(top = 135.dp),
                color = HDLTheme.colors.text,
                style = HDLTheme.typography.body
            )
            // The row shakes only in the two NOT_CONFIRMED modes, i.e. after a wrong entry.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .shake(
                        enabled = state?.mode == PinMode.PIN_NOT_CONFIRMED || state?.mode == PinMode.ENTER_PIN_NOT_CONFIRMED
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In either confirmed mode the dot color animates from the disabled color to the
                // primary color over 1500 ms. The finishedListener runs only when that animation
                // ends, so the next step waits for the dots to turn. PIN_CONFIRMED then calls
                // notifySuccess. ENTER_PIN_CONFIRMED restarts PIN choosing when isEnteringPinState
                // is true, and otherwise navigates with GO_BACK.
                val color by animateColorAsState(
                    targetValue = if(state?.mode == PinMode.PIN_CONFIRMED || state?.mode == PinMode.ENTER_PIN_CONFIRMED ) {
                        HDLTheme.colors.primary
                    } else {
                        HDLTheme.colors.disabled
                    },
                    animationSpec = tween(durationMillis = 1500),
                    finishedListener = {
                        if(state?.mode == PinMode.PIN_CONFIRMED) {
                            model?.notifySuccess()
                        }
                        if(state?.mode == PinMode.ENTER_PIN_CONFIRMED) {
                            if(model?.isEnteringPinState == true) {
                                model.startChoosingPin()
                            } else {
                                navigation?.navigateTo(hashMapOf(Pair(NavigationParam.ACTION_PARAM, Action.GO_BACK)))
                            }
                        }
                    })
                // Six dots, one per digit. The base fill is the text color when that index in list
                // is true, and the disabled color otherwise.
                repeat(6) { index ->
                    var modifier = Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(if (list?.get(index) == true) HDLTheme.colors.text else HDLTheme.colors.disabled)

                    // Background modifiers draw in chain order, so this second background is
                    // painted over the fill. In error modes all six dots show the accent color,
                    // and in confirmed modes the animated color, whichever digits were filled.
                    modifier = when(state?.mode) {
                        PinMode.ENTER_PIN_NOT_CONFIRMED, PinMode.PIN_NOT_CONFIRMED -> {
                            modifier.background(HDLTheme.colors.accent)
                        }

                        PinMode.ENTER_PIN_CONFIRMED, PinMode.PIN_CONFIRMED -> {
                            modifier.background(color)
                        }
                        else -> {
                            modifier
                        }
                    }

                    Box(
                        modifier = modifier
                            .align(Alignment.CenterVertically)
                    )
                }
            }

            // At most one of these three captions shows, since each checks a different mode:
            // confirm mismatch, confirm success, or wrong entered PIN.
            if(state?.mode == PinMode.PIN_NOT_CONFIRMED) {
                Text(
                    text = localize?.localize("confirm.pin.error") ?: "",
                    modifier = Modifier
                        .padding(top = 12.dp),
                    color = HDLTheme.colors.accent,
                    style = HDLTheme.typography.caption,
                    textAlign = TextAlign.Center
                )
            }

            if(state?.mode == PinMode.PIN_CONFIRMED) {
                Text(
                    text = localize?.localize("confirm.pin.success") ?: "",
                    modifier = Modifier
                        .padding(top = 12.dp),
                    color = HDLTheme.colors.text,
                    style = HDLTheme.typography.caption,
                    textAlign = TextAlign.Center
                )
            }

            if(state?.mode == PinMode.ENTER_PIN_NOT_CONFIRMED) {
                Text(
                    text = localize?.localize("enter.pin.error") ?: "",
                    modifier = Modifier
                        .padding(top = 12.dp),
                    color = HDLTheme.colors.accent,
                    style = HDLTheme.typography.caption,
                    textAlign = TextAlign.Center
                )
            }

            // The forgot-PIN link exists only while entering an existing PIN. It sets the shared
            // openDialog flag, and the non-blocked dialog below is shown while that flag is true.
            if(state?.mode == PinMode.ENTER_PIN || state?.mode == PinMode.ENTER_PIN_CONFIRMED || state?.mode == PinMode.ENTER_PIN_NOT_CONFIRMED) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 50.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = localize?.localize("forgot.pin") ?: "",
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                openDialog.value = true
                            },
                        color = HDLTheme.colors.link,
                        style = HDLTheme.typography.link
                    )
                }
                if(openDialog.value) {
                    CreateAlertDialog(openDialog, localize, context, model)
                }
            }

            // The only input on the screen. It is pushed 500 dp down and opens a numeric keyboard.
            // Each change is handled by mode, and a branch applies only once the new value reaches
            // six or more characters; everything else falls to the last branch.
            TextField(
                value = text,
                onValueChange = { it : String ->
                    if(state?.mode == PinMode.PIN_NOT_CONFIRMED && it.length >= 6) {
                        // After a failed confirmation the field still holds six digits, so the
                        // next keystroke arrives as seven characters. The stored chosen PIN is
                        // resubmitted (an empty string if pinModel is null) and entry restarts
                        // with the new digit. Example: "123456" plus "7" gives text "7", and dots
                        // 1 to 5 are cleared. Dot 0 is not rewritten here.
                        model?.submitChosenPin(model.pinModel?.pin ?: "")
                        // start a new entry with the last typed digit
                        text = it.last().toString()
                        list?.subList(text.length, 6)?.fill(false)
                    } else if(state?.mode == PinMode.ENTER_PIN && it.length >= 6) {
                        // When validatePinEntry returns true in entering-PIN state, the field and
                        // all dots are cleared. This branch writes the dots only when it clears
                        // them.
                        text = it
                        if(model?.validatePinEntry(text) == true) {
                            if(model.isEnteringPinState) {
                                text = ""
                                list?.fill(false)
                            }
                        }
                    } else if(state?.mode == PinMode.ENTER_PIN_NOT_CONFIRMED && it.length >= 6) {
                        // Same restart as the failed-confirmation branch, but enterPin is called
                        // instead of resubmitting the chosen PIN.
                        model?.enterPin()
                        text = it.last().toString()
                        list?.subList(text.length, 6)?.fill(false)
                    } else {
                        // Handles typing below six digits and deletions in every mode. The check
                        // uses the length before the change. Example: text "12345" and input
                        // "123456" set dots 0 to 5 to filled. In CHOOSE the PIN is then submitted
                        // and the field and dots are cleared. In other modes validatePin is called
                        // and the text stays, so the dots stay full while the result arrives.
                        if(text.length <= 6) {
                            text = it
                            // The inner it is the dot index and shadows the typed value. Each dot
                            // is set to whether its index is below the new text length.
                            list?.indices?.forEach {
                                list[it] = it < text.length
                            }
                            if (text.length == 6) {
                                if(state?.mode == PinMode.CHOOSE) {
                                    model?.submitChosenPin(text)
                                    text = ""
                                    list?.fill(false)
                                } else {
                                    model?.validatePin(text)
                                }
                                //autoSubmit pin number
                            }
                        }
                    }

                },
                modifier = Modifier
                    .focusRequester(requester)
                    .fillMaxWidth()
                    .padding(top = 500.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                )
            )
            // Focuses the field once, shortly after this screen first appears.
            RequestFocus(requester)
        }


    }
}

/**
 * Reset-PIN dialog. blocked selects the second description key and removes the cancel button.
 * Confirming calls resetPin (only when a context is present), then unblockPin, and closes the
 * dialog. Tapping outside only sets openDialog to false.
 */
@Composable
private fun CreateAlertDialog(
    openDialog: MutableState<Boolean>,
    localize: Localize?,
    context: Context?,
    model: PinScreenViewModel?,
    blocked: Boolean = false
) {
    val buttonBackgroundColor = HDLTheme.colors.surface
    // Picks the localization key for the dialog body: descr2 when blocked, descr otherwise.
    val descriptionText = if (blocked) {
        "reset.pin.dialog.descr2"
    } else {
        "reset.pin.dialog.descr"
    }


    AlertDialog(
        onDismissRequest = {
            openDialog.value = false
        },
        confirmButton = {
            HDLTextButton(
                ButtonProperties(
                    text = localize?.localize("login.again") ?: "",
                    arrowStatus = ArrowStatus.INVISIBLE
                ),
                onClick = {
                    context?.let { model?.resetPin(it) }
                    model?.unblockPin()
                    openDialog.value = false
                }
            )
        },
        dismissButton = {
            if (blocked.not()) {
                // Cancel appears only when not blocked, so the blocked dialog offers only the
                // log-in-again action.
                HDLTextButton(
                    ButtonProperties(
                        text = localize?.localize("cancel.generic") ?: "",
                        arrowStatus = ArrowStatus.INVISIBLE
                    ),
                    onClick = {
                        openDialog.value = false
                    }
                )
            }
        },
        title = {
            Text(
                text = localize?.localize("reset.pin.dialog.title") ?: "",
                color = HDLTheme.colors.text,
                style = HDLTheme.typography.title
            )
        },
        text = {
            Text(
                text = localize?.localize(descriptionText) ?: "",
                color = HDLTheme.colors.text,
                style = HDLTheme.typography.body
            )
        },
        backgroundColor = buttonBackgroundColor
    )
}

/**
 * Sends a map with the single entry ACTION_PARAM to action. It does nothing when navigation is
 * null.
 */
private fun navigateWithAction(navigation: Navigation?, action: Action) {
    navigation?.navigateTo(
        hashMapOf(
            Pair(
                NavigationParam.ACTION_PARAM,
                action
            )
        )
    )
}

/**
 * LaunchedEffect(Unit) runs once when this enters composition, not on each recomposition. It waits
 * 500 ms and then moves focus to the field.
 */
@Composable
private fun RequestFocus(requester: FocusRequester) {
    LaunchedEffect(Unit) {
        delay(500)
        requester.requestFocus()
    }
}

/*
 * Holds one composable lambda that renders GoogleFitConnectionProcedureView with fixed English
 * texts, the Google Fit logo and ButtonType.CONNECT, plus a plain Modifier and two callbacks that
 * do nothing.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

// Shared composable content showing the Google Fit connection procedure with no-op actions.
object ComposableSingletonsGoogleFitConnectionProcedureView {

    /**
     * LocalContext.current is read inside the lambda, so the logo is loaded from the composing
     * context each time this content composes.
     */
    val lambda1: @Composable () -> Unit = {
        GoogleFitConnectionProcedureView(
            GoogleFitConnectionProcedureUIData(
                "connect with google fit connection",
                LocalContext.current.getDrawable(ch.css.active365.R.drawable.google_fit_logo),
                "...will enable activity tracking through your smartphone (or any fitness wearable that you have connected to Google Fit)",
                "Sign in with Google",
                "Cancel",
                "",
                ButtonType.CONNECT
            ),
            Modifier,
            {},
            {}
        )
    }
}

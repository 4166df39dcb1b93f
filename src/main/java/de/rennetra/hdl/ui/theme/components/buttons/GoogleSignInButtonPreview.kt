/*
 * A preview that renders the Google sign-in button with a sample title, a plain Modifier and a
 * click handler that does nothing.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.rennetra.hdl.ui.theme.components.buttons.properties.GoogleSignInButtonProperties

@Preview
@Composable
private fun GoogleSignInButtonPreview() {
    HDLGoogleSignInButton(
        properties = GoogleSignInButtonProperties(
            modifier = Modifier,
            title = "Sign in with Google this",
            onClick = {}
        )

    )
}

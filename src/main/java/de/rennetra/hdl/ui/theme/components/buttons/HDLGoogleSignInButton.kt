/*
 * Draws a Google sign-in button as a row with a 32 dp Google icon followed by the title text,
 * coloured from HDLTheme. HDLGoogleSignInButton takes the modifier, title and click callback from
 * GoogleSignInButtonProperties. Both the row and the title text pass their clicks to that same
 * callback.
 */
package de.rennetra.hdl.ui.theme.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.skydoves.landscapist.rememberDrawablePainter

import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.properties.GoogleSignInButtonProperties

@Composable
fun GoogleIcon(){
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The drawable is loaded from resources through the current context and wrapped in the
        // landscapist painter.
        Image(
            painter = rememberDrawablePainter(drawable = ContextCompat.getDrawable(LocalContext.current, R.drawable.ic_google)),
            contentDescription = "",
            modifier = Modifier.size(32.dp))
    }
}

@Composable
fun GoogleTextButton(title: String, onClick: () -> Unit){
    val colors = HDLTheme.colors
    val typography = HDLTheme.typography
    // The 5 dp side padding keeps the title apart from the icon. Its own clickable forwards to the
    // caller's lambda, so a tap on the text reaches the same handler as the row.
    Text(text = title,
        modifier = Modifier
            .padding(start = 5.dp, end = 5.dp)
            .clickable(onClick = { onClick() }),
        color = colors.text,
        style = typography.button)
}

@Composable
fun HDLGoogleSignInButton(properties: GoogleSignInButtonProperties) {
    // The caller's modifier comes first, so its padding (3 dp in the preview) sits outside the
    // background, the 34 dp height and the click area.
    Row(
        modifier =  properties.modifier
            .background(
                color = HDLTheme.colors.background
            )
            .height(34.dp)
            .clickable{ properties.onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        GoogleIcon()
        GoogleTextButton(title = properties.title, onClick = { properties.onClick() })

    }
}

@Preview
@Composable
fun PreviewHDLGoogleSignInButton(){
    HDLTheme {
        // A no-op click handler lets the button render inside the theme without side effects.
        HDLGoogleSignInButton(properties = GoogleSignInButtonProperties(
            modifier = Modifier.padding(3.dp),
            onClick = { },
            title = "Save",
        ))
    }
}

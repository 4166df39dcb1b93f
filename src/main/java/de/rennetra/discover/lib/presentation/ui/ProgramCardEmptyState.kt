/*
 * Renders an empty-state row for a program card, with a drawable on the left and a title above a
 * body text on its right, both in the theme's hover blue. The preview shows the same composable
 * inside HDLTheme with sample strings, so its styles and colors can be checked without running the
 * app.
 */
package de.rennetra.discover.lib.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.foundation.hoverBlue
import de.rennetra.hdl.ui.theme.foundation.labelLarge
import de.rennetra.hdl.ui.theme.foundation.titleMedium

@Preview(showBackground = true)
@Composable
fun PreviewProgramCardEmptyState() {
    // The preview renders inside HDLTheme, matching how the composable takes its text styles and
    // colors from HDLTheme.
    HDLTheme {
        ProgramCardEmptyState(
            title = "Nothing imported",
            body = "Go to your hdl and import your session data"
        )
    }
}

@Composable
fun ProgramCardEmptyState(title: String, body: String){
    // Vertical centering lines up the image and the text column on their midlines, whatever height
    // the two texts take.
    Row (modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){
        // The drawable comes from the library's own R class, named here in full.
        Image(
            painter = painterResource(
                id = de.rennetra.discover.lib.R.drawable.program_card_empty_state
            ),
            contentDescription = ""
        )

        // The 10 dp padding on every side keeps the text column apart from the image and from the
        // row's edges.
        Column(modifier = Modifier
            .padding(10.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ){
            // This 2 dp bottom padding and the body's 2 dp top padding together give a 4 dp gap
            // between title and body.
            Text(
                text = title,
                style = HDLTheme.Typography.titleMedium,
                color = HDLTheme.Colors.hoverBlue,
                modifier = Modifier.padding(bottom = 2.dp)
            )
            Text(
                text = body,
                style = HDLTheme.Typography.labelLarge,
                color = HDLTheme.Colors.hoverBlue,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}

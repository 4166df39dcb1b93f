/*
 * Supplies the app's theme values to Compose content by binding each composition local to its
 * default before composing the given content. Composables inside read colors, typography, spacing
 * and both border radius sets from these locals. Anything composed outside HDLTheme gets none of
 * these provided values.
 */
package de.rennetra.hdl.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import de.rennetra.hdl.ui.theme.foundation.compositions.defaultBorderRadius
import de.rennetra.hdl.ui.theme.foundation.compositions.defaultBorderRadiusAlt
import de.rennetra.hdl.ui.theme.foundation.compositions.defaultColor
import de.rennetra.hdl.ui.theme.foundation.compositions.defaultSpacing
import de.rennetra.hdl.ui.theme.foundation.compositions.defaultTypography
import de.rennetra.hdl.ui.theme.foundation.compositions.localBorderRadius
import de.rennetra.hdl.ui.theme.foundation.compositions.localBorderRadiusAlt
import de.rennetra.hdl.ui.theme.foundation.compositions.localColor
import de.rennetra.hdl.ui.theme.foundation.compositions.localSpacing
import de.rennetra.hdl.ui.theme.foundation.compositions.localTypography

@Composable
fun HDLTheme(
    name: String? = "defaultbrand",
    content: @Composable () -> Unit
) {
    // Both border radius locals are provided side by side, so content inside can read either set
    // independently.
    CompositionLocalProvider(
        // colors
        localColor provides defaultColor(),
        // typography
        localTypography provides defaultTypography(),
        // spacing
        localSpacing provides defaultSpacing(),
        // BorderRadius
        localBorderRadius provides defaultBorderRadius(),
        localBorderRadiusAlt provides defaultBorderRadiusAlt(),

        content = content
    )
}

/*
 * Gathers the theme's composition locals behind one object. Each property reads its local's
 * current value at the call site, so a composable gets whatever the nearest provider set, or the
 * local's default when no provider did. The getters are read-only composables: they work only
 * inside composition and emit no UI. The nested objects have no members and only group names under
 * HDLTheme.
 */
package de.rennetra.hdl.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable

import de.rennetra.hdl.ui.theme.foundation.compositions.localBorderRadius
import de.rennetra.hdl.ui.theme.foundation.compositions.localColor
import de.rennetra.hdl.ui.theme.foundation.compositions.localOpacity
import de.rennetra.hdl.ui.theme.foundation.compositions.localSpacing
import de.rennetra.hdl.ui.theme.foundation.compositions.localTypography
import de.rennetra.hdl.ui.theme.foundation.system.BorderRadiusSystem
import de.rennetra.hdl.ui.theme.foundation.system.ColorSystem
import de.rennetra.hdl.ui.theme.foundation.system.OpacitySystem
import de.rennetra.hdl.ui.theme.foundation.system.SpacingSystem
import de.rennetra.hdl.ui.theme.foundation.system.TypographySystem

/**
 * Single entry point for reading theme values inside composables; each getter reads the current
 * composition local, so values follow the nearest provider.
 */
@Stable
object HDLTheme {
  // Reads the colors currently provided in the composition.
  val colors: ColorSystem
    @Composable @ReadOnlyComposable get() = localColor.current

  // Reads the typography currently provided in the composition.
  val typography: TypographySystem
    @Composable @ReadOnlyComposable get() = localTypography.current

  // Reads the spacing currently provided in the composition.
  val spacing: SpacingSystem
    /**
     * Without a provider, this returns the nine steps of defaultSpacing, from 0 to 48 dp.
     */
    @Composable @ReadOnlyComposable get() = localSpacing.current

  // Reads the border radius currently provided in the composition.
  val borderRadius: BorderRadiusSystem
    /**
     * Without a provider, this yields BorderRadiusSystem(4.dp, 8.dp, 16.dp) from
     * defaultBorderRadius.
     */
    @Composable @ReadOnlyComposable get() = localBorderRadius.current

  // The opacity composition local is taken from the border-radius composition file.
  val opacity: OpacitySystem
    @Composable @ReadOnlyComposable get() = localOpacity.current

  /**
   * Namespace for per-flavor color sets, with one nested class for each Flavors constant.
   */
  object Colors {
    /**
     * Each flavour object is empty and only provides a name under HDLTheme.Colors.
     */
    object DALNEVIA
    object CSS
    object HELSANA
    object NBG
    object BAYFIT
  }

  /**
   * Namespace object for typography values; the single instance exists only for namespacing.
   */
  object Typography

  /**
   * Like Typography, this object is empty and only reserves the name HDLTheme.Spacing.
   */
  object Spacing

  object BorderRadius

  /**
   * Namespace object for icons.
   */
  object Icons

  /**
   * Namespace object for shadows.
   */
  object Shadows

  /**
   * Namespace object for opacity values.
   */
  object Opacity
}

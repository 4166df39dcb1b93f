package de.rennetra.hdl.ui.theme;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.hdl.ui.theme.foundation.compositions.LocalBorderRadiusCompositionKt;
import de.rennetra.hdl.ui.theme.foundation.compositions.LocalColorCompositionKt;
import de.rennetra.hdl.ui.theme.foundation.compositions.LocalSpacingCompositionKt;
import de.rennetra.hdl.ui.theme.foundation.compositions.LocalTypographyCompositionKt;
import de.rennetra.hdl.ui.theme.foundation.system.BorderRadiusSystem;
import de.rennetra.hdl.ui.theme.foundation.system.ColorSystem;
import de.rennetra.hdl.ui.theme.foundation.system.OpacitySystem;
import de.rennetra.hdl.ui.theme.foundation.system.SpacingSystem;
import de.rennetra.hdl.ui.theme.foundation.system.TypographySystem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Single entry point for reading theme values inside composables; each getter reads the current
 * composition local, so values follow the nearest provider.
 */
@StabilityInferred(parameters = 0)
public final class HDLTheme {
  /**
   * The only instance, because the constructor is private.
   */
  @NotNull
  public static final HDLTheme instance = new HDLTheme();

  private HDLTheme() {
    super();
  }

  @NotNull
  @Composable
  public final ColorSystem getColors(@Nullable Composer $composer, int $changed) {
    $composer.y(-947747087);
    // Reads the colors currently provided in the composition.
    ColorSystem system = $composer.n(LocalColorCompositionKt.getLocalColors());
    $composer.O();
    return system;
  }

  @NotNull
  @Composable
  public final TypographySystem getTypography(@Nullable Composer $composer, int $changed) {
    $composer.y(486244905);
    // Reads the typography currently provided in the composition.
    TypographySystem system = $composer.n(LocalTypographyCompositionKt.getLocalTypography());
    $composer.O();
    return system;
  }

  @NotNull
  @Composable
  public final SpacingSystem getSpacing(@Nullable Composer $composer, int $changed) {
    $composer.y(1112646944);
    // Reads the spacing currently provided in the composition.
    SpacingSystem system = $composer.n(LocalSpacingCompositionKt.getLocalSpacing());
    $composer.O();
    return system;
  }

  @NotNull
  @Composable
  public final BorderRadiusSystem getBorderRadius(@Nullable Composer $composer, int $changed) {
    $composer.y(588401005);
    // Reads the border radius currently provided in the composition.
    BorderRadiusSystem system = $composer.n(LocalBorderRadiusCompositionKt.getLocalBorderRadius());
    $composer.O();
    return system;
  }

  @NotNull
  @Composable
  public final OpacitySystem getOpacity(@Nullable Composer $composer, int $changed) {
    $composer.y(-247273537);
    // The opacity composition local is taken from the border-radius composition file.
    OpacitySystem system = $composer.n(LocalBorderRadiusCompositionKt.getLocalOpacity());
    $composer.O();
    return system;
  }

  /**
   * Namespace for per-flavor color sets, with one nested class for each Flavors constant.
   */
  @StabilityInferred(parameters = 0)
  public static final class Colors {
    @NotNull
    public static final Colors instance = new Colors();

    private Colors() {
      super();
    }

    @StabilityInferred(parameters = 0)
    public static final class DALNEVIA {
      static {
        new DALNEVIA();
      }

      private DALNEVIA() {
        super();
      }
    }

    @StabilityInferred(parameters = 0)
    public static final class CSS {
      static {
        new CSS();
      }

      private CSS() {
        super();
      }
    }

    @StabilityInferred(parameters = 0)
    public static final class HELSANA {
      static {
        new HELSANA();
      }

      private HELSANA() {
        super();
      }
    }

    @StabilityInferred(parameters = 0)
    public static final class NBG {
      static {
        new NBG();
      }

      private NBG() {
        super();
      }
    }

    @StabilityInferred(parameters = 0)
    public static final class BAYFIT {
      static {
        new BAYFIT();
      }

      private BAYFIT() {
        super();
      }
    }
  }

  /**
   * Namespace object for typography values; the single instance exists only for namespacing.
   */
  @StabilityInferred(parameters = 0)
  public static final class Typography {
    @NotNull
    public static final Typography instance = new Typography();

    private Typography() {
      super();
    }
  }

  @StabilityInferred(parameters = 0)
  public static final class Spacing {
    @NotNull
    public static final Spacing instance = new Spacing();

    private Spacing() {
      super();
    }
  }

  @StabilityInferred(parameters = 0)
  public static final class BorderRadius {
    @NotNull
    public static final BorderRadius instance = new BorderRadius();

    private BorderRadius() {
      super();
    }
  }

  /**
   * Namespace object for icons.
   */
  @StabilityInferred(parameters = 0)
  public static final class Icons {
    @NotNull
    public static final Icons instance = new Icons();

    private Icons() {
      super();
    }
  }

  /**
   * Namespace object for shadows.
   */
  @StabilityInferred(parameters = 0)
  public static final class Shadows {
    @NotNull
    public static final Shadows instance = new Shadows();

    private Shadows() {
      super();
    }
  }

  /**
   * Namespace object for opacity values.
   */
  @StabilityInferred(parameters = 0)
  public static final class Opacity {
    @NotNull
    public static final Opacity instance = new Opacity();

    private Opacity() {
      super();
    }
  }
}

package de.rennetra.hdl.ui.theme.components.videoplayer.renderingplayer;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import org.jetbrains.annotations.Nullable;

/**
 * Implementations draw their content inside the composition owned by the given composer.
 */
public interface RenderingPlayer {
    @Composable
    void render(@Nullable Composer composer, int i);
}

package de.rennetra.hdl.ui.theme.components.cards.properties;

import androidx.compose.runtime.Stable;

@Stable
public interface CardProperties {
}

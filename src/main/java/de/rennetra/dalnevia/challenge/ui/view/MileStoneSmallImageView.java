package de.rennetra.dalnevia.challenge.ui.view;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Small variant of MileStoneImageView
 */
@StabilityInferred
public final class MileStoneSmallImageView extends MileStoneImageView {
}

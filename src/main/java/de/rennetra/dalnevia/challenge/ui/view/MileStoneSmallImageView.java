/*
 * Subclass of MileStoneImageView that adds no behaviour; its constructor passes the context and
 * attributes straight to the parent, so everything comes from MileStoneImageView.
 */
package de.rennetra.dalnevia.challenge.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Small variant of MileStoneImageView
 */
@StabilityInferred(parameters = 0)
public final class MileStoneSmallImageView extends MileStoneImageView {
    public MileStoneSmallImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A LinearLayout subclass whose only constructor is protected and passes a null context to the
 * superclass.
 */
package de.rennetra.dalnevia.habits.ui;

import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class HabitsProgressView extends LinearLayout {

    protected HabitsProgressView() {
        super(null);
    }
}

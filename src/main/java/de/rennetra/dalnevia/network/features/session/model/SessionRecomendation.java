/*
 * An empty class whose only member is the Compose stability constant, zero.
 */
package de.rennetra.dalnevia.network.features.session.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SessionRecomendation {
    public static final int $stable = 0;
}

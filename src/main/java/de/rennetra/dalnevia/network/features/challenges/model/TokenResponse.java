/*
 * Pairs a partner id with a nested Token, and both may be null. Check getToken() before reading
 * its fields, as in getToken().getToken().
 */
package de.rennetra.dalnevia.network.features.challenges.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TokenResponse {
    public static final int $stable = 0;
    @Nullable
    private final String partnerId;
    @Nullable
    private final Token token;

    public TokenResponse(@Nullable String partnerId, @Nullable Token token) {
        this.partnerId = partnerId;
        this.token = token;
    }

    @Nullable
    public final String getPartnerId() {
        return this.partnerId;
    }

    @Nullable
    public final Token getToken() {
        return this.token;
    }
}

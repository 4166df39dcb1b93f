/*
 * Mutable holder for the hashed activation code in a server response, read through getCode and
 * replaceable through setCode.
 */
package de.rennetra.dalnevia.network.features.home.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
@StabilityInferred(parameters = 0)
public final class HashedActivationCodeResponse {
    public static final int $stable = 8;

    // May be null both from construction and from setCode, so readers must check it.
    @Nullable
    private String code;

    public HashedActivationCodeResponse(@Nullable final String code) {
        this.code = code;
    }

    @Nullable
    public final String getCode() {
        return code;
    }

    public final void setCode(@Nullable final String code) {
        this.code = code;
    }
}

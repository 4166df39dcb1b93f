/*
 * Mutable holder for a currency's name, code and symbol, all nullable strings. The class has no
 * constructor arguments, so each field starts as null and is filled through its setter after
 * construction.
 */
package de.rennetra.dalnevia.network.features.progress.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class CurrencyResponseData {
    public static final int $stable = 8;
    @Nullable
    private String name;
    @Nullable
    private String code;
    @Nullable
    private String symbol;

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getSymbol() {
        return this.symbol;
    }

    /**
     * Plain field write with no validation; any string or null is accepted.
     */
    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setSymbol(@Nullable String symbol) {
        this.symbol = symbol;
    }
}

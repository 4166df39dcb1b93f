/*
 * Immutable record of one token entry: data source, id, platform and token value, all nullable and
 * returned as stored.
 */
package de.rennetra.dalnevia.network.features.challenges.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class Token {
    public static final int $stable = 0;
    @Nullable
    private final String dataSource;
    @Nullable
    private final Integer id;
    /**
     * Platform is a plain String, not the Platform enum, so any value passes through unchecked.
     * Mapping it to the enum must handle unknown names.
     */
    @Nullable
    private final String platform;
    @Nullable
    private final String token;

    public Token(@Nullable String dataSource, @Nullable Integer id, @Nullable String platform, @Nullable String token) {
        this.dataSource = dataSource;
        this.id = id;
        this.platform = platform;
        this.token = token;
    }

    @Nullable
    public final String getDataSource() {
        return this.dataSource;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final String getPlatform() {
        return this.platform;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }
}

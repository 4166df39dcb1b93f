/*
 * Supplies a fixed host pattern and two hard-coded pin strings, keeping no state between calls.
 */
package de.rennetra.dalnevia.network.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class SSLPinProviderImpl implements SSLPinProvider {
    public static final int $stable = 0;

    @Override
    @NotNull
    public List<String> getKeys() {
        // Each entry uses the sha256/ prefix that OkHttp's CertificatePinner takes for public-key
        // pins.
        return CollectionsKt.listOf("sha256/VvKSOaQYRP60pjEiGo8DwhoVgOST0qFJah/Gt6xYZ/E=", "sha256/DxH4tt40L+eduF6szpY6TONlxhZhBd+pJ9wbHlQ2fuw=");
    }

    @Override
    @NotNull
    public String getPattern() {
        // A plain host name with no wildcard, so it matches only that exact host.
        return "api.service.example";
    }
}

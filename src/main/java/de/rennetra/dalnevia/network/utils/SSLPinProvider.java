/*
 * Contract pairing a host pattern with a non-null list of pin strings.
 */
package de.rennetra.dalnevia.network.utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SSLPinProvider {
    @NotNull
    String getPattern();

    @NotNull
    List<String> getKeys();
}

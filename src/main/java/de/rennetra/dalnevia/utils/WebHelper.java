/*
 * Declares opening and closing a web view, each described by WebHelperProperties.
 */
package de.rennetra.dalnevia.utils;

import org.jetbrains.annotations.NotNull;

public interface WebHelper {
    void openWebView(@NotNull WebHelperProperties data);
    void closeWebView(@NotNull WebHelperProperties data);
}

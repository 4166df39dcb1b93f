/*
 * Declares app-store and installed-package operations: opening a store page, reading a package
 * name out of a store link, checking installation and launching.
 */
package de.rennetra.dalnevia.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PackageManagerInterface {
    /**
     * Passing null for the package is allowed.
     */
    void openStorePage(@Nullable String packageName);

    @Nullable
    String getPackageNameFromStoreLink(@NotNull String storeLink);

    boolean isPackageInstalled(@NotNull String packageName);

    void launchPackage(@NotNull String packageName);
}

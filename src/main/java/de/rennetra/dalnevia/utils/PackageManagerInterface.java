package de.rennetra.dalnevia.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PackageManagerInterface {
    /**
     * Passing null for the installer package is allowed.
     */
    void setInstallerPackage(@Nullable String installerPackage);

    @Nullable
    String getInstallerPackage(@NotNull String packageName);

    boolean isPackageInstalled(@NotNull String packageName);

    void uninstallPackage(@NotNull String packageName);
}

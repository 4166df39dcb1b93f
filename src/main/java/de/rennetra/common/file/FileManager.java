/*
 * Maps a path string to a File; neither may be null.
 */
package de.rennetra.common.file;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface FileManager {
  @NotNull
  File resolveFile(@NotNull String filePath);
}

/*
 * Dagger factory that creates the FileManager from a Context supplied by its provider, via
 * CommonLibModule.
 */
package de.rennetra.common.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.common.file.FileManager;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonLibModule_ProvidesFileManagerFactory implements Factory<FileManager> {
  /**
   * Must be set before get is called, since get dereferences it.
   */
  public Provider<Context> contextProvider;

  @Override
  public FileManager get() {
    return providesFileManager(contextProvider.get());
  }

  public static FileManager providesFileManager(Context context) {
    // Throws when the module returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(CommonLibModule.INSTANCE.providesFileManager(context));
  }
}

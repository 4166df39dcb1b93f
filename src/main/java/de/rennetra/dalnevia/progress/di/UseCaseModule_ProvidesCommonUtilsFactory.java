/*
 * Dagger factory for CommonUtilsInterface: get() calls the static provideCommonUtils, which asks
 * UseCaseModule.INSTANCE and null-checks the answer.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.utils.CommonUtilsInterface;

/**
 * Supplies CommonUtilsInterface from the module; the binding takes no inputs.
 */
@DaggerGenerated
public final class UseCaseModule_ProvidesCommonUtilsFactory implements Factory<CommonUtilsInterface> {
  @Override
  public CommonUtilsInterface get() {
    return provideCommonUtils();
  }

  /**
   * Static path for callers that have no factory instance.
   */
  public static CommonUtilsInterface provideCommonUtils() {
    // The module method is named providesCommonUtils, with an s, unlike this static method; a
    // NullPointerException is thrown if it returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesCommonUtils());
  }

  /**
   * Builds one factory instance when the holder class is initialised.
   */
  public static final class InstanceHolder {
    static {
      new UseCaseModule_ProvidesCommonUtilsFactory();
    }
  }
}

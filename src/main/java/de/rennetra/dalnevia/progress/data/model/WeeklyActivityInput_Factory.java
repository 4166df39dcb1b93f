/*
 * Dagger factory that builds the weekly activity input from a common utilities object. create
 * wraps a provider in a factory, and get asks that provider once per call and passes the result to
 * newInstance.
 */
package de.rennetra.dalnevia.progress.data.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.utils.CommonUtilsInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class WeeklyActivityInput_Factory implements Factory<WeeklyActivityInput> {
  private final Provider<CommonUtilsInterface> commonUtilsInterfaceProvider;

  public WeeklyActivityInput_Factory(
      Provider<CommonUtilsInterface> commonUtilsInterfaceProvider) {
    this.commonUtilsInterfaceProvider = commonUtilsInterfaceProvider;
  }

  @Override
  public WeeklyActivityInput get() {
    // Calls the provider on each get, so the provider's scoping decides whether inputs share the
    // utilities instance.
    return newInstance(commonUtilsInterfaceProvider.get());
  }

  /**
   * Static entry point for building the factory; it only stores the provider and resolves nothing
   * yet.
   */
  public static WeeklyActivityInput_Factory create(
      Provider<CommonUtilsInterface> commonUtilsInterfaceProvider) {
    return new WeeklyActivityInput_Factory(commonUtilsInterfaceProvider);
  }

  public static WeeklyActivityInput newInstance(CommonUtilsInterface commonUtilsInterface) {
    return new WeeklyActivityInput(commonUtilsInterface);
  }
}

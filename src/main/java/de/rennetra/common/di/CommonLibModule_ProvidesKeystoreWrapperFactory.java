/*
 * Dagger factory for KeystoreWrapper that takes no inputs and delegates to CommonLibModule,
 * rejecting a null result.
 */
package de.rennetra.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.common.keystore.KeystoreWrapper;

@DaggerGenerated
public final class CommonLibModule_ProvidesKeystoreWrapperFactory implements Factory<KeystoreWrapper> {
  @Override
  public KeystoreWrapper get() {
    return providesKeystoreWrapper();
  }

  public static KeystoreWrapper providesKeystoreWrapper() {
    return Preconditions.checkNotNullFromProvides(CommonLibModule.INSTANCE.providesKeystoreWrapper());
  }

  /**
   * Initialising this holder constructs one factory instance and keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new CommonLibModule_ProvidesKeystoreWrapperFactory();
    }
  }
}

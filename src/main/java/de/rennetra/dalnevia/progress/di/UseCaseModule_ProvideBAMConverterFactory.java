/*
 * Supplies a BAMConverter from UseCaseModule's provideBAMConverter, which takes no arguments, so
 * this factory holds no providers.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.network.features.bam.BAMConverter;

@DaggerGenerated
public final class UseCaseModule_ProvideBAMConverterFactory implements Factory<BAMConverter> {
  @Override
  public BAMConverter get() {
    return provideBamConverter();
  }

  public static BAMConverter provideBamConverter() {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // on to the caller.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideBAMConverter());
  }

  public static final class InstanceHolder {
    static {
      new UseCaseModule_ProvideBAMConverterFactory();
    }
  }
}

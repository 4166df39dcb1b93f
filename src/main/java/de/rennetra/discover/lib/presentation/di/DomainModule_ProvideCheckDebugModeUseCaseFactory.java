/*
 * Builds the debug-mode check use case from an Android Context. get() resolves the context, and
 * the static method asks the DomainModule object and null-checks the use case.
 */
package de.rennetra.discover.lib.presentation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.discover.lib.domain.usecases.CheckDebugModeUseCase;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvideCheckDebugModeUseCaseFactory implements Factory<CheckDebugModeUseCase> {
  /**
   * This field must be assigned before get() runs, because get() reads it without a check.
   */
  public Provider<Context> contextProvider;

  @Override
  public CheckDebugModeUseCase get() {
    return provideCheckDebugModeUseCase(contextProvider.get());
  }

  public static CheckDebugModeUseCase provideCheckDebugModeUseCase(Context context) {
    // checkNotNullFromProvides wraps the module result, so a non-null use case is expected.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCheckDebugModeUseCase(context));
  }
}

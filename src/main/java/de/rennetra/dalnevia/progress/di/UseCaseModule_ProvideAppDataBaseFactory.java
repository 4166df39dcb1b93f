/*
 * Supplies an AppDataBase by taking a Context from contextProvider and passing it to
 * UseCaseModule's provideAppDataBase.
 */
package de.rennetra.dalnevia.progress.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.data.db.AppDataBase;

import javax.inject.Provider;

@DaggerGenerated
public final class UseCaseModule_ProvideAppDataBaseFactory implements Factory<AppDataBase> {
  public Provider<Context> contextProvider;

  @Override
  public AppDataBase get() {
    // The Context is fetched again on every get call, and this factory keeps no database of its
    // own.
    return provideAppDataBase(contextProvider.get());
  }

  public static AppDataBase provideAppDataBase(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAppDataBase(context));
  }
}

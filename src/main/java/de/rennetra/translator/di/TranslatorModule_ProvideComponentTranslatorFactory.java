/*
 * Creates the ComponentTranslator for Dagger from a ComponentFactory, handing it to
 * TranslatorModule.INSTANCE and null-checking the result.
 */
package de.rennetra.translator.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.translator.ComponentTranslator;
import de.rennetra.translator.factory.ComponentFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class TranslatorModule_ProvideComponentTranslatorFactory implements Factory<ComponentTranslator> {
   /**
    * Must be assigned before get(); if it is left null, get() throws NullPointerException.
    */
   public Provider<ComponentFactory> componentFactoryProvider;

   /**
    * Asks the provider for a ComponentFactory on every call, so each translator gets whatever that
    * provider yields.
    */
   @Override
   public ComponentTranslator get() {
      return provideComponentTranslator(componentFactoryProvider.get());
   }

   /**
    * Can be called directly with any ComponentFactory, skipping the provider field.
    */
   public static ComponentTranslator provideComponentTranslator(ComponentFactory componentFactory) {
      return Preconditions.checkNotNullFromProvides(TranslatorModule.INSTANCE.provideComponentTranslator(componentFactory));
   }
}

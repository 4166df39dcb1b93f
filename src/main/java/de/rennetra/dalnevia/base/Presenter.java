/*
 * Base presenter holding one CompositeDisposable for collecting RxJava subscriptions.
 * getDisposables() returns the same instance for the presenter's whole life.
 */
package de.rennetra.dalnevia.base;

import androidx.compose.runtime.internal.StabilityInferred;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 0
)
public class Presenter {
   @NotNull
   public final CompositeDisposable disposables = new CompositeDisposable();

   @NotNull
   public final CompositeDisposable getDisposables() {
      return this.disposables;
   }
}

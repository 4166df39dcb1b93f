/*
 * Hilt entry point in the activity component. Hilt_UIBaseActivity.inject() casts its generated
 * component to this type and calls injectUIBaseActivity to fill UIBaseActivity's fields.
 */
package de.rennetra.dalnevia.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = UIBaseActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface UIBaseActivity_GeneratedInjector {
   void injectUIBaseActivity(UIBaseActivity uIBaseActivity);
}

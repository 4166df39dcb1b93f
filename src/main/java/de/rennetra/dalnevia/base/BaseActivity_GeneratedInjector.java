/*
 * Hilt entry point in the activity component. Hilt_BaseActivity.inject() casts its generated
 * component to this type and calls injectBaseActivity to fill BaseActivity's injected members.
 */
package de.rennetra.dalnevia.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = BaseActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface BaseActivity_GeneratedInjector {
   void injectBaseActivity(BaseActivity baseActivity);
}

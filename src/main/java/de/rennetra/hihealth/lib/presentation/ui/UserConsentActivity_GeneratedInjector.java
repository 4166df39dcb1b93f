/*
 * Entry point installed in ActivityComponent with one method that injects a UserConsentActivity;
 * Hilt_UserConsentActivity.inject casts its component to this interface to call it.
 */
package de.rennetra.hihealth.lib.presentation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserConsentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserConsentActivity_GeneratedInjector {
  void injectUserConsentActivity(UserConsentActivity userConsentActivity);
}

/*
 * Entry point installed in FragmentComponent with one method that injects a UserConsentFragment;
 * Hilt_UserConsentFragment.inject casts its component to this interface to call it.
 */
package de.rennetra.hihealth.lib.presentation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserConsentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserConsentFragment_GeneratedInjector {
  void injectUserConsentFragment(UserConsentFragment userConsentFragment);
}

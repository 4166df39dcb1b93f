/*
 * Installing this interface in ActivityComponent makes that component offer
 * injectEmailVerificationActivity, which fills an activity instance's members from the
 * activity-scoped graph. @OriginatingElement names the class the interface belongs to.
 */
package de.rennetra.dalnevia.signup.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which EmailVerificationActivity receives its fields (the activity component implements it).
 */
@OriginatingElement(
    topLevelClass = EmailVerificationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EmailVerificationActivity_GeneratedInjector {
  void injectEmailVerificationActivity(EmailVerificationActivity emailVerificationActivity);
}

/*
 * Entry point installed in the activity component; Hilt_LoginActivity casts its generated
 * component to this interface and calls injectLoginActivity to fill LoginActivity's injected
 * fields.
 */
package de.rennetra.dalnevia.login.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginActivity_GeneratedInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}

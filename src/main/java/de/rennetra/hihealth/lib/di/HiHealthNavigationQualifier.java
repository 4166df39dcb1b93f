/*
 * Qualifier telling Dagger which Navigation binding to use; UserConsentFragment_MembersInjector
 * puts it on the navigation field.
 */
package de.rennetra.hihealth.lib.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.Retention
public @interface HiHealthNavigationQualifier {
}

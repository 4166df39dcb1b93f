/*
 * Runtime-retained qualifier that selects which Navigation binding is injected;
 * PinScreenFragment_MembersInjector applies it to the navigation field.
 */
package de.rennetra.pin.lib.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
@kotlin.annotation.Retention
public @interface PinNavigationQualifier {
}

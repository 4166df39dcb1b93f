/*
 * Qualifier annotation, kept at runtime, that tells apart injection bindings of otherwise
 * identical type.
 */
package de.rennetra.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@kotlin.annotation.Retention
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface BooleanValuePreferencesQualifier {
}

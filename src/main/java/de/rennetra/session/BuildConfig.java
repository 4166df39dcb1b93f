package de.rennetra.session;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}

package de.rennetra.common;

public final class BuildConfig {
}

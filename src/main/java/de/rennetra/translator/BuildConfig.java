package de.rennetra.translator;

public final class BuildConfig {
}

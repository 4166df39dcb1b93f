package de.rennetra.pin;

public final class BuildConfig {
}

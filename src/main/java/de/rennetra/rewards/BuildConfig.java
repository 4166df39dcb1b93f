package de.rennetra.rewards;

public final class BuildConfig {
}

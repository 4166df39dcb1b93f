package de.rennetra.hihealth;

public final class BuildConfig {
}

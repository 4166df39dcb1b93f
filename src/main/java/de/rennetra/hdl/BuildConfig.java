package de.rennetra.hdl;

public final class BuildConfig {
}

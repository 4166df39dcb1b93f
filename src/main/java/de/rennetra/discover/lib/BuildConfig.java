package de.rennetra.discover.lib;

public final class BuildConfig {}

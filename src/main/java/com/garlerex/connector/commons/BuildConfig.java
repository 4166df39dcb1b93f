package com.garlerex.connector.commons;

public final class BuildConfig {
}

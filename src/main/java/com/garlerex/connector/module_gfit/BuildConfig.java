package com.garlerex.connector.module_gfit;

public final class BuildConfig {
}

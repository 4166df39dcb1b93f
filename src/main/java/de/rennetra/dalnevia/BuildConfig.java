package de.rennetra.dalnevia;

public final class BuildConfig {
  public static final Integer versionCode = 7;
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "ch.css.active365";
  public static final String BUILD_TYPE = "debug";
  /** The product flavor this tree is built as (its R class is ch.css.active365's). */
  public static final String FLAVOR = "css";
  public static final String FLAVOR_client = "css";
  public static final String VERSION_NAME = "15.1.0";
  public static final String GARLEREX_HISTORIC_SYNC_TIME = "30";
}

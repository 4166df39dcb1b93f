package de.rennetra.dalnevia;

public final class BuildConfig {
  public static final Integer versionCode = 7;
  /** The product flavor this tree is built as (its R class is ch.css.active365's). */
  public static final String FLAVOR = "css";
}

package ch.css.active365;

/** Build constants of the application package (the css flavor, as its R package says). */
public final class BuildConfig {
  public static final boolean DEBUG = de.rennetra.dalnevia.BuildConfig.DEBUG;
  public static final String APPLICATION_ID = "ch.css.active365";
  public static final String BUILD_TYPE = de.rennetra.dalnevia.BuildConfig.BUILD_TYPE;
  public static final String FLAVOR = de.rennetra.dalnevia.BuildConfig.FLAVOR;
  public static final String VERSION_NAME = de.rennetra.dalnevia.BuildConfig.VERSION_NAME;
}

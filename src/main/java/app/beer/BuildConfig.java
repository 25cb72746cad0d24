/*
 * What Android's Gradle build generates for app.beer; this build has no Gradle, so it is written here.
 */
package app.beer;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "app.beer";
}

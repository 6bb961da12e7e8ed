/*
 * Holds the static logger that RandomForestModelLoader uses for its load warnings.
 */
package unnamed;

public final class RandomForestLogger {
    public static final FluentLogger logger = FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/wifiscorer/scorer/RandomForestModule");
}

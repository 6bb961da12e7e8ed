package unnamed;

public final class RandomForestLogger {
    public static final FluentLogger logger = FluentLogger.i("com/google/android/apps/carrier/carrierwifi/wifiscorer/scorer/RandomForestModule");
}

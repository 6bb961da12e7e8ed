package unnamed;

public final class RandomForestLogger {
    public static final cmi logger = cmi.i("com/google/android/apps/carrier/carrierwifi/wifiscorer/scorer/RandomForestModule");
}

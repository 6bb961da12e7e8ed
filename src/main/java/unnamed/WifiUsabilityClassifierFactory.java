package unnamed;

public final class WifiUsabilityClassifierFactory {
    public static final FluentLogger logger = FluentLogger.i("com/google/android/apps/carrier/carrierwifi/wifiscorer/scorer/WifiUsabilityClassifierFactory");
    public final dwq defaultModelProvider;
    public final dwq modelFileProvider;

    public WifiUsabilityClassifierFactory(dwq defaultModelProvider, dwq modelFileProvider) {
        this.defaultModelProvider = defaultModelProvider;
        this.modelFileProvider = modelFileProvider;
    }
}

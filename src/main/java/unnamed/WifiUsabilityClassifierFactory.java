package unnamed;

public final class WifiUsabilityClassifierFactory {
    public static final FluentLogger logger = FluentLogger.i("com/google/android/apps/carrier/carrierwifi/wifiscorer/scorer/WifiUsabilityClassifierFactory");
    public final dwq modelProvider;
    public final dwq configProvider;

    public WifiUsabilityClassifierFactory(dwq modelProvider, dwq configProvider) {
        this.modelProvider = modelProvider;
        this.configProvider = configProvider;
    }
}

package unnamed;

/**
 * Stores two ValueSupplier instances, one named for a default model and one for a model file, plus
 * a static logger. It has no behavior beyond holding them.
 */
public final class WifiUsabilityClassifierFactory {
    public static final FluentLogger logger = FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/wifiscorer/scorer/WifiUsabilityClassifierFactory");
    public final ValueSupplier defaultModelProvider;
    public final ValueSupplier modelFileProvider;

    public WifiUsabilityClassifierFactory(ValueSupplier defaultModelProvider, ValueSupplier modelFileProvider) {
        this.defaultModelProvider = defaultModelProvider;
        this.modelFileProvider = modelFileProvider;
    }
}

package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class ProviderSwitch3Constant extends GraphFactory {
    public static final ProviderSwitch3Constant INSTANCE = new ProviderSwitch3Constant();

    private ProviderSwitch3Constant() {
        super(0);
    }
}

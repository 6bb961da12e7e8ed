package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class SixProviderFactory1Constant extends GraphFactory {
    public static final SixProviderFactory1Constant INSTANCE = new SixProviderFactory1Constant();

    private SixProviderFactory1Constant() {
        super(0);
    }
}

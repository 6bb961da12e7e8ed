package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class SixProviderFactory7Constant extends GraphFactory {
    public static final SixProviderFactory7Constant INSTANCE = new SixProviderFactory7Constant();

    private SixProviderFactory7Constant() {
        super(0);
    }
}

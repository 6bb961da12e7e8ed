package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class FourProviderFactory4Constant extends GraphFactory {
    public static final FourProviderFactory4Constant INSTANCE = new FourProviderFactory4Constant();

    private FourProviderFactory4Constant() {
        super(0);
    }
}

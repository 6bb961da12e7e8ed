package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class FourProviderFactory0FirstConstant extends GraphFactory {
    public static final FourProviderFactory0FirstConstant INSTANCE = new FourProviderFactory0FirstConstant();

    private FourProviderFactory0FirstConstant() {
        super(0);
    }
}

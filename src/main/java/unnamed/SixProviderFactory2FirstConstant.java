package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class SixProviderFactory2FirstConstant extends GraphFactory {
    public static final SixProviderFactory2FirstConstant INSTANCE = new SixProviderFactory2FirstConstant();

    private SixProviderFactory2FirstConstant() {
        super(0);
    }
}

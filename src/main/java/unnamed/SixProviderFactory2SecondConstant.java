package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class SixProviderFactory2SecondConstant extends GraphFactory {
    public static final SixProviderFactory2SecondConstant INSTANCE = new SixProviderFactory2SecondConstant();

    private SixProviderFactory2SecondConstant() {
        super(0);
    }
}

package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class FourProviderFactory0SecondConstant extends GraphFactory {
    public static final FourProviderFactory0SecondConstant INSTANCE = new FourProviderFactory0SecondConstant();

    private FourProviderFactory0SecondConstant() {
        super(0);
    }
}

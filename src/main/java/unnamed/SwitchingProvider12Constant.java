package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class SwitchingProvider12Constant extends GraphFactory {
    public static final SwitchingProvider12Constant INSTANCE = new SwitchingProvider12Constant();

    private SwitchingProvider12Constant() {
        super(0);
    }
}

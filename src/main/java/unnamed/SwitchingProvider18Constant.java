package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class SwitchingProvider18Constant extends GraphFactory {
    public static final SwitchingProvider18Constant INSTANCE = new SwitchingProvider18Constant();

    private SwitchingProvider18Constant() {
        super(0);
    }
}

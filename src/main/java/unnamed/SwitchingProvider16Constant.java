package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class SwitchingProvider16Constant extends GraphFactory {
    public static final SwitchingProvider16Constant INSTANCE = new SwitchingProvider16Constant();

    private SwitchingProvider16Constant() {
        super(0);
    }
}

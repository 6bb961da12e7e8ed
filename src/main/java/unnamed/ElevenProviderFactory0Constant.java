package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class ElevenProviderFactory0Constant extends GraphFactory {
    public static final ElevenProviderFactory0Constant INSTANCE = new ElevenProviderFactory0Constant();

    private ElevenProviderFactory0Constant() {
        super(0);
    }
}

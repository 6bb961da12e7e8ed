package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class StandaloneConstant extends GraphFactory {
    public static final StandaloneConstant INSTANCE = new StandaloneConstant();

    private StandaloneConstant() {
        super(0);
    }
}

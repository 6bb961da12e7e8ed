package unnamed;

/** Provides a fixed module value of the component's graph that the app's code does not hold. */
public final class StatelessProvider extends GraphFactory {
    public static final StatelessProvider INSTANCE = new StatelessProvider();

    private StatelessProvider() {
        super(0);
    }
}

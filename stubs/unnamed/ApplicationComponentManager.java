// Stand-in for the injection library's application component manager (ApplicationComponentManager): builds the application's component once, on first use.
package unnamed;

public class ApplicationComponentManager implements GeneratedComponentManager {
    private final Supplier componentSupplier;
    private final Object lock = new Object();
    private volatile Object component;

    public ApplicationComponentManager(Supplier componentSupplier) {
        this.componentSupplier = componentSupplier;
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = componentSupplier.get();
                }
            }
        }
        return component;
    }
}

// Stand-in for the injection library's application component manager under another build's name.
package unnamed;

public final class AppComponentManager extends dbw {
    public AppComponentManager(Supplier componentSupplier) {
        super(componentSupplier);
    }
}

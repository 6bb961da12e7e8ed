package unnamed;

/** Builds the application's component for the component manager of an older application class. */
public final class ComponentSupplier extends dtm {
    public ComponentSupplier(Object application) {
        super(application, null);
    }
}

package unnamed;

/** Builds the application's component for the component manager of an older application class. */
public final class ApplicationComponentSupplier extends dtm {
    public ApplicationComponentSupplier(Object application) {
        super(application, null);
    }
}

package unnamed;

/** Builds an object of the component's metrics graph from its input; the id picks which. */
public final class SelectingProvider extends GraphFactory {
    public SelectingProvider(ProviderHolder input1, int id) {
        super(id, input1);
    }
}

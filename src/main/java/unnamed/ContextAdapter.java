package unnamed;

/** Builds an object of the component's metrics graph from its input. */
public final class ContextAdapter extends GraphFactory {
    public ContextAdapter(ProviderHolder input1) {
        super(0, input1);
    }
}

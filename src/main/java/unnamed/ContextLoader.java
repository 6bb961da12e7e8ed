package unnamed;

/** Builds an object of the component's metrics graph from its input. */
public final class ContextLoader extends GraphFactory {
    public ContextLoader(ProviderHolder input1) {
        super(0, input1);
    }
}

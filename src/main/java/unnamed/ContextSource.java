package unnamed;

/** Builds an object of the component's metrics graph from its input. */
public final class ContextSource extends GraphFactory {
    public ContextSource(ProviderHolder input1) {
        super(0, input1);
    }
}

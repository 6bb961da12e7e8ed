package unnamed;

/** Builds an object of the component's metrics graph from its input. */
public final class SharedInputHolder extends GraphFactory {
    public SharedInputHolder(ProviderHolder input1) {
        super(0, input1);
    }
}

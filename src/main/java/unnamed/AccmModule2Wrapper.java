package unnamed;

/** Builds an object of the component's metrics graph from its input. */
public final class AccmModule2Wrapper extends GraphFactory {
    public AccmModule2Wrapper(ProviderHolder input1) {
        super(0, input1);
    }
}

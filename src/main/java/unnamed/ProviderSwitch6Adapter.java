package unnamed;

/** Builds an object of the component's metrics graph from its input. */
public final class ProviderSwitch6Adapter extends GraphFactory {
    public ProviderSwitch6Adapter(ProviderHolder input1) {
        super(0, input1);
    }
}

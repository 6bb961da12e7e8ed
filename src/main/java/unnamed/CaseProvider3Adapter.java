package unnamed;

/** Builds an object of the component's metrics graph from its input. */
public final class CaseProvider3Adapter extends GraphFactory {
    public CaseProvider3Adapter(ProviderHolder input1) {
        super(0, input1);
    }
}

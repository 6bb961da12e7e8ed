package unnamed;

/** Builds an object of the component's metrics graph from its input. */
public final class CaseProvider3Wrapper extends GraphFactory {
    public CaseProvider3Wrapper(ProviderHolder input1) {
        super(0, input1);
    }
}

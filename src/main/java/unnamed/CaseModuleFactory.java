package unnamed;

/** Builds an object of the component's metrics graph from its 2 inputs. */
public final class CaseModuleFactory extends GraphFactory {
    public CaseModuleFactory(ProviderHolder input1, ProviderHolder input2) {
        super(0, input1, input2);
    }
}

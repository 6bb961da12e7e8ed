package unnamed;

/** Builds an object of the component's metrics graph from its 3 inputs. */
public final class ContextSwitchModuleFactory extends GraphFactory {
    public ContextSwitchModuleFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3) {
        super(0, input1, input2, input3);
    }
}

package unnamed;

/** Builds an object of the component's metrics graph from its 5 inputs. */
public final class CompositeModuleFactory extends GraphFactory {
    public CompositeModuleFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5) {
        super(0, input1, input2, input3, input4, input5);
    }
}

package unnamed;

/** Builds an object of the component's metrics graph from its 4 inputs. */
public final class SwitchCombinationFactory extends GraphFactory {
    public SwitchCombinationFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4) {
        super(0, input1, input2, input3, input4);
    }
}

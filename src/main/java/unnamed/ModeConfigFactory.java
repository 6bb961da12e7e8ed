package unnamed;

/** Builds an object of the component's metrics graph from its 7 inputs. */
public final class ModeConfigFactory extends GraphFactory {
    public ModeConfigFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, ProviderHolder input7) {
        super(0, input1, input2, input3, input4, input5, input6, input7);
    }
}

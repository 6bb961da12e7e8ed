package unnamed;

/** Builds an object of the component's metrics graph from its 10 inputs. */
public final class TenProviderFactory extends GraphFactory {
    public TenProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, ProviderHolder input7, ProviderHolder input8, ProviderHolder input9, ProviderHolder input10) {
        super(0, input1, input2, input3, input4, input5, input6, input7, input8, input9, input10);
    }
}

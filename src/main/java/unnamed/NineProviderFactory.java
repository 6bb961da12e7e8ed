/*
 * Builds one object of the component's metrics graph from nine providers. Both constructors pass
 * the selecting id and the inputs, in order, to GraphFactory. GraphFactory's get does the
 * building, since this class does not override it.
 */
package unnamed;

/** Builds an object of the component's metrics graph from its 9 inputs; the id picks which. */
public final class NineProviderFactory extends GraphFactory {
    public NineProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, ProviderHolder input7, ProviderHolder input8, ProviderHolder input9, int id) {
        super(id, input1, input2, input3, input4, input5, input6, input7, input8, input9);
    }

    /**
     * Hands GraphFactory the same id and inputs as the constructor above; the trailing array is
     * not stored.
     */
    public NineProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, ProviderHolder input7, ProviderHolder input8, ProviderHolder input9, int id, byte[] marker) {
        super(id, input1, input2, input3, input4, input5, input6, input7, input8, input9);
    }
}

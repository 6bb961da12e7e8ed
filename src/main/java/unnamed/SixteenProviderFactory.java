/*
 * Adds no behaviour of its own: its one constructor hands sixteen input providers to GraphFactory,
 * after a leading 0.
 */
package unnamed;

/** Builds an object of the component's metrics graph from its 16 inputs. */
public final class SixteenProviderFactory extends GraphFactory {
    public SixteenProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, ProviderHolder input7, ProviderHolder input8, ProviderHolder input9, ProviderHolder input10, ProviderHolder input11, ProviderHolder input12, ProviderHolder input13, ProviderHolder input14, ProviderHolder input15, ProviderHolder input16) {
        // The inputs are passed in argument order, so swapping two arguments at a call site
        // changes which provider fills each slot.
        super(0, input1, input2, input3, input4, input5, input6, input7, input8, input9, input10, input11, input12, input13, input14, input15, input16);
    }
}

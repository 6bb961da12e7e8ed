/*
 * Passes its four inputs and its id to GraphFactory, whose get wraps them, unresolved, in a
 * LibraryBinding together with this factory and the id; no id gets its own product here.
 */
package unnamed;

/** Builds an object of the component's metrics graph from its 4 inputs; the id picks which. */
public final class FourProviderFactory extends GraphFactory {
    public FourProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, int id) {
        super(id, input1, input2, input3, input4);
    }

    /**
     * The trailing array is never read; it only gives this constructor a signature apart from the
     * others, and every overload stores the same id and inputs.
     */
    public FourProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, int id, byte[] marker) {
        super(id, input1, input2, input3, input4);
    }

    public FourProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, int id, char[] marker) {
        super(id, input1, input2, input3, input4);
    }

    public FourProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, int id, int[] marker) {
        super(id, input1, input2, input3, input4);
    }

    public FourProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, int id, short[] marker) {
        super(id, input1, input2, input3, input4);
    }
}

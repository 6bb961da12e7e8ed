/*
 * Builds a GwpDumpManager when the id is 1, from the first input's application context and the
 * AccmDataManager the second input provides; any other id goes to GraphFactory's get. The five
 * constructors differ only by a trailing array that is never read, so they all store the id and
 * the five inputs the same way.
 */
package unnamed;

/**
 * Builds an object of the component's metrics graph from its 5 inputs; the id picks which. Id 1 is
 * the app's GwpDumpManager that GwpDumpWorker takes.
 */
public final class FiveProviderFactory extends GraphFactory {
    @Override
    public Object get() {
        if (id == 1) {
            // The first input must be a ContextProvider or this cast throws ClassCastException;
            // the third to fifth inputs are not used for this id.
            return new GwpDumpManager(((ContextProvider) inputs[0]).get(), (AccmDataManager) inputs[1].get());
        }
        return super.get();
    }

    public FiveProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, int id) {
        super(id, input1, input2, input3, input4, input5);
    }

    public FiveProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, int id, byte[] marker) {
        super(id, input1, input2, input3, input4, input5);
    }

    public FiveProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, int id, char[] marker) {
        super(id, input1, input2, input3, input4, input5);
    }

    public FiveProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, int id, int[] marker) {
        super(id, input1, input2, input3, input4, input5);
    }

    public FiveProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, int id, short[] marker) {
        super(id, input1, input2, input3, input4, input5);
    }
}

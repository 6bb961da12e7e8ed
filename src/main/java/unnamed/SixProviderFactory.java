/*
 * Builds an object from six providers, with an id that picks which object. Every constructor
 * passes the id and the six inputs, in order, to GraphFactory, which keeps them as id and inputs.
 * The constructors differ only in a trailing array that is not stored. get builds a
 * ProfilesProvisionerHelper itself when the id is 1 and hands every other id to GraphFactory's
 * get. So the order in which a caller lists the providers fixes which value each one feeds.
 */
package unnamed;

/**
 * Builds an object from its 6 inputs; the id picks which. Id 1 builds the provisioning helper, the
 * others objects of the component's metrics graph.
 */
public final class SixProviderFactory extends GraphFactory {
    public SixProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, int id) {
        super(id, input1, input2, input3, input4, input5, input6);
    }

    public SixProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, int id, boolean[] marker) {
        super(id, input1, input2, input3, input4, input5, input6);
    }

    public SixProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, int id, byte[] marker) {
        super(id, input1, input2, input3, input4, input5, input6);
    }

    public SixProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, int id, byte[][] marker) {
        super(id, input1, input2, input3, input4, input5, input6);
    }

    public SixProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, int id, char[] marker) {
        super(id, input1, input2, input3, input4, input5, input6);
    }

    public SixProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, int id, char[][] marker) {
        super(id, input1, input2, input3, input4, input5, input6);
    }

    public SixProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, int id, float[] marker) {
        super(id, input1, input2, input3, input4, input5, input6);
    }

    public SixProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, int id, int[] marker) {
        super(id, input1, input2, input3, input4, input5, input6);
    }

    public SixProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, int id, short[] marker) {
        super(id, input1, input2, input3, input4, input5, input6);
    }

    /**
     * Each call builds a new object and asks the providers again rather than caching a result.
     */
    @Override
    public Object get() {
        // Only id 1 is built here; for example, id 0 or 2 skips straight to the superclass.
        if (id == 1) {
            // The argument order follows the input order: input1 must be a ContextProvider, whose
            // typed get supplies the context. Input2 through input6 must yield a
            // CarrierConfigHelper, PackageManagerHelper, ProvisionerStore, TimeSource and
            // BackgroundScheduler. A provider in the wrong slot throws ClassCastException when id
            // 1 is built.
            return new ProfilesProvisionerHelper(
                    ((ContextProvider) inputs[0]).get(),
                    (CarrierConfigHelper) inputs[1].get(),
                    (PackageManagerHelper) inputs[2].get(),
                    (ProvisionerStore) inputs[3].get(),
                    (TimeSource) inputs[4].get(),
                    (BackgroundScheduler) inputs[5].get());
        }
        // Every id other than 1 is built by GraphFactory from the same stored inputs.
        return super.get();
    }
}

/*
 * Builds one object of the component's metrics graph from seven providers and an id that picks
 * which object. Each constructor passes the id and the seven inputs, in the order given, to
 * GraphFactory. GraphFactory's get then does the building, since this class does not override it.
 */
package unnamed;

/** Builds an object of the component's metrics graph from its 7 inputs; the id picks which. */
public final class SevenProviderFactory extends GraphFactory {
    public SevenProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, ProviderHolder input7, int id) {
        super(id, input1, input2, input3, input4, input5, input6, input7);
    }

    /**
     * Hands GraphFactory the same id and inputs as the first constructor; the byte array only
     * makes this signature distinct.
     */
    public SevenProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, ProviderHolder input7, int id, byte[] marker) {
        super(id, input1, input2, input3, input4, input5, input6, input7);
    }

    /**
     * The char array only makes this signature distinct; the id and inputs reach GraphFactory as
     * above.
     */
    public SevenProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, ProviderHolder input7, int id, char[] marker) {
        super(id, input1, input2, input3, input4, input5, input6, input7);
    }

    /**
     * The short array only makes this signature distinct; the id and inputs reach GraphFactory as
     * above.
     */
    public SevenProviderFactory(ProviderHolder input1, ProviderHolder input2, ProviderHolder input3, ProviderHolder input4, ProviderHolder input5, ProviderHolder input6, ProviderHolder input7, int id, short[] marker) {
        super(id, input1, input2, input3, input4, input5, input6, input7);
    }
}

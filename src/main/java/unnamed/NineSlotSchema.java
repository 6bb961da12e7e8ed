package unnamed;

public final class NineSlotSchema {
    public static final IndexedSupplier schema;
    
    static {
        schema = new IndexedSupplier(9);
    }
}

package unnamed;

public final class TenSlotSchema {
    public static final IndexedSupplier schema;
    
    static {
        schema = new IndexedSupplier(10);
    }
}

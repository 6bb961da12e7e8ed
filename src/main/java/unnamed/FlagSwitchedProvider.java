/*
 * Returns the memoized supplier's config when the flag reads true and the fallback's otherwise;
 * the flag is read on every call, so later calls follow its current value.
 */
package unnamed;

// Supplier that delegates to one of two suppliers based on a flag value.
public final class FlagSwitchedProvider implements ValueSupplier {
    public final ValueSupplier flag;
    public final MemoizedSupplier supplier;
    public final ValueSupplier fallback;

    @Override
    public final Object get() {
        int voidIgnored = MemoryStats.LOAD_MARKER;
        // Unboxing a null flag value throws NullPointerException.
        Boolean flagVal = ((Boolean) flag.get()).booleanValue();
        if (flagVal) {
            return (MemoryConfig) supplier.get();
        }
        return (MemoryConfig) fallback.get();
    }

    public FlagSwitchedProvider(ValueSupplier flag, MemoizedSupplier supplier, ValueSupplier fallback) {
        this.flag = flag;
        this.supplier = supplier;
        this.fallback = fallback;
    }
}

// Stand-in for the memoizing supplier (Guava's Suppliers.memoize): asks its delegate once, then keeps the value.
package unnamed;

import java.io.Serializable;

/**
 * memoize accepts a null delegate, failing only at get; Guava's memoize throws
 * NullPointerException immediately.
 */
public class MemoizedSupplier<T> implements Supplier<T>, Serializable {
    private transient Supplier<T> delegate;
    private transient volatile boolean initialized;
    private transient T value;

    public MemoizedSupplier(Supplier<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> MemoizedSupplier<T> memoize(Supplier<T> delegate) {
        return delegate instanceof MemoizedSupplier ? (MemoizedSupplier<T>) delegate : new MemoizedSupplier<>(delegate);
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                    delegate = null;
                }
            }
        }
        return value;
    }
}

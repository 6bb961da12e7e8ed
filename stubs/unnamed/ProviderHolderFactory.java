// Stand-in for the injection library's double-check provider (DoubleCheck): asks its delegate once, under a lock, and keeps the instance.
package unnamed;

public final class ProviderHolderFactory implements ProviderHolder {
    private static final Object UNSET = new Object();

    private volatile ValueSupplier delegate;
    private volatile Object instance = UNSET;

    private ProviderHolderFactory(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    /** Wraps the delegate once; an already cached provider is returned as it is. */
    public static ProviderHolder cached(ValueSupplier delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        return delegate instanceof ProviderHolderFactory ? (ProviderHolder) delegate : new ProviderHolderFactory(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    if (instance != UNSET && instance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + instance + " & " + result);
                    }
                    instance = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}

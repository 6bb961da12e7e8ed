// Stand-in for the injection library's single-check provider (SingleCheck): keeps the first instance its delegate hands out, without a lock.
package unnamed;

public final class SingleProviderFactory implements ProviderHolder {
    private static final Object UNSET = new Object();

    private volatile ProviderHolder delegate;
    private volatile Object instance = UNSET;

    private SingleProviderFactory(ProviderHolder delegate) {
        this.delegate = delegate;
    }

    public static ProviderHolder single(ProviderHolder delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        if (delegate instanceof SingleProviderFactory || delegate instanceof ProviderHolderFactory) {
            return delegate;
        }
        return new SingleProviderFactory(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            ProviderHolder source = delegate;
            if (source == null) {
                // Another thread kept its instance and dropped the delegate in between.
                result = instance;
            } else {
                result = source.get();
                instance = result;
                delegate = null;
            }
        }
        return result;
    }
}

// Stand-in for the injection library's lazy handle over a provider (DoubleCheck.lazy): asks the provider on first get() and keeps the value.
package unnamed;

public final class LazyValue implements Lazy {
    private final ProviderHolder value;

    LazyValue(ProviderHolder provider) {
        this.value = ProviderHolderFactory.cached(provider);
    }

    @Override
    public Object get() {
        return value.get();
    }
}

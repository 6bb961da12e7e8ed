package unnamed;

/** Hands out what the wrapped provider hands out. */
public final class ProviderWrapper implements ProviderHolder {
    private final ProviderHolder provider;

    public ProviderWrapper(ProviderHolder provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provider.get();
    }
}

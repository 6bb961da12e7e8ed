// Stand-in for the injection library's lazy wrapping (DoubleCheck.lazy).
package unnamed;

public final class LazyProviders {
    private LazyProviders() {}

    public static LazyValue lazy(ProviderHolder provider) {
        if (provider == null) {
            throw new NullPointerException();
        }
        return new LazyValue(provider);
    }
}

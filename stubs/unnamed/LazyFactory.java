// Stand-in for the injection library's lazy wrapping (DoubleCheck.lazy) under another build's name.
package unnamed;

public final class LazyFactory {
    private LazyFactory() {}

    public static Lazy lazy(ProviderHolder provider) {
        return LazyProviders.lazy(provider);
    }
}

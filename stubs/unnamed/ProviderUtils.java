// Stand-in for the injection library's lazy wrapping (DoubleCheck.lazy) under the name the crash factories use.
package unnamed;

public final class ProviderUtils {
    private ProviderUtils() {}

    public static Lazy logger(ProviderHolder provider) {
        return LazyProviders.lazy(provider);
    }
}

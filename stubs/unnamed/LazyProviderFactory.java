// Stand-in for the injection library's provider of an assisted factory: builds the factory once and hands out that one.
package unnamed;

public final class LazyProviderFactory {
    private LazyProviderFactory() {}

    public static ProviderHolder lazy(ProviderHolder factory) {
        return SingleProviderFactory.single(factory);
    }
}

package unnamed;

/**
 * Holds a provider that caches its value after the first request.
 */
public final class CarrierProviders {

    /**
     * The provider is built once, when this class is loaded.
     */
    public static final DependencyProvider provider = dcj.a(chi.a);
}

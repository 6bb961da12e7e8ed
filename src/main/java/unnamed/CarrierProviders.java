package unnamed;

/**
 * Holds a provider that caches its value after the first request.
 */
public final class CarrierProviders {

    /**
     * The provider is built once, when this class is loaded.
     */
    public static final dcn provider = dcj.a(chi.a);
}

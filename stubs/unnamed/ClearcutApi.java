// Stand-in for Clearcut's Api descriptor.
package unnamed;

public final class ClearcutApi {
    public static final ApiDescriptor API = new ApiDescriptor("ClearcutLogger.API");

    private ClearcutApi() {}
}

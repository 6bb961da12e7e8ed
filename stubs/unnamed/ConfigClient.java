// Stand-in for Play services' client of the phenotype service.
package unnamed;

public final class ConfigClient extends ServiceClient {
    public ConfigClient(Object service) {
        super(service);
    }
}

// Stand-in for Play services' Api.Client base: holds the remote service it talks to.
package unnamed;

public class ServiceClient {
    private final Object service;

    public ServiceClient(Object service) {
        this.service = service;
    }

    public final Object getService() {
        return service;
    }
}

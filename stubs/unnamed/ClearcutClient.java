// Stand-in for Play services' client of Clearcut service.
package unnamed;

public final class ClearcutClient extends ServiceClient {
    public ClearcutClient(Object service) {
        super(service);
    }
}

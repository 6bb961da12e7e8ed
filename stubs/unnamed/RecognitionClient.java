// Stand-in for Play services' client of the activity recognition service.
package unnamed;

public final class RecognitionClient extends ServiceClient {
    public RecognitionClient(Object service) {
        super(service);
    }
}

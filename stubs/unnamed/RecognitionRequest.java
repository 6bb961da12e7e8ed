// Stand-in for Play services' ActivityRecognitionRequest: how often activity updates are wanted.
package unnamed;

public final class RecognitionRequest {
    public final long intervalMillis;

    public RecognitionRequest(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}

// Stand-in for Play services' IStatusCallback wrapping an activity recognition callback.
package unnamed;

public final class StatusCallback {
    public final RecognitionCallback callback;

    public StatusCallback(RecognitionCallback callback) {
        this.callback = callback;
    }
}

// Stand-in for the failure a diagnostic Clearcut record is built from.
package unnamed;

public class FailureResult {
    public final Object error;

    public FailureResult(Throwable error) {
        this.error = error;
    }
}

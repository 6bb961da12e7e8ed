// Stand-in for the RPC library's runnable that tells a ping callback its ping failed (an optimizer-merged lambda; only its case 20 is built).
package unnamed;

public final class TaggedRunnable implements Runnable {
    private final CallbackAdapter callback;
    private final CallStatus status;

    public TaggedRunnable(CallbackAdapter callback, CallStatus status, int tag) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        callback.onFailure(status);
    }
}

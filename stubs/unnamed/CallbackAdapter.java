// Stand-in for two small library callbacks the optimizer merged: the task listener that cancels a completion source's task when its cancel signal completes (Play services), and the keepalive's ping callback (RPC library).
package unnamed;

public final class CallbackAdapter implements CompleteListener {
    private final SharedState target;

    /** Listens on a cancel signal for the shared state that holds the task to cancel. */
    public CallbackAdapter(Object target, byte[] marker) {
        this.target = (SharedState) target;
    }

    /** The ping callback of the shared state that holds the pinged transport. */
    public CallbackAdapter(SharedState keepalive) {
        this.target = keepalive;
    }

    @Override
    public void onComplete(Task signal) {
        ((TaskImpl) target.delegate).cancel();
    }

    /** An acknowledged ping needs nothing more. */
    public void onSuccess(long roundTripNanos) {
    }

    /** A failed ping means the connection is gone. */
    public void onFailure(CallStatus status) {
        target.onKeepaliveFailed();
    }
}

// Stand-in for the RPC library's runnable that tells a ping callback the round trip time of its ping.
package unnamed;

public final class PingSuccessTask implements Runnable {
    private final CallbackAdapter callback;
    private final long roundTripNanos;

    public PingSuccessTask(CallbackAdapter callback, long roundTripNanos) {
        this.callback = callback;
        this.roundTripNanos = roundTripNanos;
    }

    @Override
    public void run() {
        callback.onSuccess(roundTripNanos);
    }
}

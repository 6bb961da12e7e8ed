/*
 * Per-connection counters that stream code reads and writes directly, plus a static KeyPairBundle
 * built on the system ticker.
 */
package unnamed;

public final class ConnectionStats {
    public final StatCounter clock = StatCounters.create();
    public final Ticker ticker;
    public long bytesSent;
    public long windowStart;
    public long lastReadNanos;
    public long bytesReceived;
    public long pendingWindow;
    /**
     * Volatile, so a write on one thread is visible to readers on others without locking.
     */
    public volatile long lastUpdateNanos;
    public static final KeyPairBundle rateLimiter = new KeyPairBundle(Ticker.SYSTEM_TICKER);

    // Always fails; callers must supply a ticker.
    public ConnectionStats() {
        Ticker ticker = Ticker.SYSTEM_TICKER;
        throw null;
    }

    /**
     * The only usable constructor. CallbackBridge.onData reads this ticker when it adds to
     * pendingWindow.
     */
    public ConnectionStats(final Ticker ticker) {
        this.ticker = ticker;
    }
}

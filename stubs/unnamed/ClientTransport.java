// Stand-in for the RPC library's OkHttp client transport as its keepalive pings it: the lock, the frame writer, the outstanding ping and the shutdown.
package unnamed;

import java.util.Random;

public class ClientTransport implements Transport {
    public final Object lock = new Object();
    public final FrameWriter frameWriter;
    public final Random random = new Random();
    public final Supplier timerSupplier = ElapsedTimer::new;
    public final Stats stats = new Stats();
    public boolean stopped;
    public PingTracker ping;
    private CallStatus shutdownStatus;

    public ClientTransport(FrameWriter frameWriter) {
        this.frameWriter = frameWriter;
    }

    public CallStatus getShutdownStatus() {
        synchronized (lock) {
            return shutdownStatus;
        }
    }

    /** Stops the transport once; the outstanding ping fails with the status. */
    @Override
    public void shutdown(CallStatus status) {
        PingTracker outstanding;
        synchronized (lock) {
            if (stopped) {
                return;
            }
            stopped = true;
            shutdownStatus = status;
            outstanding = ping;
            ping = null;
        }
        if (outstanding != null) {
            outstanding.failed(status);
        }
    }

    public static final class Stats {
        public long pingsSent;
    }
}

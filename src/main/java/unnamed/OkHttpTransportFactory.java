/*
 * Creates OkHttp client transports that all use one executor and one scheduler, borrowed from
 * object pools at construction and returned to those pools on close. newStream refuses to run
 * after close. Otherwise it snapshots the backoff counter into a BackoffState, wraps that state in
 * a dispatch runnable used as the transport's listener, and builds the transport from the socket
 * address and the options' authority, attributes and proxy. A repeated close does nothing, so the
 * pooled objects go back at most once.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.SSLSocketFactory;

final class OkHttpTransportFactory implements ClientTransportFactory
{
    final Executor executor;
    final ConnectionSpec connectionSpec;
    private boolean closed;
    private final ObjectPool executorPool;
    private final ObjectPool timerPool;
    final ScheduledExecutorService scheduler;
    final int maxInboundMessageSize;
    final int initialWindowSize;
    final SSLSocketFactory socketFactory;
    final int maxMessageSize;
    final KeyPairBundle transportTracerFactory;
    private final long maxConnectionAge;
    private final boolean useGet;
    /**
     * Counter created at Long.MAX_VALUE; each newStream call reads its current value into a new
     * BackoffState.
     */
    private final BackoffCounter flowControlWindowPool;
    
    public OkHttpTransportFactory(final ObjectPool executorPool, final ObjectPool timerPool, final SSLSocketFactory socketFactory, final ConnectionSpec connectionSpec, final int maxMessageSize, final boolean useGet, final long initialBackoff, final long maxConnectionAge, final int initialWindowSize, final int maxInboundMessageSize, final KeyPairBundle transportTracerFactory) {
        this.flowControlWindowPool = new BackoffCounter(Long.MAX_VALUE);
        this.executorPool = executorPool;
        // Each factory holds one executor and one scheduler from the pools until close returns
        // them.
        this.executor = (Executor) executorPool.getObject();
        this.timerPool = timerPool;
        this.scheduler = (ScheduledExecutorService) timerPool.getObject();
        this.socketFactory = socketFactory;
        this.connectionSpec = connectionSpec;
        // Maximum message size, in bytes.
        this.maxMessageSize = maxMessageSize;
        this.useGet = useGet;
        this.maxConnectionAge = maxConnectionAge;
        // HTTP/2 initial window size, in bytes.
        this.initialWindowSize = initialWindowSize;
        this.maxInboundMessageSize = maxInboundMessageSize;
        this.transportTracerFactory = transportTracerFactory;
    }
    
    @Override
    public final ClientTransport newStream(final SocketAddress socketAddress, final TransportOptions options, final TransportLogger logger) {
        if (this.closed) {
            throw new IllegalStateException("The transport factory is closed.");
        }
        final BackoffCounter flowControlWindowPool = this.flowControlWindowPool;
        // Read once per call, so each transport's state starts from the counter value at the
        // moment it is created.
        final long current = flowControlWindowPool.value.get();
        final BackoffState state = new BackoffState(flowControlWindowPool, current);
        final DispatchRunnable listener = new DispatchRunnable(state, 19);
        // The address must be an InetSocketAddress; any other SocketAddress type throws
        // ClassCastException here.
        final OkHttpClientTransport transport = new OkHttpClientTransport(this, (InetSocketAddress)socketAddress, options.authority, options.attributes, GrpcUtils.STOPWATCH_SUPPLIER, new Http2Variant(), options.proxy, listener);
        return transport;
    }
    
    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        // Both resources go back to the pools they came from. closed is set just before, so a
        // later close returns early instead of releasing them again.
        this.executorPool.returnObject(this.executor);
        this.timerPool.returnObject(this.scheduler);
    }
    
    @Override
    public final ScheduledExecutorService getScheduler() {
        return this.scheduler;
    }
}

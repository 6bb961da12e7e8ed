/*
 * Client stream that binds a method descriptor, host and path to an OkHttpStreamState, which
 * serves as both its transport state and its write state. The CallbackBridge returned by
 * callbackBridge holds this stream; its request, data and close methods cast the target back to
 * this class and act on sink under sink's lock. Attributes are copied from the client transport at
 * construction.
 */
package unnamed;

public final class OkHttpClientStream extends AbstractClientStream
{
    public final WritableBufferAllocator frameWriter;
    /**
     * Field initializers run after the super constructor, so the bridge is built before the
     * constructor body assigns the other final fields; it only stores the reference.
     */
    private final CallbackBridge callbacks = new CallbackBridge(this);
    public final String host;
    public final String path;
    /**
     * Set by CallbackBridge.onRequest when a payload array is appended to the request path.
     */
    public boolean headersSent = false;
    private final Attributes attributes;
    public final OkHttpStreamState sink;
    public final MethodDescriptor transport;
    /**
     * Shared empty buffer sent by CallbackBridge.onData when a data call has no frame.
     */
    public static final SegmentBuffer EMPTY_BUFFER;
    
    public OkHttpClientStream(final MethodDescriptor transport, final Metadata metadata, final ExceptionHandlingWriter writer, final OkHttpClientTransport clientTransport, final OutboundFlowController flowController, final Object lock, final int maxMessageSize, final int initialWindowSize, final String host, final String path, final WritableBufferAllocator frameWriter, final ConnectionStats connectionStats, final StreamOptions options) {
        super(new TraceTag(), frameWriter, connectionStats, metadata, options, false);
        this.frameWriter = frameWriter;
        this.transport = transport;
        this.host = host;
        this.path = path;
        this.attributes = clientTransport.attributes;
        this.sink = new OkHttpStreamState(this, maxMessageSize, frameWriter, lock, writer, flowController, clientTransport, initialWindowSize);
    }
    
    @Override
    public final Attributes getAttributes() {
        return this.attributes;
    }
    
    @Override
    protected final StreamState transportState() {
        return this.sink;
    }
    
    @Override
    protected final CallbackBridge callbackBridge() {
        return this.callbacks;
    }
    
    @Override
    protected final StreamState writeState() {
        return this.sink;
    }
    
    public final MethodType getTransportAttributes() {
        return this.transport.type;
    }
    
    static {
        EMPTY_BUFFER = new SegmentBuffer();
    }
}

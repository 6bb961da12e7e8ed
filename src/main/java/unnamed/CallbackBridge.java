/*
 * Holds one untyped target and exposes a mixed set of callbacks, each of which casts the target to
 * the one type it expects and forwards to it. Which methods are usable depends on what the
 * constructor was given; a method whose cast does not match the target throws ClassCastException.
 * The close, request and data callbacks act on the stream's sink inside that sink's lock, so they
 * do not interleave with each other. Other groups cover fragment menus and saved state,
 * channel-builder transport settings, connectivity readiness, and forwarding of errors and
 * disposal.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.widget.NestedScrollView;

import java.util.concurrent.Executor;

public final class CallbackBridge {
    /**
     * Left null by the no-argument constructor; every method except awaitResult dereferences it,
     * so they throw NullPointerException until it is set.
     */
    public Object target;

    public CallbackBridge(final Object target) {
        this.target = target;
    }

    public CallbackBridge(final HostComponent host) {
        this.target = host;
    }

    public CallbackBridge(final Fragment target) {
        this.target = target;
    }

    public CallbackBridge() {
    }

    /**
     * Stops any in-progress fling or scroll animation on the target scroll view.
     */
    public final void abortScroll() {
        ((NestedScrollView) this.target).mScroller.abortAnimation();
    }

    /**
     * The four menu methods forward to the fragment state's perform counterparts; only the
     * item-selected one returns a result.
     */
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        ((FragmentState) this.target).performCreateOptionsMenu(menu, menuInflater);
    }

    public final void onPrepareOptionsMenu(final Menu menu) {
        ((FragmentState) this.target).performPrepareOptionsMenu(menu);
    }

    public final void onOptionsMenuClosed(final Menu menu) {
        ((FragmentState) this.target).performOptionsMenuClosed(menu);
    }

    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        return ((FragmentState) this.target).performOptionsItemSelected(menuItem);
    }

    /**
     * Attaches the fragment's saved-state controller and enables saved-state handles before
     * restoring. The restore reads the "registryState" bundle inside savedFragmentState, or passes
     * null when the fragment has no saved state.
     */
    public final void restoreState() {
        ((Fragment) this.target).savedStateController.performAttach();
        ViewModelKeys.enableSavedStateHandles((SavedStateRegistryOwner) this.target);
        Object o = ((Fragment) this.target).savedFragmentState;
        if (o != null) {
            o = ((Bundle) o).getBundle("registryState");
        }
        else {
            o = null;
        }
        ((Fragment) this.target).savedStateController.performRestore((Bundle) o);
    }

    /**
     * The byte array is not kept; only the target is stored.
     */
    public CallbackBridge(final Object target, final byte[] array) {
        this.target = target;
    }

    public final void onClose(final Status status) {
        final int traceLevel = Tracing.level;
        final OkHttpClientStream okHttpClientStream = (OkHttpClientStream) this.target;
        final TraceLabel label = OkHttpStreamState.LABEL;
        // Status reporting happens under the sink's lock, like start and sendBuffer below.
        synchronized (okHttpClientStream.sink.lock) {
            ((OkHttpClientStream) this.target).sink.reportStatus(status, true, null);
        }
    }

    public final void onRequest(final Metadata metadata, final byte[] array) {
        final int traceLevel = Tracing.level;
        // The request path is "/" plus the method's full name. When an array is given, headersSent
        // is set and the query-encoded bytes are appended after "?". For example, "svc/M" with no
        // array gives "/svc/M".
        String string = "/" + ((OkHttpClientStream) this.target).transport.fullMethodName;
        if (array != null) {
            ((OkHttpClientStream) this.target).headersSent = true;
            string = string + "?" + BaseEncoding.QUERY_ENCODING.encode(array);
        }
        final OkHttpClientStream okHttpClientStream = (OkHttpClientStream) this.target;
        final TraceLabel label = OkHttpStreamState.LABEL;
        synchronized (okHttpClientStream.sink.lock) {
            ((OkHttpClientStream) this.target).sink.start(metadata, string);
        }
    }

    public final void onData(final WritableBufferImpl frame, final boolean b, final boolean b2, final int pendingWindow) {
        final int traceLevel = Tracing.level;
        SegmentBuffer emptyBuffer;
        // A null frame sends the shared empty buffer and reports no bytes. Otherwise the buffer's
        // size, cast to int, is reported before sending, but only when it is positive.
        if (frame == null) {
            emptyBuffer = OkHttpClientStream.EMPTY_BUFFER;
        }
        else {
            emptyBuffer = frame.buffer;
            final int n = (int)emptyBuffer.size;
            if (n > 0) {
                ((AbstractStreamBase) this.target).onSendingBytes(n);
            }
        }
        final OkHttpClientStream okHttpClientStream = (OkHttpClientStream) this.target;
        final TraceLabel label = OkHttpStreamState.LABEL;
        synchronized (okHttpClientStream.sink.lock) {
            ((OkHttpClientStream) this.target).sink.sendBuffer(emptyBuffer, b, b2);
            final ConnectionStats b3 = ((AbstractClientStream) this.target).stats;
            // A non-zero pendingWindow is added to the stream's stats and the stats ticker is
            // read. A zero leaves the stats untouched.
            if (pendingWindow != 0) {
                b3.pendingWindow += pendingWindow;
                b3.ticker.read();
            }
        }
    }

    public final ClientTransportFactory createTransport() {
        final OkHttpChannelBuilder obj = (OkHttpChannelBuilder) this.target;
        // Builds the factory from the builder's pools, socket factory, connection spec, connection
        // age and tracer, with fixed limits: 4194304 bytes as max message size, GET off,
        // Long.MAX_VALUE as initial backoff, 65535 as initial window size and Integer.MAX_VALUE as
        // max inbound message size.
        return new OkHttpTransportFactory(obj.executorPool, obj.timerPool, obj.createSocketFactory(), obj.connectionSpec, 4194304, false, Long.MAX_VALUE, obj.maxConnectionAgeNanos, 65535, Integer.MAX_VALUE, obj.tracerFactory);
    }

    public final int getDefaultPort() {
        final int negotiationType = ((OkHttpChannelBuilder) this.target).negotiationType;
        // negotiationType is read as 1-based. A value of 0 throws NullPointerException, 1 (index
        // 0) returns 443, and any other value throws AssertionError.
        final int index = negotiationType - 1;
        if (negotiationType == 0) {
            throw null;
        }
        switch (index) {
            case 0: {
                return 443;
            }
            default: {
                throw new AssertionError(TlsProtocol.name(1).concat(" not handled"));
            }
        }
    }

    public final void onReady(final boolean b) {
        // true drains the connectivity queue on the caller's thread. false enqueues a dispatch
        // runnable built with kind 16 on the same queue.
        if (b) {
            ((ConnectivityWatcher) this.target).queue.drain();
            return;
        }
        final DispatchRunnable runnable = new DispatchRunnable(this.target, 16);
        ((ConnectivityWatcher) this.target).queue.execute(runnable);
    }

    /**
     * Shuts down the owning transport at once with an UNAVAILABLE status.
     */
    public final void onKeepaliveFailed() {
        ((ClientTransport) ((KeyPairBundle) this.target).owner).shutdownNow(Status.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone"));
    }

    public final int getMaxConcurrentStreams() {
        return ((StreamLimits) this.target).maxConcurrentStreams();
    }

    public final ListenableFuture runAsync(final AsyncFunction asyncFunction, final Executor executor) {
        // Takes the source supplier's current future, which must be non-null, and chains the given
        // function onto it asynchronously through a traced wrapper. The chaining step runs on the
        // direct executor.
        return FutureUtils.transformAsync(Preconditions.checkNotNull(((LazySource) this.target).supplier.get()), Tracers.wrapFunction(new DispatchFunction(this, asyncFunction, executor, 3)), DirectExecutor.INSTANCE);
    }

    public final void dispose() {
        ((Disposable) this.target).dispose();
    }

    public final Object awaitResult(final Task task) {
        return ViewModelStore.await(task);
    }

    public final void onError(final ErrorInfo errorInfo) {
        ((ErrorSink) this.target).handleError(errorInfo);
    }

    public final void sendReady(final boolean b) {
        final Object target = this.target;
        final Boolean value = b;
        final Handler n = ((HandlerOwner) target).handler;
        // Posts message code 1 carrying the boxed flag to the owner's Handler, so the flag is
        // handled on that Handler's looper thread.
        n.sendMessage(n.obtainMessage(1, value));
    }
}

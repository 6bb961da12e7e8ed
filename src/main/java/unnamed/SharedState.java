/*
 * Acts as a general-purpose holder whose single delegate field takes a different type depending on
 * the constructor used, such as a pending task, a Context, a map of cached values, a per-thread
 * store, atomic cells, a segmented queue, an atomic reference or counter, or a network transport.
 * Each method casts the delegate to the type it expects, so a method works only on instances built
 * by the matching constructor; otherwise the cast throws ClassCastException. The marker array
 * arguments are never read and only pick an overload.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

public final class SharedState {
    private static volatile SharedState instance;
    public Object delegate;

    /**
     * Double-checked locking: the volatile field lets most calls skip the lock, and the second
     * null test inside it keeps two racing threads from each creating an instance.
     */
    public static SharedState getInstance() {
        if (instance == null) {
            synchronized (SharedState.class) {
                if (instance == null) {
                    instance = new SharedState();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new pending task and attaches a listener to the source's task that wraps this
     * instance; the source must itself hold a PendingTask.
     */
    public SharedState(SharedState source) {
        this.delegate = new PendingTask();
        ((PendingTask) source.delegate).addListener(new TaskListener(new CallbackAdapter((Object) this, (byte[]) null)));
    }

    private SharedState() {
        this.delegate = new CopyOnWriteArrayList();
    }

    public final ApplicationInfo getApplicationInfo2(String str, int i) throws PackageManager.NameNotFoundException {
        return ((Context) this.delegate).getPackageManager().getApplicationInfo(str, i);
    }

    public final PackageInfo getPackageInfo2(String str, int i) throws PackageManager.NameNotFoundException {
        return ((Context) this.delegate).getPackageManager().getPackageInfo(str, i);
    }

    public final void setException(Exception exc) {
        ((PendingTask) this.delegate).setException(exc);
    }

    public final void setResult(Object obj) {
        ((PendingTask) this.delegate).setResult(obj);
    }

    /**
     * Only the first completion counts: the complete flag is tested and set under the task's lock,
     * so a later call returns without replacing the stored exception or notifying listeners again;
     * listeners are flushed after the lock is released.
     */
    public final void trySetException(Exception exc) {
        SafeParcelHelper.checkNotNull(exc, "Exception must not be null");
        PendingTask task = (PendingTask) this.delegate;
        synchronized (task.lock) {
            if (((PendingTask) this.delegate).complete) {
                return;
            }
            ((PendingTask) this.delegate).complete = true;
            ((PendingTask) this.delegate).exception = exc;
        }
        task.listeners.flush((BaseTask) this.delegate);
    }

    /**
     * A null or unknown URI returns null; otherwise a non-null prefix is joined to the key, so
     * prefix "a" and key "b" look up "ab".
     */
    public final String getCachedValue(Uri uri, String str, String str2) {
        java.util.Map values = null;
        if (uri != null) {
            values = (java.util.Map) ((java.util.Map) this.delegate).get(uri.toString());
        }
        if (values == null) {
            return null;
        }
        if (str != null) {
            str2 = str.concat(str2);
        }
        return (String) values.get(str2);
    }

    public SharedState(byte[] marker, byte[] marker2, byte[] marker3) {
    }

    public SharedState(byte[] marker, byte[] marker2, byte[] marker3, byte[] marker4) {
        this((byte[]) null, (byte[]) null, (byte[]) null);
        this.delegate = new PendingTask();
    }

    public SharedState(byte[] marker) {
        this.delegate = new PendingTask();
    }

    /**
     * The delegate supplies a Random; a null supply fails with NullPointerException before the
     * Sampler is built.
     */
    public final Sampler createRateLimiter(float f) {
        Object obj = this.delegate;
        return new Sampler(Objects.requireNonNull((Random) ((ValueSupplier) obj).get()), f);
    }

    public SharedState(ValueSupplier supplier) {
        if (supplier == null) {
            // Throwing null raises a NullPointerException, so a null supplier is rejected; the
            // marker overload below skips this check.
            throw null;
        }
        this.delegate = supplier;
    }

    public SharedState(ValueSupplier supplier, byte[] marker) {
        this.delegate = supplier;
    }

    /**
     * The delegate is another SharedState whose own delegate is the listener registry.
     */
    public final void addListener(AppLifecycleListener listener) {
        if (listener == null) {
            throw null;
        }
        ListenerRegistry registry = (ListenerRegistry) ((SharedState) this.delegate).delegate;
        int ignored = ListenerRegistry.state;
        registry.listeners.add(listener);
    }

    public final void removeListener(AppLifecycleListener listener) {
        ListenerRegistry registry = (ListenerRegistry) ((SharedState) this.delegate).delegate;
        int ignored = ListenerRegistry.state;
        registry.listeners.remove(listener);
    }

    /**
     * Each thread lazily gets its own SecureRandom on its first call and reuses it afterwards.
     */
    public final SecureRandom getSecureRandom() {
        ThreadLocal threadLocal = (ThreadLocal) this.delegate;
        if (threadLocal.get() == null) {
            threadLocal.set(new SecureRandom());
        }
        return (SecureRandom) threadLocal.get();
    }

    public SharedState(char[] marker) {
        this.delegate = new ThreadLocal();
    }

    public SharedState(short[] marker) {
        this.delegate = new ArrayList(20);
    }

    public SharedState(int i) {
        AtomicCell[] cells = new AtomicCell[i];
        for (int index = 0; index < i; index++) {
            cells[index] = Atomics.newCell(null);
        }
        this.delegate = cells;
    }

    /**
     * Bits 30 to 59 of the segment state hold one counter and bits 0 to 29 another; the result is
     * their difference kept to 30 bits, so it wraps instead of going negative, e.g. 5 and 2 give
     * 3, while 1 and 3 give 1073741822.
     */
    public final int getSlotCount() {
        long state = ((QueueSegment) ((AtomicCell) this.delegate).value).state.value;
        return (((int) ((0xfffffffc0000000L & state) >> 30)) - (((int) state) & 1073741823)) & 1073741823;
    }

    /**
     * When the current segment yields the FROZEN sentinel, the cell is moved to the next segment
     * and the poll retried; a failed compare-and-set means another thread already moved it, so the
     * loop just rereads the cell.
     */
    public final Object awaitValue() {
        while (true) {
            AtomicCell cell = (AtomicCell) this.delegate;
            QueueSegment segment = (QueueSegment) cell.value;
            Object value = segment.poll();
            if (value != QueueSegment.FROZEN) {
                return value;
            }
            cell.compareAndSet(segment, segment.next());
        }
    }

    public final void awaitEmpty() {
        while (true) {
            AtomicCell cell = (AtomicCell) this.delegate;
            QueueSegment segment = (QueueSegment) cell.value;
            if (segment.close()) {
                return;
            }
            cell.compareAndSet(segment, segment.next());
        }
    }

    /**
     * An offer result of 0 returns true, 1 advances the cell to the next segment and retries, and
     * any other value returns false.
     */
    public final boolean tryOffer(Object element) {
        while (true) {
            AtomicCell cell = (AtomicCell) this.delegate;
            QueueSegment segment = (QueueSegment) cell.value;
            int result = segment.offer(element);
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                return false;
            }
            cell.compareAndSet(segment, segment.next());
        }
    }

    public SharedState(char[] marker, byte[] marker2) {
    }

    /**
     * Chains to the queue constructor, so the delegate becomes a cell holding a first segment
     * built with 8 and false.
     */
    public SharedState(byte[] marker, char[] marker2) {
        this((byte[]) null, (byte[]) null, (char[]) null);
    }

    /**
     * Chains to the constructor that sets nothing, then installs an empty atomic reference for
     * tryInitialize and reset.
     */
    public SharedState(byte[] marker, char[] marker2, byte[] marker3) {
        this((char[]) null, (byte[]) null);
        this.delegate = new AtomicReference(null);
    }

    public SharedState(byte[] marker, byte[] marker2) {
        this.delegate = new SharedState(null, null, null, null);
    }

    public SharedState(Context context, byte[] marker) {
        this.delegate = MemoizedSupplier.memoize(new ContextSupplier(context, 6));
    }

    /**
     * A reference that is already set returns false without attempting the compare-and-set; once
     * reset clears it, the next caller can claim it again.
     */
    public final boolean tryInitialize(Object value) {
        AtomicReference atomicReference = (AtomicReference) this.delegate;
        // The claim is made by compare-and-set, so only one thread that sees null returns true.
        if (atomicReference.get() != null) {
            return false;
        }
        return atomicReference.compareAndSet(null, Markers.CLAIMED);
    }

    /**
     * Clears the claim so tryInitialize can succeed again, and returns the shared empty array of
     * continuations.
     */
    public final Continuation[] reset(Object value) {
        AtomicReference atomicReference = (AtomicReference) this.delegate;
        atomicReference.set(null);
        return ResumableArrays.EMPTY;
    }

    public SharedState(byte[] marker, byte[] marker2, char[] marker3) {
        this.delegate = Atomics.newCell(new QueueSegment(8, false));
    }

    public final AtomicCell getSegment(int i) {
        return ((AtomicCell[]) this.delegate)[i];
    }

    public SharedState(ValueHolder holder) {
        this.delegate = (SharedComponent) holder.value();
    }

    public SharedState(byte[] marker, short[] marker2) {
        this.delegate = new AtomicLong();
    }

    /**
     * Adds atomically and returns the new total, e.g. from 0, adding 5 gives 5 and then adding -2
     * gives 3.
     */
    public final long addAndGetOffset(long offset) {
        return ((AtomicLong) this.delegate).addAndGet(offset);
    }

    public SharedState(Object obj) {
        this.delegate = obj;
    }

    public SharedState(Object obj, byte[] marker) {
        this.delegate = obj;
    }

    /**
     * The context must be an Application, and the holder's own delegate must implement both
     * callback interfaces, since it is registered for activity lifecycle and component events
     * alike.
     */
    public SharedState(Context context, SharedState callbacks) {
        this.delegate = callbacks;
        ((Application) context).registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callbacks.delegate);
        ((Application) context).registerComponentCallbacks((ComponentCallbacks) callbacks.delegate);
    }

    public final void onKeepaliveFailed() {
        CallStatus status = CallStatus.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone");
        ShutdownReason reason = ShutdownReason.SUBCHANNEL_SHUTDOWN;
        ((Transport) this.delegate).shutdown(status);
    }

    /**
     * Under the transport lock, fails the callback at once if the transport has stopped, joins an
     * outstanding ping, or creates and sends a new one. Under the ping's lock, it then queues the
     * callback or, if the ping already finished, runs a failure or round-trip-time task once that
     * lock is released.
     */
    public final void ensureCallStarted() {
        CallbackAdapter callback = new CallbackAdapter(this);
        ClientTransport transport = (ClientTransport) this.delegate;
        DirectExecutor executor = DirectExecutor.INSTANCE;
        PingTracker ping;
        synchronized (transport.lock) {
            FrameWriter writer = transport.frameWriter;
            boolean sendPing = true;
            Preconditions.checkState(writer != null);
            if (transport.stopped) {
                PingTracker.notifyFailure(callback, executor, transport.getShutdownStatus());
                return;
            }
            ping = transport.ping;
            long payload;
            if (ping != null) {
                // Joining an outstanding ping sends no second frame, so this payload is never
                // used.
                payload = 0L;
                sendPing = false;
            } else {
                payload = transport.random.nextLong();
                ElapsedTimer timer = (ElapsedTimer) transport.timerSupplier.get();
                timer.start();
                ping = new PingTracker(payload, timer);
                transport.ping = ping;
                transport.stats.pingsSent += 1L;
            }
            if (sendPing) {
                // The 64-bit payload goes out as its high and low 32-bit halves, e.g.
                // 0x0000000100000002 is sent as 1 and 2.
                transport.frameWriter.ping(false, (int) (payload >>> 32), (int) payload);
            }
        }
        Runnable runnable;
        synchronized (ping) {
            if (!ping.completed) {
                ping.callbacks.put(callback, executor);
                return;
            }
            CallStatus failure = ping.failure;
            if (failure != null) {
                runnable = new TaggedRunnable(callback, failure, 20);
            } else {
                long roundTripTime = ping.roundTripTime;
                runnable = new PingSuccessTask(callback, roundTripTime);
            }
        }
        PingTracker.execute(executor, runnable);
    }
}

/*
 * Wraps one deferred action as a Runnable. The constructor stores a mode and two objects, and
 * run() switches on the mode, casts the objects to the types that branch expects and makes one
 * call. The branches cover work-id handling, constraint tracking, remote callback registration,
 * and passing call, stream and name-resolution events on to listeners. The overloaded constructors
 * differ only in which argument goes into primary and which into secondary, so a caller must pair
 * its mode with a constructor that stores each object where that branch reads it.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Runs one of several small callbacks, chosen by mode, on its two stored arguments. */
public final class TaskDispatcher implements Runnable {
    private final int mode;
    public final Object primary;
    public final Object secondary;

    public TaskDispatcher(TrackedWorkDispatcher owner, String name, int mode) {
        this.mode = mode;
        this.primary = owner;
        this.secondary = name;
    }

    /**
     * Note the swap: the handler becomes primary and the owner secondary, so the owner sits where
     * the default branch reads a DeferredRunner.
     */
    public TaskDispatcher(DeferredRunner owner, CallStatus handler, int mode) {
        this.mode = mode;
        this.secondary = owner;
        this.primary = handler;
    }

    public TaskDispatcher(Object primary, Object secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    // The trailing array argument only selects the overload.
    public TaskDispatcher(Object secondary, Object primary, int mode, byte[] marker) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * As in the byte[] overload, the first argument goes to secondary.
     */
    public TaskDispatcher(Object secondary, Object primary, int mode, char[] marker) {
        this.mode = mode;
        this.secondary = secondary;
        this.primary = primary;
    }

    public TaskDispatcher(Object primary, Object secondary, int mode, short[] marker) {
        this.mode = mode;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final void run() {
        // A mode paired with objects of the wrong types fails with ClassCastException here in run,
        // not at construction.
        switch (this.mode) {
            case 0:
                UUID id = (UUID) this.secondary;
                String text = id.toString();
                text.getClass();
                WorkController controller = (WorkController) this.primary;
                // Mode 0 passes the UUID's string form, not the UUID itself, to the controller.
                WorkHelpers.runForWorkId(controller, text);
                return;
            case 1:
                TrackedWorkDispatcher owner = (TrackedWorkDispatcher) this.primary;
                WorkRegistry tracker = owner.workManager.registry;
                String key = (String) this.secondary;
                WorkDescription activeTracker;
                // The registry lock is held only for the lookup; the description is copied out so
                // the registration below runs without that lock.
                synchronized (tracker.lock) {
                    RunningWork holder = tracker.findRunning(key);
                    activeTracker = holder != null ? holder.description : null;
                }
                // Work that is not found running, or that has no constraints, is skipped with no
                // change.
                if (activeTracker != null && activeTracker.hasConstraints()) {
                    // Both maps get an entry under the same key inside one owner.lock section, so
                    // the two maps change together under that lock. Listening reports back to
                    // owner on the task executor's dispatcher.
                    synchronized (owner.lock) {
                        Map trackers = owner.specsById;
                        Object token = WorkHelpers.keyOf(activeTracker);
                        trackers.put(token, activeTracker);
                        ListenerJob handle = ConstraintsListening.listen(owner.constraintsTracker, activeTracker, owner.taskExecutor.dispatcher(), owner);
                        owner.jobsById.put(WorkHelpers.keyOf(activeTracker), handle);
                        return;
                    }
                }
                return;
            case 2:
                ((WsuServiceStub) this.secondary).executorProvider.callbacks.unregister((IInterface) this.primary);
                return;
            case 3:
                ((WsuServiceStub) this.secondary).executorProvider.callbacks.register((IInterface) this.primary);
                return;
            case 4:
                WsuServiceBase base = ((WsuServiceStub) this.secondary).executorProvider;
                Object callback = this.primary;
                // The entries are read before the remote call. A RemoteException from the callback
                // is logged and swallowed, so run returns normally.
                List entries = base.getEntries();
                try {
                    ((GetNetworkGroupSubscriptionsCallback) callback).onSubscriptions(entries);
                    return;
                } catch (RemoteException e) {
                    WsuServiceBase.logger.record().withCause(e)
                            .withLocation("com/android/wsuinterface/WsuService$1", "getNetworkGroupSubscriptions", 242, "WsuService.java")
                            .log("getNetworkGroupSubscriptions - Can't communicate.");
                    return;
                }
            case 5:
                // Any Throwable from execute ends up in the same task's onFailure rather than
                // leaving run.
                try {
                    int flags = PerfTrace.mode;
                    try {
                        ((StreamTask) this.primary).delegate.execute();
                    } catch (Throwable e) {
                        throw e;
                    }
                } catch (Throwable e) {
                    ((StreamTask) this.primary).onFailure(e);
                }
                return;
            case 6:
                CallStatus shutdown = (CallStatus) this.primary;
                Throwable throwable = shutdown.cause;
                String description = shutdown.description;
                ((CallListenerRelay) this.secondary).listener.onError(description, throwable);
                return;
            case 7:
                // From here the relay's slot varies. In modes 7, 9, 14 and 16 the relay is primary
                // and the payload secondary; the other forwarding modes use the reverse.
                Object message = this.secondary;
                ((CallListenerRelay) this.primary).listener.onMessage(message);
                return;
            case 8:
                RequestHeaders state = (RequestHeaders) this.primary;
                ((ResponseRelay) this.secondary).onHeaders(state);
                return;
            case 9:
                Object payload = this.secondary;
                ((ResponseRelay) this.primary).onMessage(payload);
                return;
            case 10:
                CallStatus shutdown2 = (CallStatus) this.primary;
                // The reason passed is always SUBCHANNEL_SHUTDOWN, whatever the status says.
                ShutdownReason state2 = ShutdownReason.SUBCHANNEL_SHUTDOWN;
                ((SubchannelRelay) this.secondary).listener.onShutdown(shutdown2, state2);
                return;
            case 11:
                StreamOption subchannel = (StreamOption) this.primary;
                ((StreamRelay) this.secondary).stream.applyOption(subchannel);
                return;
            case 12:
                StreamRegistry subchannel2 = (StreamRegistry) this.primary;
                ((StreamRelay) this.secondary).stream.applyRegistry(subchannel2);
                return;
            case 13:
                StreamDeadline shutdown3 = (StreamDeadline) this.primary;
                ((StreamRelay) this.secondary).stream.applyDeadline(shutdown3);
                return;
            case 14:
                InputStream input = (InputStream) this.secondary;
                ((StreamRelay) this.primary).stream.writeMessage(input);
                return;
            case 15:
                CallStatus handler = (CallStatus) this.primary;
                ((StreamRelay) this.secondary).stream.cancel(handler);
                return;
            case 16:
                DataBuffer buffer = (DataBuffer) this.secondary;
                ((ListenerRelay) this.primary).listener.onData(buffer);
                return;
            case 17:
                RequestHeaders state3 = (RequestHeaders) this.primary;
                ((ListenerRelay) this.secondary).listener.onHeaders(state3);
                return;
            case 18:
                ResolutionResult result = (ResolutionResult) this.primary;
                ((ResolveTask) this.secondary).listener.onResult(result);
                return;
            case 19:
                ResolutionResultBuilder builder = new ResolutionResultBuilder();
                ResolveTask connect = (ResolveTask) this.primary;
                NameResolver error = connect.resolver;
                // Secondary must be a Throwable here. It becomes the cause of an UNAVAILABLE
                // status whose text adds the host; for example, a null host gives "Unable to
                // resolve host null" through String.valueOf.
                builder.outcome = ResultOrError.fromError(CallStatus.UNAVAILABLE.withDescription("Unable to resolve host ".concat(String.valueOf(error.host))).withCause((Throwable) this.secondary));
                ResolutionResult resolveResult = builder.build();
                // The error reaches the listener as an ordinary result, not as a thrown exception.
                connect.listener.onResult(resolveResult);
                return;
            // Every mode outside 0 to 19, negative ones included, runs the secondary's pending
            // work.
            default:
                ((DeferredRunner) this.secondary).runPending();
                return;
        }
    }
}

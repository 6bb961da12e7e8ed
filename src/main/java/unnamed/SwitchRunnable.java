/*
 * A single Runnable carries an integer type and two untyped objects, and run() casts them
 * according to that type to perform one of many unrelated deferred actions. These include bundle
 * delivery, a carrier-app monitoring job, API client connection and sign-in handling, task
 * continuation and listener dispatch, and thread-priority wrapping. Others cover flight-record
 * writing, activity and memory-capture notifications, and preference and flag-store upkeep. Any
 * type outside 0 to 19 relays a provisioning-status broadcast to remote callbacks. Type, target
 * and arg are fixed by a constructor and never change, so the only contract is that the two
 * objects match the casts of the chosen case; a mismatch throws ClassCastException when run()
 * executes.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.telephony.SubscriptionInfo;
import android.util.Log;

import com.google.android.apps.carrier.carrierwifi.MonitorService;
import com.google.android.wsu.service.WsuServiceImpl;

import java.util.Optional;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch of run(); 0 to 19 pick a case, and any other value takes the
     * intent-broadcast path after the switch.
     */
    private final int type;
    /**
     * target and arg have no fixed type; each case casts them differently, e.g. case 11 treats
     * target as the Runnable to run and arg as the priority holder.
     */
    final Object target;
    final Object arg;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Case 0 passes the Bundle held in arg to the target's handleBundle.
                Object object = this.arg;
                ((ClientCallbacks) this.target).handleBundle((Bundle) object);
                return;
            }
            case 1: {
                // Job-service path: for each active subscription, look up its connection-manager
                // package and start provisioning if that package is installed.
                MonitorService service = (MonitorService) this.target;
                List<SubscriptionInfo> subscriptions = service.subscriptionManager.getActiveSubscriptionInfoList();
                Object params = this.arg;
                // With no subscription list, the job finishes without asking to be rescheduled.
                if (subscriptions == null) {
                    MonitorService.logger.at().withSource("com/google/android/apps/carrier/carrierwifi/MonitorService", "handleCarrierAppMonitor", 83, "MonitorService.java").log("handleCarrierAppMonitor: subInfoList is null");
                    service.jobFinished((JobParameters) params, false);
                    return;
                }
                for (SubscriptionInfo info : subscriptions) {
                    int n = info.getSubscriptionId();
                    FluentLogger logger = MonitorService.logger;
                    logger.at().withSource("com/google/android/apps/carrier/carrierwifi/MonitorService", "handleCarrierAppMonitor", 90, "MonitorService.java").log("handleCarrierAppMonitor: subId=%d", n);
                    Optional optional = service.scheduler.getConnectionManagerPackage(n);
                    // Subscriptions without a connection-manager package are skipped and do not
                    // affect the job's outcome.
                    if (optional.isEmpty()) continue;
                    Object packageName = optional.get();
                    logger.at().withSource("com/google/android/apps/carrier/carrierwifi/MonitorService", "handleCarrierAppMonitor", 97, "MonitorService.java").log("handleCarrierAppMonitor: packageName=%s", packageName);
                    try {
                        // Only an installed package starts the controller; a missing one throws
                        // and falls through to the not-installed branch below.
                        if (service.packageManager.getPackageInfo((String) packageName, 0) != null) {
                            new PersistableBundle().putString("package_name", (String) packageName);
                            service.controller.scheduleProvisioning((Context) service);
                            continue;
                        }
                    }
                    catch (PackageManager.NameNotFoundException nameNotFoundException) {
                        MonitorService.logger.at().withCause(nameNotFoundException).withSource("com/google/android/apps/carrier/carrierwifi/MonitorService", "handleCarrierAppMonitor", 105, "MonitorService.java").log("Exception when getting package info for %s", packageName);
                    }
                    // Reached on NameNotFoundException or a null package info; the first such
                    // package ends the whole job with rescheduling requested, so later
                    // subscriptions are not examined on this run.
                    MonitorService.logger.at().withSource("com/google/android/apps/carrier/carrierwifi/MonitorService", "handleCarrierAppMonitor", 109, "MonitorService.java").log("Carrier connection app: %s is not installed. Keep monitoring.", packageName);
                    service.jobFinished((JobParameters) params, true);
                    return;
                }
                // Reached when every subscription was skipped or started; no reschedule is asked
                // for.
                service.jobFinished((JobParameters) params, false);
                return;
            }
            case 2: {
                GoogleApiManager manager = (GoogleApiManager) this.target;
                // The client is looked up by its key; if it is no longer in the registry, the
                // connection result is dropped.
                ClientCallbacks callbacks = (ClientCallbacks) manager.registry.callbacks.get(manager.clientKey);
                if (callbacks == null) {
                    return;
                }
                if (((ConnectionResult) this.arg).isSuccess()) {
                    // On success the manager is marked connecting, then either the broker is
                    // started or, if it is already connecting, the manager resumes.
                    manager.connecting = true;
                    ServiceBroker broker = manager.broker;
                    if (!broker.isConnecting()) {
                        try {
                            broker.connect(null, broker.getServiceConfig());
                            return;
                        }
                        catch (SecurityException securityException) {
                            // A SecurityException from connect disconnects the broker and reports
                            // a failed ConnectionResult to the client instead of propagating out
                            // of run().
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);
                            ((GoogleApiManager) this.target).broker.disconnect("Failed to get service from broker.");
                            callbacks.onConnectionFailed(new ConnectionResult(10));
                            return;
                        }
                    }
                    manager.resume();
                    return;
                }
                // A failed result is handed to the client unchanged.
                callbacks.onConnectionFailed((ConnectionResult) this.arg);
                return;
            }
            case 3: {
                ValueHolder result = ((SignInHolder) this.target).result;
                Object callback = this.arg;
                // While no result is held, the callback is simply not invoked.
                if (result != null) {
                    ((SignInCallback) callback).onResult(result.value);
                    return;
                }
                return;
            }
            case 4: {
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                ConnectionResult connectionResult = coordinator.connectionResult;
                // Three outcomes are handled: sign-in failed, sign-in succeeded but account
                // resolution failed, or both succeeded; signInFinisher.finish() runs once on each
                // of these paths.
                boolean bl = connectionResult.isSuccess();
                Object object = this.arg;
                if (bl) {
                    ResolveAccountResult resolveResult = coordinator.resolveResult;
                    SafeParcelHelper.checkNotNull(resolveResult);
                    ConnectionResult resolveConnection = resolveResult.connectionResult;
                    // This early return calls finish itself because it skips the shared finish
                    // call at the end of the case.
                    if (!resolveConnection.isSuccess()) {
                        String message = String.valueOf(String.valueOf(resolveConnection));
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(message), exception);
                        SignInCallbacks signInCallbacks = (SignInCallbacks) object;
                        signInCallbacks.manager.onError(resolveConnection);
                        signInCallbacks.signInFinisher.finish();
                        return;
                    }
                    SignInCallbacks signInCallbacks = (SignInCallbacks) object;
                    GoogleApiManager manager = signInCallbacks.manager;
                    AccountAccessor account = resolveResult.getAccount();
                    Set scopes = signInCallbacks.scopes;
                    // Account and scopes must both be present before they are stored and the
                    // manager resumes; otherwise the manager receives an error result instead.
                    if (account != null && scopes != null) {
                        manager.account = account;
                        manager.scopes = scopes;
                        manager.resume();
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        manager.onError(new ConnectionResult(4));
                    }
                } else {
                    ((SignInCallbacks) object).manager.onError(connectionResult);
                }
                ((SignInCallbacks) object).signInFinisher.finish();
                return;
            }
            case 5: {
                Object object12 = this.target;
                // target serves as both the TaskCompletionSource whose cancelled flag is read and
                // the Task passed to the continuation; arg's wrapper holds the continuation and
                // the dependent completion source.
                boolean bl = ((TaskCompletionSource) object12).cancelled;
                Object wrapper = this.arg;
                // If the source task was cancelled, the dependent source is cancelled and the
                // continuation never runs.
                if (bl) {
                    ((TaskCompletionSource) ((TaskWrapper) wrapper).completionSource).cancel();
                    return;
                }
                Object object;
                try {
                    object = ((TaskContinuation) ((TaskWrapper) wrapper).delegate).then((Task) object12);
                }
                catch (TaskExecutionException taskExecutionException) {
                    Object holder = this.arg;
                    // A TaskExecutionException is unwrapped so that the dependent source fails
                    // with the original Exception; if the cause is not an Exception, the wrapper
                    // exception itself is stored.
                    if (taskExecutionException.getCause() instanceof Exception) {
                        Exception cause = (Exception) taskExecutionException.getCause();
                        ((TaskCompletionSource) ((TaskWrapper) holder).completionSource).setException(cause);
                        return;
                    }
                    ((TaskCompletionSource) ((TaskWrapper) holder).completionSource).setException(taskExecutionException);
                    return;
                }
                catch (Exception exception) {
                    ((TaskCompletionSource) ((TaskWrapper) this.arg).completionSource).setException(exception);
                    return;
                }
                ((TaskCompletionSource) ((TaskWrapper) this.arg).completionSource).setResult(object);
                return;
            }
            case 6: {
                Task task;
                try {
                    // Here the continuation returns a further Task, and the holder later mirrors
                    // that task's outcome rather than receiving a value directly.
                    task = (Task) ((TaskContinuation) ((ContinuationHolder) this.arg).continuation).then((Task) this.target);
                }
                catch (TaskExecutionException taskExecutionException) {
                    Object holder = this.arg;
                    if (taskExecutionException.getCause() instanceof Exception) {
                        Exception cause = (Exception) taskExecutionException.getCause();
                        ((ContinuationHolder) holder).completionSource.setException(cause);
                        return;
                    }
                    ((ContinuationHolder) holder).completionSource.setException(taskExecutionException);
                    return;
                }
                catch (Exception exception) {
                    ((ContinuationHolder) this.arg).completionSource.setException(exception);
                    return;
                }
                Object holder = this.arg;
                // A null Task cannot be followed, so the holder fails with a NullPointerException.
                if (task == null) {
                    NullPointerException exception = new NullPointerException("Continuation returned null");
                    ((ContinuationHolder) holder).fail(exception);
                    return;
                }
                // The holder is registered for success, failure and completion on the main-thread
                // executor, so it must implement all three listener types; those callbacks
                // complete it later.
                Executor executor = TaskExecutors.mainThread;
                task.addOnSuccessListener(executor, (SuccessListener) holder);
                task.addOnFailureListener(executor, (FailureListener) holder);
                task.addOnCompleteListener(executor, (CompleteListener) holder);
                return;
            }
            case 7: {
                Object e = this.arg;
                // Cases 7 to 9 invoke the wrapped listener while holding the completion source's
                // monitor, so the call does not overlap with other code synchronized on that
                // source.
                synchronized (((TaskWrapper) e).completionSource) {
                    ((TaskListener) ((TaskWrapper) e).delegate).onComplete((Task) this.target);
                    return;
                }
            }
            case 8: {
                Object object = this.arg;
                synchronized (((TaskWrapper) object).completionSource) {
                    Object failureListener = ((TaskWrapper) object).delegate;
                    Exception exception = ((Task) this.target).getException();
                    SafeParcelHelper.checkNotNull(exception);
                    ((FailureListener) failureListener).onFailure(exception);
                    return;
                }
            }
            case 9: {
                Object object = this.arg;
                synchronized (((TaskWrapper) object).completionSource) {
                    ((SuccessListener) ((TaskWrapper) object).delegate).onSuccess(((Task) this.target).getResult());
                    return;
                }
            }
            case 10: {
                Task task;
                try {
                    // Reading the result surfaces the target task's failure: execution failures
                    // and cancellation are routed to the holder, and success yields a task already
                    // completed with null.
                    Map map = (Map) ((Task) this.target).getResult();
                    DefaultHolder defaultHolder = DefaultHolder.INSTANCE;
                    task = TaskImpl.forResult(null);
                }
                catch (TaskExecutionException taskExecutionException) {
                    Object holder = this.arg;
                    if (taskExecutionException.getCause() instanceof Exception) {
                        Exception cause = (Exception) taskExecutionException.getCause();
                        ((ContinuationHolder) holder).fail(cause);
                        return;
                    }
                    ((ContinuationHolder) holder).fail(taskExecutionException);
                    return;
                }
                catch (CancellationException cancellationException) {
                    ((ContinuationHolder) this.arg).cancel();
                    return;
                }
                catch (Exception exception) {
                    ((ContinuationHolder) this.arg).fail(exception);
                    return;
                }
                Object holder = this.arg;
                Executor executor = TaskExecutors.mainThread;
                task.addOnSuccessListener(executor, (SuccessListener) holder);
                task.addOnFailureListener(executor, (FailureListener) holder);
                task.addOnCompleteListener(executor, (CompleteListener) holder);
                return;
            }
            case 11: {
                int priority = ((ThreadPriorityHolder) this.arg).priority;
                // Zero leaves the current thread's priority unchanged; any other value is applied
                // to the calling thread before the wrapped Runnable runs and is not restored
                // afterwards.
                if (priority != 0) {
                    android.os.Process.setThreadPriority(priority);
                }
                ((Runnable) this.target).run();
                return;
            }
            case 12: {
                FlightRecordHolder holder = (FlightRecordHolder) this.target;
                // The builder is created once and cached in holder.record; later runs reuse it, so
                // the pid and timestamp are those stamped on the first run.
                if (holder.record == null) {
                    // The supplier decides whether the record is stamped with process id and
                    // current time; when it returns false, an empty record builder is cached.
                    boolean bl = (Boolean) holder.supplier.get();
                    MessageBuilder builder = (MessageBuilder) FlightRecord.DEFAULT_INSTANCE.createBuilder();
                    if (bl) {
                        long l = android.os.Process.myPid();
                        // copyOnWrite is called before each mutation whenever the builder's
                        // instance is not mutable, so fields are always set on a writable copy.
                        if (!builder.instance.isMutable()) {
                            builder.copyOnWrite();
                        }
                        FlightRecord record = (FlightRecord) builder.instance;
                        // Bit 1 is set together with pid here, and bit 2 together with timestamp
                        // below.
                        record.bitField = 1 | record.bitField;
                        record.pid = l;
                        Timestamp timestamp = Timestamps.fromMillis(java.time.Instant.now().toEpochMilli());
                        if (!builder.instance.isMutable()) {
                            builder.copyOnWrite();
                        }
                        FlightRecord updated = (FlightRecord) builder.instance;
                        // throws if the timestamp is null
                        timestamp.getClass();
                        updated.timestamp = timestamp;
                        updated.bitField |= 2;
                    }
                    holder.record = builder;
                }
                // The record is built and written only if the filter accepts it; a rejected record
                // or a successful write returns silently, and only a failed write is logged.
                if (((FlightRecordFilter) this.arg).accepts(holder.record) && !holder.recorder.write((FlightRecord) holder.record.build())) {
                    FlightRecordHolder.logger.atSevere().withSource("com/google/android/libraries/performance/primes/flightrecorder/FlightRecorderImpl", "submitMutation", 95, "FlightRecorderImpl.java").log("Failed to write flight record to disk");
                    return;
                }
                return;
            }
            case 13: {
                FlagGate gate = (FlagGate) this.target;
                // When the gate is required and its flag supplier reads false, the listener is
                // left untouched; otherwise it is resumed.
                boolean bl = gate.isRequired();
                Object listener = this.arg;
                if (bl && !(Boolean) ((Supplier) gate.getFlag()).get()) {
                    return;
                }
                // Under the listener's lock it is marked resumed, any pending activity is
                // delivered, and the field is cleared so the same activity is not delivered twice.
                synchronized (listener) {
                    ((ActivityListener) listener).resumed = true;
                    Activity activity = ((ActivityListener) listener).activity;
                    if (activity != null) {
                        ((ActivityListener) listener).onActivity(activity);
                    }
                    ((ActivityListener) listener).activity = null;
                    return;
                }
            }
            case 14: {
                CaptureState state = ((ThrottledEventListener) this.target).state;
                Object event = this.arg;
                // Cases 14 and 15 differ only in the reason, reporting the start or the end of an
                // event together with that event's tag.
                state.listener.onStatus(MemoryCaptureReason.EVENT_STARTED, ((LogTag) event).tag);
                return;
            }
            case 15: {
                CaptureState state = ((ThrottledEventListener) this.target).state;
                Object event = this.arg;
                state.listener.onStatus(MemoryCaptureReason.EVENT_FINISHED, ((LogTag) event).tag);
                return;
            }
            case 16: {
                // The editor is opened lazily on the first match, so a pass with no matching value
                // writes nothing.
                SharedPreferences.Editor editor = null;
                SharedPreferences preferences = StickyAccountPrefs.getStickyAccountPrefs((Context) this.arg);
                // removes every string preference whose value equals the target
                for (Map.Entry entry : preferences.getAll().entrySet()) {
                    if (entry.getValue() instanceof String) {
                        Object value = this.target;
                        if (entry.getValue().equals(value)) {
                            if (editor == null) {
                                editor = preferences.edit();
                            }
                            editor.remove((String) entry.getKey());
                        }
                    }
                }
                // Removals are staged in the editor and applied by commit after the loop, which
                // writes synchronously and only when at least one key was removed.
                if (editor != null) {
                    editor.commit();
                }
                return;
            }
            case 17: {
                Object object = this.target;
                try {
                    // Blocks the running thread until the store future completes; any failure is
                    // logged as a warning and swallowed, so flags may stay stale but no exception
                    // escapes run().
                    FutureUtils.await((Future) object);
                    return;
                }
                catch (Exception exception) {
                    Log.w("FlagStore", "Failed to store account on flag read for: " + ((FlagAccountStore) this.arg).name + " which may lead to stale flags.", exception);
                    return;
                }
            }
            case 18: {
                Object object = this.target;
                ((FlagAccountStore) this.arg).store((ListenableFuture) object);
                return;
            }
            case 19: {
                Map registrations = FileFlagRegistry.getRegistrations(((FlagConfigHolder) this.arg).config);
                Object packageName = this.target;
                // A package missing from the config's registrations only produces an error log;
                // nothing else changes in either case.
                if (!registrations.containsKey(packageName)) {
                    Log.e("FilePhenotypeFlags", CompatUtils.wrapString((String) packageName, "Config package ", " cannot use FILE backing without declarative registration. See docs.example/phenotype-android-integration#phenotype for more information. This will lead to stale flags."));
                    return;
                }
                return;
            }
        }
        // Reached for any type outside 0 to 19, where arg must be an Intent and target the
        // receiver; intents with other actions are ignored.
        Intent intent = (Intent) this.arg;
        if (!intent.getAction().equals("ACTION_NGS_PROVISION_STATUS_CHANGED")) return;
        Object receiver = this.target;
        Bundle extras = intent.getExtras();
        String identifier = extras.getString("android.net.wifi.wsu.extra.NGS_UNIQUE_IDENTIFIER");
        // The unique identifier and provisioning status are read from the extras and forwarded
        // unchanged to every registered callback.
        int status = extras.getInt("EXTRA_NGS_PROVISION_STATUS");
        WsuServiceBase service = ((WsuPostProvisionReceiver) receiver).service;
        RemoteCallbackList callbacks = service.callbacks;
        // beginBroadcast must be paired with the finishBroadcast call below, and the count it
        // returns bounds the indices passed to getBroadcastItem.
        int count = callbacks.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                ((BroadcastListener) callbacks.getBroadcastItem(i)).onProvisionStatusChanged(identifier, status);
            }
            catch (RemoteException remoteException) {
                // a dead callback is skipped
            }
        }
        service.callbacks.finishBroadcast();
        WsuServiceImpl.logger.at().withSource("com/google/android/wsu/service/WsuServiceImpl$1", "onReceive", 50, "WsuServiceImpl.java").log("WsuService receives NetworkGroupSubscription %s status %d", identifier, status);
    }

    /**
     * The first object becomes target and the second becomes arg.
     */
    public SwitchRunnable(Object object, Object object2, int n) {
        this.type = n;
        this.arg = object2;
        this.target = object;
    }

    /**
     * The array parameter is never read and only distinguishes this overload; here the first
     * object becomes arg and the second becomes target.
     */
    public SwitchRunnable(Object object, Object object2, int n, short[] sArray) {
        this.type = n;
        this.arg = object;
        this.target = object2;
    }

    /**
     * Same assignment as the short[] overload: the first object goes to arg and the second to
     * target.
     */
    public SwitchRunnable(Object object, Object object2, int n, char[] cArray) {
        this.type = n;
        this.target = object2;
        this.arg = object;
    }

    /**
     * Same assignment as the two-object constructor: the first object goes to target and the
     * second to arg.
     */
    public SwitchRunnable(Object object, Object object2, int n, byte[] byArray) {
        this.type = n;
        this.target = object;
        this.arg = object2;
    }
}

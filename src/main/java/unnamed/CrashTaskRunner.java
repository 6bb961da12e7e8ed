/*
 * Runs one of several asynchronous jobs chosen by kind, casting target to whatever that job needs:
 * a crash-file check and report for a CrashController, collection and notification checks for a
 * CrashWorker, process-exit checks for a ProcessCheckState, and loading with optional recovery for
 * a UriFetcher. Each call returns a ListenableFuture, often an already-completed null one when a
 * gate fails, and some jobs pass work on to a new runner or a CallbackTask.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashTaskRunner implements AsyncCallable {
    private final int kind;
    public final Object target;

    public CrashTaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        switch (this.kind) {
            case 0:
                CrashController crashController = (CrashController) this.target;
                ActivityGate primary = (ActivityGate) ((Supplier) crashController.primaryDir).get();
                ActivityGate secondary = (ActivityGate) ((Supplier) crashController.secondaryDir).get();
                // Both directories must be present; otherwise nothing is read and no report is
                // made.
                if (primary.isPresent() && secondary.isPresent()) {
                    CrashFileStore store = new CrashFileStore((File) primary.get(), (String) secondary.get());
                    // The stored count is read, then the file is deleted and the in-memory count
                    // reset, so each stored count is considered by at most one run.
                    int crashCount = store.readCount();
                    store.file().delete();
                    store.count = 0;
                    store.loaded = true;
                    // Report only once the stored crash count reaches the configured threshold.
                    if (crashCount >= ((CrashConfig) crashController.scheduler.get()).count) {
                        // A stored count of 3 against a configured count of 3 reports; 2 does not,
                        // yet is still discarded.
                        Object subscription = crashController.subscription;
                        int level = Levels.REPORT_LEVEL;
                        CrashReportBuilder reportBuilder = CrashReport.newBuilder();
                        MessageBuilder payloadBuilder = (MessageBuilder) ReportPayload.DEFAULT_INSTANCE.createBuilder();
                        MessageBuilder summaryBuilder = (MessageBuilder) CrashSummary.DEFAULT_INSTANCE.createBuilder();
                        if (!summaryBuilder.instance.isMutable()) {
                            summaryBuilder.copyOnWrite();
                        }
                        CrashSummary summary = (CrashSummary) summaryBuilder.instance;
                        // The summary stores the level minus one, so a level of 1 is written as 0;
                        // a level of 0 throws NullPointerException.
                        int levelValue = level - 1;
                        if (level == 0) {
                            throw null;
                        }
                        summary.level = levelValue;
                        // Bit 1 marks the summary's level as set; bit 0x800000 below marks the
                        // payload's summary as set.
                        summary.presence |= 1;
                        if (!payloadBuilder.instance.isMutable()) {
                            payloadBuilder.copyOnWrite();
                        }
                        ReportPayload payload = (ReportPayload) payloadBuilder.instance;
                        CrashSummary builtSummary = (CrashSummary) summaryBuilder.build();
                        builtSummary.getClass();
                        payload.crashSummary = builtSummary;
                        payload.presence |= 0x800000;
                        reportBuilder.setPayload((ReportPayload) payloadBuilder.build());
                        CrashReport report = reportBuilder.build();
                        return ((ReportRecorder) subscription).record(report);
                    }
                    return ImmediateFutures.NULL;
                }
                return ImmediateFutures.NULL;
            case 1:
                Object callable = this.target;
                int mode = Async.mode;
                return FutureUtils.submit((Callable) callable, DirectExecutor.INSTANCE);
            case 2:
                CrashWorker crashWorker = (CrashWorker) this.target;
                // The started flag lets only the first enabled call begin collection; later calls
                // get a null-valued future.
                if (crashWorker.isEnabled() && !crashWorker.started.getAndSet(true)) {
                    return crashWorker.startCollection(Levels.RETRY_LEVEL, (CrashRecorder) crashWorker.logger.get(), ((CrashConfig) crashWorker.configProvider.get()).rate);
                }
                return ImmediateFutures.NULL;
            case 3:
                CrashWorker crashWorker2 = (CrashWorker) this.target;
                if (crashWorker2.isEnabled()) {
                    CrashController crashController2 = crashWorker2.controller;
                    // The flag starts true, so only the first enabled call after the controller is
                    // built queues a kind-0 crash check on the controller's executor; this call
                    // does not wait for it.
                    if (!((AtomicBoolean) crashController2.notified).getAndSet(false)) {
                        ListenableFuture ignored = ImmediateFutures.NULL;
                    } else {
                        FutureUtils.submitAsync(new CrashTaskRunner(crashController2, 0), (Executor) crashController2.executor);
                    }
                }
                return ImmediateFutures.NULL;
            case 4:
                ProcessCheckState processCheckState = (ProcessCheckState) this.target;
                Context context = processCheckState.context;
                ScorerTask scorerTask = new ScorerTask((Object) processCheckState, 12);
                return Async.chain(context, scorerTask);
            case 5:
                ProcessCheckState processCheckState2 = (ProcessCheckState) this.target;
                Lazy logger2 = processCheckState2.logger;
                // Each gate below ends with a null-valued future: the config must be enabled, this
                // must be the process named by the package plus the configured suffix, and the
                // enabled provider must say true.
                if (!((ProcessConfig) logger2.get()).isEnabled()) {
                    return ImmediateFutures.NULL;
                }
                Context context2 = processCheckState2.context;
                String processSuffix = ((ProcessConfig) logger2.get()).processSuffix();
                String packageName = context2.getPackageName();
                // String.valueOf makes a null part read as "null"; package p with suffix :x
                // matches only process p:x.
                if (!Application.getProcessName().equals(String.valueOf(packageName).concat(String.valueOf(processSuffix)))) {
                    return ImmediateFutures.NULL;
                }
                if (!((Boolean) processCheckState2.enabledProvider.get()).booleanValue()) {
                    return ImmediateFutures.NULL;
                }
                ExitInfoSource exitInfoSource = processCheckState2.exitInfoSource;
                Lazy lazy = processCheckState2.prefsProvider;
                // The last recorded exit process name defaults to null and its timestamp to -1
                // when absent from preferences; the lookup result continues in CallbackTask kind 0
                // on the direct executor.
                return FutureUtils.transformAsync(exitInfoSource.lastExit(((SharedPreferences) lazy.get()).getString("lastExitProcessName", null), ((SharedPreferences) lazy.get()).getLong("lastExitTimestamp", -1L)), new CallbackTask(processCheckState2, 0), DirectExecutor.INSTANCE);
            case 6:
                // Only forces the capture lazy to be created; nothing is done with it.
                Capture capture = (Capture) ((CaptureState) this.target).logger.get();
                return ImmediateFutures.NULL;
            case 7:
                return ((AsyncCallable) this.target).call();
            case 8:
                UriFetcher uriFetcher = (UriFetcher) this.target;
                AsyncFunction mapper = Functions.toMapper(new CallbackTask((Object) uriFetcher, 8));
                // Waits for the URI future, then maps it through CallbackTask kind 8 on the
                // fetcher's executor.
                return FutureUtils.wrap(FutureUtils.transformAsync(uriFetcher.uriFuture, mapper, uriFetcher.executor));
            case 9:
                UriFetcher uriFetcher2 = (UriFetcher) this.target;
                // getDone expects uriFuture to be complete already.
                Uri uri = (Uri) FutureUtils.getDone(uriFetcher2.uriFuture);
                try {
                    return FutureUtils.immediateFuture(uriFetcher2.load(uri));
                } catch (IOException e) {
                    // A load failure ends the future unless a retry handler is present and the
                    // exception, or its direct cause, is not a NonRetryableException; then
                    // recovery runs and its result continues in CallbackTask kind 7.
                    Joiner configBuilder = new Joiner(uriFetcher2, (short[]) null);
                    ActivityGate activityGate = uriFetcher2.retryHandler;
                    if (!activityGate.isPresent()) {
                        return new FailedFuture(e);
                    }
                    return (e instanceof NonRetryableException) || (e.getCause() instanceof NonRetryableException) ? new FailedFuture(e) : FutureUtils.transformAsync(((RecoveryHandler) activityGate.get()).recover(e, configBuilder), Functions.toMapper(new CallbackTask(uriFetcher2, 7)), uriFetcher2.executor);
                }
            default:
                return (ListenableFuture) this.target;
        }
    }
}

/*
 * Captures one snapshot of process memory and records it as a metric event. capture() installs a
 * CaptureStatusListener in the shared CaptureState and, on the first call only, submits the start
 * task; status events then flow through CaptureStatusListener and CaptureTask into captureMemory.
 * captureMemory reads system memory info, the process status file and DMA-BUF files as configured,
 * nests the values into MemoryUsage, ServiceConfig, Request and EventRecord messages, and hands
 * the event to the recorder, whose future it returns. isBackgroundReason is shared by CaptureTask
 * and captureMemory so both classify reasons alike.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

final class MemoryUsageCapture extends Capture implements MetricLifecycle {
    /**
     * Read once at construction from the activity gate; an absent gate gives false, which makes
     * onResume do nothing.
     */
    private final boolean enabled;
    public final MetricInitializer primes;
    public final ScheduledExecutor scheduler;
    private final MemoryStats memoryStats;
    public final MetricRecorder recorder;
    public final Lazy logger;
    private final CaptureState state;

    @Override
    public final void onResume() {
        if (enabled) {
            this.capture();
        }
    }

    @Override
    public final void capture() {
        // Each call installs a new listener before the started check, so repeated calls still
        // refresh it.
        StatusListener listener = new CaptureStatusListener(this);
        CaptureState st = this.state;
        st.listener = listener;
        // getAndSet returns the previous value, so only the first call submits the start task;
        // later calls stop here.
        if (st.started.getAndSet(true)) {
            return;
        }
        FutureUtils.submitAsync(new CrashTaskRunner(st, 6), st.executor);
    }

    public MemoryUsageCapture(MetricRecorderFactory recorderFactory, CaptureState state, ScheduledExecutor scheduler,
                              Lazy logger, MemoryStats memoryStats, MetricInitializer primes,
                              ValueSupplier capturePolicySupplier, Executor executor,
                              ActivityGate activityGate) {
        new AtomicReference<>(Sentinel.INSTANCE);
        new ConcurrentHashMap<>();
        this.state = state;
        this.primes = primes;
        // Built here from the executor, logger and policy supplier, then shared by CaptureTask for
        // decisions and by captureMemory for recording.
        this.recorder = recorderFactory.create(executor, logger, capturePolicySupplier);
        this.scheduler = scheduler;
        this.logger = logger;
        this.memoryStats = memoryStats;
        // The cast fails with ClassCastException for a non-Boolean result, and unboxing fails with
        // NullPointerException for null.
        this.enabled = ((Boolean) activityGate.or(false)).booleanValue();
    }

    /**
     * Reached from CaptureContinuation on the scheduler. Each optional source adds fields only
     * when enabled and present, so a missing value leaves its presence bit clear rather than
     * recording zero.
     */
    public static ListenableFuture captureMemory(MemoryUsageCapture instance, MemoryConfig fvHolder,
                                   boolean fromAsyncPath, CaptureDecision decision,
                                   int level, String tag, ProcessData data) {
        // The outer event builder is created first but only filled at the end, after the Request
        // it wraps is complete.
        MessageBuilder evtBuilder = (MessageBuilder) EventRecord.DEFAULT_INSTANCE.createBuilder();

        int pid = android.os.Process.myPid();
        MemoryStats memoryStats = instance.memoryStats;
        // Wrapped in MemoizedSupplier and shared by the route resolution and the process snapshot
        // in the header step.
        MemoizedSupplier memorySupplier = MemoizedSupplier.memoize(new SwitchSupplier(memoryStats, 11));
        Object dataStore = memoryStats.configProvider.get();
        // Checked before the reads below, so if the thread check throws, no system query or file
        // read happens.
        ThreadSetup.verifyThread();

        // Capture memory info
        ActivityManager.MemoryInfo memInfo = null;
        MemoryConfig config = (MemoryConfig) dataStore;
        Boolean memoryInfoEnabled = (Boolean) config.includesMemoryInfo();
        // Unboxing fails with NullPointerException if the config returns null instead of a
        // Boolean.
        if (memoryInfoEnabled) {
            memInfo = new ActivityManager.MemoryInfo();
            Context context = memoryStats.context;
            // Double-checked locking on MemoryUtils.class fetches the ActivityManager once;
            // getClass() throws NullPointerException if the service lookup returned null, before
            // anything is cached.
            if (MemoryUtils.activityManager == null) {
                synchronized (MemoryUtils.class) {
                    if (MemoryUtils.activityManager == null) {
                        Object am = context.getSystemService("activity");
                        am.getClass();
                        MemoryUtils.activityManager = (ActivityManager) am;
                    }
                }
            }
            // Fills memInfo in place; its availMem and totalMem are byte counts, converted further
            // down.
            MemoryUtils.activityManager.getMemoryInfo(memInfo);
        }

        ProcStatus statusSnapshot = null;
        // usePidFlag chooses between the numeric pid and "self" as the directory name passed to
        // readProcFile.
        String statusContent = memoryStats.readProcFile(
                ((Boolean) memoryStats.usePidFlag.get()).booleanValue() ? String.valueOf(pid) : "self", "status");
        // A null read skips both parsing and the warning; only an empty string logs.
        if (statusContent != null) {
            if (!statusContent.isEmpty()) {
                statusSnapshot = new ProcStatus();
                statusSnapshot.procText = MemoryStats.parseField(ProcStatus.PROC_TEXT_PATTERN, statusContent);
                statusSnapshot.procRss = MemoryStats.parseField(ProcStatus.PROC_RSS_PATTERN, statusContent);
                statusSnapshot.swap = MemoryStats.parseField(ProcStatus.SWAP_PATTERN, statusContent);
                statusSnapshot.hwm = MemoryStats.parseField(ProcStatus.HWM_PATTERN, statusContent);
                statusSnapshot.threadCount = MemoryStats.parseField(ProcStatus.THREAD_COUNT_PATTERN, statusContent);
            } else {
                // Null or empty proc status warning
                MetricsLog.LOGGER.atWarning()
                        .withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/memory/MemoryUsageCapture",
                           "procStatusFromString", 294, "MemoryUsageCapture.java").log("Null or empty proc status");
            }
        }

        DmaBufUsage dmabufUsage = null;
        Boolean dmabufEnabled = (Boolean) memoryStats.dmabufFlag.get();
        if (dmabufEnabled.booleanValue()) {
            // The triple's slots are mapped out of order: third holds rss, first rss high-water
            // and second pss, matching the DmaBufUsage constructor arguments below. These files
            // are always read under the numeric pid, whatever usePidFlag says.
            MutableTriple builder = new MutableTriple((byte[]) null, (byte[]) null);
            builder.third = MemoryStats.parseLong(memoryStats.readProcFile(String.valueOf(pid), "dmabuf_rss"));
            builder.first = MemoryStats.parseLong(memoryStats.readProcFile(String.valueOf(pid), "dmabuf_rss_hwm"));
            builder.second = MemoryStats.parseLong(memoryStats.readProcFile(String.valueOf(pid), "dmabuf_pss"));
            dmabufUsage = new DmaBufUsage((Long) builder.third, (Long) builder.first, (Long) builder.second);
        }

        MessageBuilder requestBuilder = (MessageBuilder) Request.DEFAULT_INSTANCE.createBuilder();
        MessageBuilder serviceConfigBuilder = (MessageBuilder) ServiceConfig.DEFAULT_INSTANCE.createBuilder();
        MessageBuilder memoryUsageBuilder = (MessageBuilder) MemoryUsage.DEFAULT_INSTANCE.createBuilder();

        // Set available memory
        if (memInfo != null) {
            // Shifting by 10 divides bytes by 1024, e.g. 2147483648 bytes gives 2097152 KB; the
            // int cast keeps only the low 32 bits.
            long availKB = memInfo.availMem >> 10;
            // When the builder's instance is no longer mutable it is copied before writing, so
            // messages already built are not changed; every setter below repeats this check.
            if (!memoryUsageBuilder.instance.isMutable()) {
                memoryUsageBuilder.copyOnWrite();
            }
            int intAvail = (int) availKB;
            MemoryUsage msg = (MemoryUsage) memoryUsageBuilder.instance;
            // Each optional field sets its own presence bit, from 0x20000 for available memory up
            // to 0x4000000 for DMA-BUF pss, so readers can tell an unset field from zero.
            msg.bitField |= 0x20000;
            msg.availMemKb = intAvail;
        }

        // Set total memory
        if (memInfo != null) {
            // Shifting by 20 gives whole megabytes, e.g. 4294967296 bytes gives 4096 MB.
            long totalMB = memInfo.totalMem >> 20;
            if (!memoryUsageBuilder.instance.isMutable()) {
                memoryUsageBuilder.copyOnWrite();
            }
            int intTotal = (int) totalMB;
            MemoryUsage msg = (MemoryUsage) memoryUsageBuilder.instance;
            msg.bitField |= 0x40000;
            msg.totalMemMb = intTotal;
        }

        // Set proc status fields
        if (statusSnapshot != null) {
            Long procTextKB = statusSnapshot.procText;
            // Only non-null values are copied, so a null field stays absent.
            if (procTextKB != null) {
                long val = procTextKB;
                if (!memoryUsageBuilder.instance.isMutable()) {
                    memoryUsageBuilder.copyOnWrite();
                }
                MemoryUsage msg = (MemoryUsage) memoryUsageBuilder.instance;
                msg.bitField |= 0x80000;
                msg.procText = val;
            }
            Long procRssKB = statusSnapshot.procRss;
            if (procRssKB != null) {
                long val = procRssKB;
                if (!memoryUsageBuilder.instance.isMutable()) {
                    memoryUsageBuilder.copyOnWrite();
                }
                MemoryUsage msg = (MemoryUsage) memoryUsageBuilder.instance;
                msg.bitField |= 0x100000;
                msg.procRss = val;
            }
            Long swapKB = statusSnapshot.swap;
            if (swapKB != null) {
                long val = swapKB;
                if (!memoryUsageBuilder.instance.isMutable()) {
                    memoryUsageBuilder.copyOnWrite();
                }
                MemoryUsage msg = (MemoryUsage) memoryUsageBuilder.instance;
                msg.bitField |= 0x200000;
                msg.swap = val;
            }
            Long hwmKB = statusSnapshot.hwm;
            if (hwmKB != null) {
                long val = hwmKB;
                if (!memoryUsageBuilder.instance.isMutable()) {
                    memoryUsageBuilder.copyOnWrite();
                }
                MemoryUsage msg = (MemoryUsage) memoryUsageBuilder.instance;
                msg.bitField |= 0x400000;
                msg.hwm = val;
            }
            Long threadCount = statusSnapshot.threadCount;
            if (threadCount != null) {
                long val = threadCount;
                if (!memoryUsageBuilder.instance.isMutable()) {
                    memoryUsageBuilder.copyOnWrite();
                }
                MemoryUsage msg = (MemoryUsage) memoryUsageBuilder.instance;
                msg.bitField |= 0x800000;
                msg.threadCount = val;
            }
        }

        // Set DMA-BUF fields
        if (dmabufUsage != null) {
            // The DMA-BUF fields follow the same null-skipping rule as the status fields.
            Long rss = dmabufUsage.dmabufRssBytes;
            if (rss != null) {
                long val = rss;
                if (!memoryUsageBuilder.instance.isMutable()) {
                    memoryUsageBuilder.copyOnWrite();
                }
                MemoryUsage msg = (MemoryUsage) memoryUsageBuilder.instance;
                msg.bitField |= 0x1000000;
                msg.dmabufRss = val;
            }
            Long rssHwm = dmabufUsage.dmabufRssHwmBytes;
            if (rssHwm != null) {
                long val = rssHwm;
                if (!memoryUsageBuilder.instance.isMutable()) {
                    memoryUsageBuilder.copyOnWrite();
                }
                MemoryUsage msg = (MemoryUsage) memoryUsageBuilder.instance;
                msg.bitField |= 0x2000000;
                msg.dmabufRssHwm = val;
            }
            Long pss = dmabufUsage.dmabufPssBytes;
            if (pss != null) {
                long val = pss;
                if (!memoryUsageBuilder.instance.isMutable()) {
                    memoryUsageBuilder.copyOnWrite();
                }
                MemoryUsage msg = (MemoryUsage) memoryUsageBuilder.instance;
                msg.bitField |= 0x4000000;
                msg.dmabufPss = val;
            }
        }

        // From here the messages are nested inside out: MemoryUsage into ServiceConfig,
        // ServiceConfig into Request, Request into EventRecord, each inner message built before it
        // is attached.
        MemoryUsage builtUsage = (MemoryUsage) memoryUsageBuilder.build();
        if (!serviceConfigBuilder.instance.isMutable()) {
            serviceConfigBuilder.copyOnWrite();
        }
        ServiceConfig serviceConfig = (ServiceConfig) serviceConfigBuilder.instance;
        // getClass() acts as a null check, throwing NullPointerException before a null message
        // could be attached; the same pattern guards each attachment below.
        builtUsage.getClass();
        serviceConfig.detail = builtUsage;
        serviceConfig.size |= 1;

        if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWrite();
        }
        Request request = (Request) requestBuilder.instance;
        ServiceConfig builtConfig = (ServiceConfig) serviceConfigBuilder.build();
        builtConfig.getClass();
        request.config = builtConfig;
        // Request presence bits: 1 config, 2 header, 4 reason, 8 options, 0x10 label; without a
        // tag the final flags are 0xF.
        request.flags |= 1;

        // Build header
        MessageBuilder headerBuilder = (MessageBuilder) MetricHeader.DEFAULT_INSTANCE.createBuilder();
        // The route is resolved from the memoized supplier and paired with its current process
        // snapshot.
        Route routeBuilder = RouteFactory.create(null,
                ((RouteSource) memoryStats.routeSourceHolder.value).resolve(memorySupplier), (ProcessSnapshot) memorySupplier.get());
        if (!headerBuilder.instance.isMutable()) {
            headerBuilder.copyOnWrite();
        }
        MetricHeader headerMsg = (MetricHeader) headerBuilder.instance;
        routeBuilder.getClass();
        headerMsg.route = routeBuilder;
        headerMsg.version |= 1;
        if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWrite();
        }
        Request request2 = (Request) requestBuilder.instance;
        MetricHeader builtHeader = (MetricHeader) headerBuilder.build();
        builtHeader.getClass();
        request2.mode = builtHeader;
        request2.flags |= 2;

        // Build options
        MessageBuilder optionsBuilder = (MessageBuilder) CaptureOptions.DEFAULT_INSTANCE.createBuilder();
        boolean memoryAvailability = MemoryUtils.isMemoryAvailable(memoryStats.context);
        if (!optionsBuilder.instance.isMutable()) {
            optionsBuilder.copyOnWrite();
        }
        CaptureOptions optionsMsg = (CaptureOptions) optionsBuilder.instance;
        // memoryAvailable is always written, even when false, because its presence bit is set
        // unconditionally.
        optionsMsg.bitField |= 1;
        optionsMsg.memoryAvailable = memoryAvailability;
        if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWrite();
        }
        Request request3 = (Request) requestBuilder.instance;
        CaptureOptions builtOptions = (CaptureOptions) optionsBuilder.build();
        builtOptions.getClass();
        request3.options = builtOptions;
        request3.flags |= 8;

        // Set capture reason
        if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWrite();
        }
        Request request4 = (Request) requestBuilder.instance;
        // Level 0 is rejected with a NullPointerException from throw null; otherwise the stored
        // reason is shifted down by one, e.g. level 3 stores 2.
        int reasonOrdinal = level - 1;
        if (level == 0) {
            throw null;
        }
        request4.count = reasonOrdinal;
        request4.flags |= 4;

        // Set label (tag) if present
        if (tag != null) {
            if (!requestBuilder.instance.isMutable()) {
                requestBuilder.copyOnWrite();
            }
            Request request5 = (Request) requestBuilder.instance;
            request5.flags |= 0x10;
            request5.label = tag;
        }

        Request builtRequest = (Request) requestBuilder.build();

        // Set origin on evtBuilder and build
        if (!evtBuilder.instance.isMutable()) {
            evtBuilder.copyOnWrite();
        }
        EventRecord eventRecord = (EventRecord) evtBuilder.instance;
        builtRequest.getClass();
        eventRecord.origin = builtRequest;
        eventRecord.flags |= 8;
        EventRecord builtEvent = (EventRecord) evtBuilder.build();

        // Build the EventBuilder and record
        EventBuilderFactory.EventBuilder eventBuilder = EventBuilderFactory.newBuilder();
        // The decision from CaptureTask is carried onto the event, and the process data is
        // attached as received, possibly null.
        eventBuilder.metricName = null;
        eventBuilder.setEnabled(true);
        eventBuilder.decision = decision;
        eventBuilder.setMetric(builtEvent);
        // Enrich with process data
        ProcessData processDataCopy = data;
        eventBuilder.processData = processDataCopy;
        boolean bgReason = isBackgroundReason(level);
        // Non-foreground reasons bypass sampling; these are the same reasons CaptureTask decides
        // from the config flag rather than the recorder.
        if (bgReason) {
            eventBuilder.setSamplingBypassed(true);
        }

        // Record
        MemoryUsageCapture cap = instance;
        // The recorder's future is returned unchanged, so its completion or failure is what
        // CaptureContinuation and CaptureTask pass on.
        ListenableFuture result = cap.recorder.record(eventBuilder.build());
        return result;
    }

    /**
     * Returns false only for PRIMARY_FOREGROUND and SECONDARY_FOREGROUND; any other value,
     * including unknown ones, returns true.
     */
    public static final boolean isBackgroundReason(int reason) {
        boolean isForegroundReason = (reason == MemoryCaptureReason.PRIMARY_FOREGROUND);
        if (!isForegroundReason) {
            isForegroundReason = (reason == MemoryCaptureReason.SECONDARY_FOREGROUND);
        }
        return !isForegroundReason;
    }
}

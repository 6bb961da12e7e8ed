/*
 * Dependency provider that builds either the memory capture or an alternate metric service, chosen
 * by the mode fixed at construction. Each get() pulls its dependencies from the held providers at
 * that moment and returns a new object, so two calls give two instances. In both branches the
 * logger is passed as a Lazy built by LazyFactory.lazy from its provider rather than as a fetched
 * value.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class MemoryUsageCaptureFactory implements Provider {
    /**
     * Zero selects MemoryUsageCapture; any other value selects AlternateMetricService.
     */
    private final int mode;
    private final ProviderHolder recorderFactoryProvider;
    private final ProviderHolder eagerDependencyProvider;
    private final ProviderHolder contextProvider;
    private final ProviderHolder stateProvider;
    private final ProviderHolder schedulerProvider;
    private final ProviderHolder loggerProvider;
    private final ProviderHolder memoryStatsProvider;
    private final ProviderHolder primesProvider;
    private final ProviderHolder flagsProvider;
    private final ProviderHolder executorProvider;
    private final ProviderHolder activityGateProvider;

    @Override
    public final Object get() {
        // In this branch providers are used by what get() casts them to, not by field name: the
        // context comes from executorProvider, the executor from activityGateProvider and the
        // service configuration from contextProvider.
        if (mode != 0) {
            ProviderHolder agP = activityGateProvider;
            ProviderHolder exP = executorProvider;
            MetricRecorderFactory recorderFactory = (MetricRecorderFactory) recorderFactoryProvider.get();
            Context ctx = ((ContextProvider) exP).get();
            Executor executor = (Executor) agP.get();
            ProviderHolder stP = stateProvider;
            ProviderHolder lgP = loggerProvider;
            ServiceConfiguration serviceConfig = (ServiceConfiguration) contextProvider.get();
            Lazy logger = LazyFactory.lazy(lgP);
            ServiceState state = (ServiceState) stP.get();
            // Four providers are passed through unresolved: primes, memory stats, eager dependency
            // and scheduler.
            return new AlternateMetricService(recorderFactory, ctx, executor, serviceConfig, primesProvider, logger, state,
                    (FlagSet) flagsProvider.get(), memoryStatsProvider, eagerDependencyProvider, schedulerProvider);
        }
        // eagerDependencyProvider and contextProvider are still invoked here, so whatever they
        // produce exists before the capture is built, though neither value reaches it.
        ProviderHolder depP = eagerDependencyProvider;
        MetricRecorderFactory recorderFactory = (MetricRecorderFactory) recorderFactoryProvider.get();
        TimeSource eagerDependency = (TimeSource) depP.get();
        ((ContextProvider) contextProvider).get();  // result discarded
        ProviderHolder schedP = schedulerProvider;
        Object captureState = stateProvider.get();
        ScheduledExecutor scheduler = (ScheduledExecutor) schedP.get();
        ProviderHolder primesP = primesProvider;
        ProviderHolder msP = memoryStatsProvider;
        Lazy logger = LazyFactory.lazy(loggerProvider);
        Object memStats = msP.get();
        MetricInitializer primes = (MetricInitializer) primesP.get();
        Executor executor = (Executor) executorProvider.get();
        // The gate is unwrapped from an optional provider; MemoryUsageCapture turns an absent
        // value into false through or(false).
        ActivityGate activityGate = ((OptionalProvider) activityGateProvider).getWrapped();
        // flagsProvider goes in as the capture policy supplier itself, not as a value read now.
        MemoryUsageCapture capture = new MemoryUsageCapture(recorderFactory, (CaptureState) captureState,
                scheduler, logger, (MemoryStats) memStats, primes, flagsProvider, executor, activityGate);
        return capture;
    }

    /**
     * Parameters here follow field order; the other overload takes the same providers in a
     * different order.
     */
    public MemoryUsageCaptureFactory(ProviderHolder recorderFactoryProvider, ProviderHolder eagerDependencyProvider,
                                     ProviderHolder contextProvider, ProviderHolder stateProvider,
                                     ProviderHolder schedulerProvider, ProviderHolder loggerProvider,
                                     ProviderHolder memoryStatsProvider, ProviderHolder primesProvider,
                                     ProviderHolder flagsProvider, ProviderHolder executorProvider,
                                     ProviderHolder activityGateProvider, int mode) {
        this.mode = mode;
        this.recorderFactoryProvider = recorderFactoryProvider;
        this.eagerDependencyProvider = eagerDependencyProvider;
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
        this.schedulerProvider = schedulerProvider;
        this.loggerProvider = loggerProvider;
        this.memoryStatsProvider = memoryStatsProvider;
        this.primesProvider = primesProvider;
        this.flagsProvider = flagsProvider;
        this.executorProvider = executorProvider;
        this.activityGateProvider = activityGateProvider;
    }

    /**
     * The trailing byte array only distinguishes this overload and is not stored; callers must
     * match its parameter order, since every provider has the same type and a mix-up still
     * compiles.
     */
    public MemoryUsageCaptureFactory(ProviderHolder recorderFactoryProvider, ProviderHolder executorProvider,
                                     ProviderHolder activityGateProvider, ProviderHolder contextProvider,
                                     ProviderHolder primesProvider, ProviderHolder loggerProvider,
                                     ProviderHolder stateProvider, ProviderHolder flagsProvider,
                                     ProviderHolder memoryStatsProvider, ProviderHolder eagerDependencyProvider,
                                     ProviderHolder schedulerProvider, int mode, byte[] marker) {
        this.mode = mode;
        this.recorderFactoryProvider = recorderFactoryProvider;
        this.executorProvider = executorProvider;
        this.activityGateProvider = activityGateProvider;
        this.contextProvider = contextProvider;
        this.primesProvider = primesProvider;
        this.loggerProvider = loggerProvider;
        this.stateProvider = stateProvider;
        this.flagsProvider = flagsProvider;
        this.memoryStatsProvider = memoryStatsProvider;
        this.eagerDependencyProvider = eagerDependencyProvider;
        this.schedulerProvider = schedulerProvider;
    }
}

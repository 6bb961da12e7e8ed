/*
 * Returns one dependency per caseId, built from the held factory. Cases 0–3 build time and
 * configuration objects: an optional TimeSource with a fresh default, a seeded Random, a
 * ClockBasedSource over the factory's TimeSource, and a DefaultConfig. Every other caseId,
 * including any above 19 or below 0, reads one value from a singleton flag reader, using the
 * Context the factory supplies.
 */
package unnamed;

import android.content.Context;

import java.util.Random;

public final class ProviderSwitch implements InstanceProvider {
    private final int caseId;

    public ProviderSwitch(int caseId) {
        this(null, caseId);
    }

    public ProviderSwitch(ProviderHolder factory, int caseId) {
        this.caseId = caseId;
        this.factory = factory;
    }

    @Override // unnamed.InstanceProvider
    public final Object get() {
        switch (this.caseId) {
            case 0:
                // The default TimeSource is constructed on every call, even when the optional
                // holds a value, because Java evaluates the argument before or runs.
                return (TimeSource) ((OptionalProvider) this.factory).getWrapped().or(new TimeSource());
            case 1:
                // The fetched source is unused; the seed comes from the system's nanosecond timer.
                TimeSource timeSource = (TimeSource) this.factory.get();
                return new Random(System.nanoTime());
            case 2:
                TimeSource timeSource2 = (TimeSource) this.factory.get();
                // The result reports time in nanoseconds taken from the source's epoch
                // milliseconds. For example, a source at 1500 ms reads 1,500,000,000 ns, so
                // precision below one millisecond is lost.
                return new ClockBasedSource(timeSource2);
            case 3:
                // ConfigFactory(10) falls into that factory's default branch and builds a
                // DefaultConfig. The supplier the optional yields is then invoked, and getClass
                // throws NullPointerException on a null config.
                DefaultConfig defaultConfig = (DefaultConfig) ((ValueSupplier) ((OptionalProvider) this.factory).getWrapped().or(new ConfigFactory(10))).get();
                defaultConfig.getClass();
                return defaultConfig;
            case 4:
                // From here on each case casts factory to ContextProvider, so a factory of another
                // type throws ClassCastException; each flag singleton is fetched through
                // INSTANCE.get() on every call.
                Context context2 = ((ContextProvider) this.factory).get();
                return AppFlags.INSTANCE.get().readValue(context2);
            case 5:
                Context context3 = ((ContextProvider) this.factory).get();
                return AppFlags.INSTANCE.get().readState(context3);
            case 6:
                Context context4 = ((ContextProvider) this.factory).get();
                return FeatureFlags.INSTANCE.get().readFlag(context4);
            case 7:
                Context context5 = ((ContextProvider) this.factory).get();
                return FeatureFlags.INSTANCE.get().readSetting(context5);
            case 8:
                Context context6 = ((ContextProvider) this.factory).get();
                return FeatureFlags.INSTANCE.get().readOption(context6);
            case 9:
                Context context7 = ((ContextProvider) this.factory).get();
                return FeatureFlags.INSTANCE.get().readMode(context7);
            case 10:
                Context context8 = ((ContextProvider) this.factory).get();
                return StartupFlags.INSTANCE.get().readFlag(context8);
            case 11:
                Context context9 = ((ContextProvider) this.factory).get();
                return TraceFlags.INSTANCE.get().readOption(context9);
            case 12:
                Context context10 = ((ContextProvider) this.factory).get();
                return GlobalFlags.INSTANCE.get().readValue(context10);
            case 13:
                Context context11 = ((ContextProvider) this.factory).get();
                return ExperimentFlags.INSTANCE.get().readOption(context11);
            case 14:
                Context context12 = ((ContextProvider) this.factory).get();
                return RuntimeFlags.INSTANCE.get().readFlag(context12);
            case 15:
                Context context13 = ((ContextProvider) this.factory).get();
                return ProcessFlags.INSTANCE.get().readFlag(context13);
            case 16:
                Context context14 = ((ContextProvider) this.factory).get();
                return ClientFlags.INSTANCE.get().readSetting(context14);
            case 17:
                Context context15 = ((ContextProvider) this.factory).get();
                return ClientFlags.INSTANCE.get().readMode(context15);
            case 18:
                Context context16 = ((ContextProvider) this.factory).get();
                return ClientFlags.INSTANCE.get().readLevel(context16);
            case 19:
                Context context17 = ((ContextProvider) this.factory).get();
                return AppFlags.INSTANCE.get().readLimit(context17);
            default:
                // Catches every caseId above 19 and every negative one, and reads the target
                // value.
                Context context18 = ((ContextProvider) this.factory).get();
                return AppFlags.INSTANCE.get().readTarget(context18);
        }
    }

    /**
     * Its runtime type depends on caseId: an OptionalProvider, a provider of TimeSource, or a
     * ContextProvider.
     */
    private final ProviderHolder factory;
}

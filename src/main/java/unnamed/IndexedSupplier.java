/*
 * Produces one kind of object per instance, chosen by the index given at construction and switched
 * on in get(). Holder classes each keep one static instance with their own index, so callers share
 * a supplier but mostly get a fresh object on each get() call. Indices 0 to 5 yield the Clearcut
 * and Primes settings, a name string and TRUE. Higher indices up to 18 yield stores, scorers,
 * trackers and flags, and any other index yields a metric transmitter.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

public final class IndexedSupplier implements ValueSupplier
{
    /**
     * Fixed for the instance's lifetime; selects the branch in get().
     */
    private final int index;
    
    public IndexedSupplier(final int index) {
        this.index = index;
    }
    
    @Override
    public final Object get() {
        final int index = this.index;
        // Enablement value used when PrimesFeature is off; 3 is used when it is on.
        int n3 = 2;
        switch (index) {
            case 18: {
                return Boolean.TRUE;
            }
            case 17: {
                return new PrimesOptions((byte[])null);
            }
            case 16: {
                final Boolean true1 = Boolean.TRUE;
                // getClass() acts only as a null check here.
                true1.getClass();
                return true1;
            }
            case 15: {
                return new CellStateTracker(null);
            }
            case 14: {
                return new CellStateTracker(null);
            }
            case 13: {
                return new CellStateTracker(null);
            }
            case 12: {
                return new ConnectionStatsStore();
            }
            case 11: {
                return new NetworkEventStore();
            }
            case 10: {
                return new JobStoreImpl();
            }
            case 9: {
                return new WifiUsabilityScorer();
            }
            case 8: {
                return new WifiScoreCache();
            }
            case 7: {
                // Each call starts a new thread named WifiScorerService and returns its looper.
                // getLooper waits until the thread has prepared the looper, so it is ready to use.
                final HandlerThread handlerThread = new HandlerThread("WifiScorerService");
                handlerThread.start();
                final Looper looper = handlerThread.getLooper();
                // getClass() throws NullPointerException if getLooper returned null.
                looper.getClass();
                return looper;
            }
            case 6: {
                return new PermissionUtil();
            }
            case 5: {
                return PrimesMetricsConfig.newBuilder().setEnabled(PrimesFeature.isEnabled()).build();
            }
            case 4: {
                return PrimesFlagConfig.newBuilder().setEnablement(true == PrimesFeature.isEnabled() ? 3 : n3).build();
            }
            case 3: {
                return PrimesConfig.newBuilder().setEnabled(true).build();
            }
            case 2: {
                return Boolean.TRUE;
            }
            case 1: {
                return "GWP_ANDROID_PRIMES";
            }
            case 0: {
                return ClearcutConfig.newBuilder().setEnablement(true == PrimesFeature.isEnabled() ? 3 : n3).build();
            }
            default: {
                return new ClearcutMetricSnapshotTransmitter();
            }
        }
    }
}

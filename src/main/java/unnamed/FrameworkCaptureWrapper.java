/*
 * Asks the Wi-Fi framework to store captured data for a time range by calling
 * WifiManager.storeCapturedData through reflection. The result is delivered on the service handler
 * to a CaptureCallback, which logs non-zero codes. storeCapturedData builds that executor and
 * callback and passes its three arguments straight through.
 */
package unnamed;

import android.net.wifi.WifiManager;
import android.os.Handler;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class FrameworkCaptureWrapper {
    public final FluentLogger logSource;

    public FrameworkCaptureWrapper(FluentLogger logger2, Handler handler, WifiManager wifiManager) {
        this.logSource = logger2;
        this.handler = handler;
        this.wifiManager = wifiManager;
    }

    // WifiManager.storeCapturedData is not reachable directly, so it is invoked reflectively.
    private final void invokeStoreCapturedData(Executor executor, IntConsumer intConsumer, int i, long j, long j2) {
        try {
            // getDeclaredMethod needs the exact parameter types executor, callback, int, boolean,
            // long, long; any other signature fails at this step.
            Method declaredMethod = Class.forName("android.net.wifi.WifiManager").getDeclaredMethod("storeCapturedData", Executor.class, IntConsumer.class, Integer.TYPE, Boolean.TYPE, Long.TYPE, Long.TYPE);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(this.wifiManager, executor, intConsumer, Integer.valueOf(i), false, Long.valueOf(j), Long.valueOf(j2));
            this.logSource.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/capture/FrameworkCaptureWrapper", "invokeStoreCapturedData", 49, "FrameworkCaptureWrapper.java").log("Successfully invoked WifiManager.storeCapturedData");
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an unchecked IllegalArgumentException with the
            // original as its cause, including an exception thrown inside the invoked method.
            throw new IllegalArgumentException("Failed to invoke WifiManager.storeCapturedData", e);
        }
    }

    private final WifiManager wifiManager;
    private final Handler handler;

    public final void storeCapturedData(int i, long j, long j2) {
        invokeStoreCapturedData(new HandlerExecutor(this.handler, 2), new CaptureCallback(this), i, j, j2);
    }
}

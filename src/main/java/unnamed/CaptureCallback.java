/*
 * Receives the integer result the framework capture call reports back and, through the owning
 * wrapper's logger, warns when that result is not zero.
 */
package unnamed;

import java.util.function.IntConsumer;


public final class CaptureCallback implements IntConsumer {
    public final FrameworkCaptureWrapper capturer;

    public CaptureCallback(FrameworkCaptureWrapper frameworkCaptureWrapper) {
        this.capturer = frameworkCaptureWrapper;
    }

    @Override
    public final void accept(int i) {
        // Zero counts as success and is dropped silently; any other code is logged with its value.
        if (i != 0) {
            this.capturer.logSource.atWarning().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/capture/FrameworkCaptureWrapper", "storeCapturedDataCallback", 58, "FrameworkCaptureWrapper.java").logFormatted("WiFi Framework capture API returned non-zero exit code '%d'", i);
        }
    }

    public final IntConsumer andThen(IntConsumer intConsumer) {
        return IntConsumer.super.andThen(intConsumer);
    }
}

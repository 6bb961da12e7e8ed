package unnamed;

import java.util.function.IntConsumer;

/**
 * A callback implementation that just logs a non-zero status code returned by the framework
 * capture API.
 */
public final class CaptureResultCallback implements IntConsumer {
  public final FrameworkCapture capture;

  public CaptureResultCallback(FrameworkCapture capture) {
    this.capture = capture;
  }

  @Override
  public final void accept(int value) {
    if (value != 0) {
      ((FluentLogger) capture.logger).atDefaultLevel()
          .withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/capture/FrameworkCaptureWrapper",
              "storeCapturedDataCallback", 58, "FrameworkCaptureWrapper.java")
          .log("WiFi Framework capture API returned non-zero exit code '%d'", value);
    }
  }
}

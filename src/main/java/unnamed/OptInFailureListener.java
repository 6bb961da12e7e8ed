/*
 * Stateless singleton failure callback that logs a failed opt-in options lookup as a warning
 * through LogJobIntentService's shared logger, with the exception class and message.
 */
package unnamed;

import com.google.android.apps.carrier.carrierwifi.log.LogJobIntentService;

import java.util.concurrent.TimeUnit;

public final class OptInFailureListener implements FailureListener {

  public static final OptInFailureListener INSTANCE = new OptInFailureListener();

  @Override
  public final void onFailure(Exception exception) {
    LogJobIntentService.logger
        .atWarning()
        .atMostEvery(60, TimeUnit.SECONDS)
        .withLogSite("com/google/android/apps/carrier/carrierwifi/log/LogJobIntentService", "",
            118, "LogJobIntentService.java")
        .log(
            "getOptInOptions failed [%s]: %s",
            exception.getClass(), exception.getMessage());
  }

  private OptInFailureListener() {}
}

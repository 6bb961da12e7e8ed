/*
 * Receives queued work intents that carry a byte array and a source tag, checks both, and for the
 * "GWP" source fetches the user's opt-in state before passing the bytes on. Callers queue work
 * through enqueueLog, and the job service later runs onHandleWork on its worker thread. A missing
 * or empty extra is logged with a rate limit and the work item is dropped. Any other source value
 * throws. The upload itself happens later, in listener objects run on the default callback
 * executor once the opt-in fetch finishes.
 */
package com.google.android.apps.carrier.carrierwifi.log;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import unnamed.AsyncResult;
import unnamed.AsyncResultImpl;
import unnamed.CallbackExecutors;
import unnamed.FluentLogger;
import unnamed.OptInFailureListener;
import unnamed.LogSources;
import unnamed.LogUploadCallback;
import unnamed.MessageParser;
import unnamed.OptInClientProvider;
import unnamed.OptInSettings;
import unnamed.UnexpectedValueException;
import unnamed.UploadPolicy;
import unnamed.ImmutableSet;
import unnamed.InjectingJobIntentService;

/** Logs bytes sent to the intent. */
public class LogJobIntentService extends InjectingJobIntentService {

  public static final FluentLogger logger =
      FluentLogger.forClassName("com/google/android/apps/carrier/carrierwifi/log/LogJobIntentService");

  /**
   * Both extras must be present and non-empty for an intent to be handled, and the source extra
   * must equal "GWP".
   */
  public static final String EXTRA_LOG_BYTES =
      "com.google.android.apps.carrier.carrierwifi.log.extra.LOG_BYTES";
  public static final String EXTRA_LOG_SOURCE =
      "com.google.android.apps.carrier.carrierwifi.log.extra.LOG_SOURCE";
  public static final UploadPolicy networkPolicy = UploadPolicy.UNMETERED_OR_DAILY;
  public static final ImmutableSet allowedSources = ImmutableSet.of(LogSources.DEFAULT);
  public static final ImmutableSet optInFlags =
      ImmutableSet.of((MessageParser) OptInSettings.DEFAULT_INSTANCE.invokeMethod(7));

  public static void enqueueLog(Context context, Intent work) {
    // JobIntentService needs the same job id on every enqueue for one service class, so this stays
    // fixed at 1000.
    enqueueWork(context, LogJobIntentService.class, 1000, work);
  }

  @Override
  protected final void onHandleWork(Intent intent) {
    byte[] data = intent.getByteArrayExtra(EXTRA_LOG_BYTES);
    // Null and zero-length arrays both count as missing. The warning is limited to once per 5
    // seconds, so a burst of bad intents cannot flood the log.
    if (data == null || data.length == 0) {
      logger.atWarning().atMostEvery(5, TimeUnit.SECONDS).withInjectedLogSite(
          "com/google/android/apps/carrier/carrierwifi/log/LogJobIntentService",
          "onHandleWork",
          75,
          "LogJobIntentService.java").log("Log intent missing log bytes");
      return;
    }
    String sourcePackage = intent.getStringExtra(EXTRA_LOG_SOURCE);
    if (sourcePackage == null || sourcePackage.isEmpty()) {
      logger.atWarning().atMostEvery(5, TimeUnit.SECONDS).withInjectedLogSite(
          "com/google/android/apps/carrier/carrierwifi/log/LogJobIntentService",
          "onHandleWork",
          82,
          "LogJobIntentService.java").log("Log intent missing LogSource");
      return;
    }
    // Only "GWP" is accepted. Any other non-empty value throws UnexpectedValueException out of
    // onHandleWork.
    switch (sourcePackage) {
      case "GWP":
        logIfUserIsOptedIn(sourcePackage, data);
        break;
      default:
        throw new UnexpectedValueException();
    }
  }

  private void logIfUserIsOptedIn(String sourcePackage, byte[] data) {
    logger.atInfo().withInjectedLogSite(
        "com/google/android/apps/carrier/carrierwifi/log/LogJobIntentService",
        "logIfUserIsOptedIn",
        98,
        "LogJobIntentService.java").log("Update checkbox opt in");
    AsyncResult task = OptInClientProvider
        .get(getApplicationContext())
        .fetchOptInState();
    // The log bytes are only handed on once the opt-in state has been fetched.
    AsyncResultImpl taskImpl = (AsyncResultImpl) task;
    taskImpl.addSuccessListener(CallbackExecutors.DEFAULT, new LogUploadCallback(this, sourcePackage, data, 1));
    // The failure listener is a shared instance that never receives the bytes, so on failure the
    // data is not uploaded.
    taskImpl.addFailureListener(CallbackExecutors.DEFAULT, OptInFailureListener.INSTANCE);
  }

}

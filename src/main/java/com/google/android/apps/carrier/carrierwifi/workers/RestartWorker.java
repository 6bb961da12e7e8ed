/*
 * Restarts the app's processes from a background job, but only while the device is not
 * interactive; otherwise it asks for a retry. Before exiting it enqueues three one-time expedited
 * jobs under unique names (AccmDownloadWorker, StartWifiScorerWorker,
 * StartMobilityDetectionWorker), blocking on each enqueue so the request is stored before the
 * process dies. It then cancels the unique work named RestartWorker and ends the process with
 * System.exit(0). Any failure along the way returns 1, the retry code, and leaves the process
 * running; jobs enqueued before that failure stay enqueued.
 */
package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;
import android.os.PowerManager;

import androidx.work.WorkerParameters;

import java.util.concurrent.ExecutionException;

import unnamed.LogRecordBuilder;
import unnamed.OneTimeWorkRequestBuilder;
import unnamed.WorkConstraints;
import unnamed.WorkConstraintsBuilder;
import unnamed.WorkManagerHelper;
import unnamed.WorkManagerLookup;
import unnamed.WorkInputData;
import unnamed.NetworkRequirement;
import unnamed.OneTimeRequest;
import unnamed.QuotaPolicy;
import unnamed.UniqueWorkPolicy;
import unnamed.FluentLogger;

/**  Worker that stops and restarts the app processes. */
public final class RestartWorker extends ExpeditedWorker {

  /**
   * Used only for its context, which is handed to WorkManagerLookup.getInstance for every enqueue
   * and for the cancel below.
   */
  private final WorkManagerHelper workManagerHelper;
  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/workers/RestartWorker");

  /**
   * Needs a WorkManagerHelper beyond the usual context and parameters, so whatever creates this
   * worker has to supply one.
   */
  public RestartWorker(
      Context context,
      WorkerParameters workerParams,
      WorkManagerHelper workManagerHelper) {
    super(context, workerParams);
    this.workManagerHelper = workManagerHelper;
  }

  /**
   * Every step that cannot finish returns 1 to ask for a retry; a run that gets through all steps
   * never returns, because System.exit ends the process first.
   */
  @Override
  protected int doWorkLiterally() {
    logger.atInfo()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/workers/RestartWorker",
                    "doWorkLiterally",
                    33,
                    "RestartWorker.java")
        .log("===== doWorkLiterally() starts ID=%s =====", this.workerParams.id);

    PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
    // isInteractive is true while the screen is on and the device is ready for the user, so the
    // restart only proceeds when the device is not in use and otherwise waits for a retry.
    if (powerManager.isInteractive()) {
      logger.atInfo()
                  .withLogSite(
                      "com/google/android/apps/carrier/carrierwifi/workers/RestartWorker",
                      "doWorkLiterally",
                      38,
                      "RestartWorker.java")
          .log("The device is interactive. Retry the RestartWorker later.");
      // 1 asks for a retry.
      return 1;
    }

    // Only the setDownloadLatest flag is set, to false, before the data is built.
    WorkInputData inputData =
        new WorkInputData().setDownloadLatest(false).buildData();
    WorkConstraintsBuilder accmDownloadConstraintsBuilder = new WorkConstraintsBuilder();
    accmDownloadConstraintsBuilder.applyDefaultConstraints();
    // The download job alone adds a network requirement; the two later jobs keep only the default
    // constraints.
    accmDownloadConstraintsBuilder.setRequiredNetwork(NetworkRequirement.REQUIRED);
    WorkConstraints accmDownloadConstraints = accmDownloadConstraintsBuilder.build();
    // The casts are needed because the chained setters return a wider builder type, so each result
    // is cast back to OneTimeWorkRequestBuilder before the next call and to OneTimeRequest after
    // build().
    OneTimeRequest accmDownloadRequest =
        (OneTimeRequest)
            ((OneTimeWorkRequestBuilder)
                    ((OneTimeWorkRequestBuilder)
                            ((OneTimeWorkRequestBuilder)
                                    new OneTimeWorkRequestBuilder(AccmDownloadWorker.class)
                                        .setInputData(inputData))
                                .setExpedited(QuotaPolicy.DEFAULT))
                        .setConstraints(accmDownloadConstraints))
                .build();
    try {
      // Blocks until WorkManager has stored the request, so the work survives the process exit
      // below. Unique name plus the policy decides what happens when a job with this name already
      // exists.
      WorkManagerLookup.getInstance(workManagerHelper.context)
          .enqueueUniqueWork("AccmDownloadWorker", UniqueWorkPolicy.STANDARD, accmDownloadRequest)
          .getResult()
          .get();
    } catch (ExecutionException | InterruptedException ex) {
      WorkManagerHelper.logger.atWarning().withCause(ex)
                  .withLogSite(
                      "com/google/android/apps/carrier/carrierwifi/workers/WorkManagerHelper",
                      "scheduleAccmDownloadWorker",
                      116,
                      "WorkManagerHelper.java")
          .log("Failed to schedule AccmDownloadWorker");
      // Returning here stops before the other two jobs are enqueued and before the process exits;
      // the retry repeats the whole sequence, starting again with the interactive check.
      return 1;
    }
    WorkManagerHelper.logger.atInfo()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/workers/WorkManagerHelper",
                    "scheduleAccmDownloadWorker",
                    119,
                    "WorkManagerHelper.java")
        .log(
            "%s - %s is scheduled successfully", "AccmDownloadWorker", accmDownloadRequest.id);

    // Same pattern as the download request, but without input data or a network requirement.
    WorkConstraintsBuilder wifiScorerConstraintsBuilder = new WorkConstraintsBuilder();
    wifiScorerConstraintsBuilder.applyDefaultConstraints();
    WorkConstraints wifiScorerConstraints = wifiScorerConstraintsBuilder.build();
    OneTimeRequest wifiScorerRequest =
        (OneTimeRequest)
            ((OneTimeWorkRequestBuilder)
                    ((OneTimeWorkRequestBuilder)
                            new OneTimeWorkRequestBuilder(StartWifiScorerWorker.class)
                                .setExpedited(QuotaPolicy.DEFAULT))
                        .setConstraints(wifiScorerConstraints))
                .build();
    try {
      // A failure here leaves the download job enqueued; on retry it is enqueued again under the
      // same unique name, and UniqueWorkPolicy.STANDARD decides how that existing job is handled.
      WorkManagerLookup.getInstance(workManagerHelper.context)
          .enqueueUniqueWork("StartWifiScorerWorker", UniqueWorkPolicy.STANDARD, wifiScorerRequest)
          .getResult()
          .get();
    } catch (ExecutionException | InterruptedException ex) {
      WorkManagerHelper.logger.atWarning().withCause(ex)
                  .withLogSite(
                      "com/google/android/apps/carrier/carrierwifi/workers/WorkManagerHelper",
                      "scheduleStartWifiScorerWorker",
                      146,
                      "WorkManagerHelper.java")
          .log("Failed to schedule StartWifiScorer");
      return 1;
    }
    WorkManagerHelper.logger.atInfo()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/workers/WorkManagerHelper",
                    "scheduleStartWifiScorerWorker",
                    149,
                    "WorkManagerHelper.java")
        .log("%s - %s is scheduled successfully", "StartWifiScorerWorker", wifiScorerRequest.id);

    WorkConstraintsBuilder mobilityDetectionConstraintsBuilder = new WorkConstraintsBuilder();
    mobilityDetectionConstraintsBuilder.applyDefaultConstraints();
    WorkConstraints mobilityDetectionConstraints = mobilityDetectionConstraintsBuilder.build();
    OneTimeRequest mobilityDetectionRequest =
        (OneTimeRequest)
            ((OneTimeWorkRequestBuilder)
                    ((OneTimeWorkRequestBuilder)
                            new OneTimeWorkRequestBuilder(StartMobilityDetectionWorker.class)
                                .setExpedited(QuotaPolicy.DEFAULT))
                        .setConstraints(mobilityDetectionConstraints))
                .build();
    try {
      // Third and last job; as above, a failure returns 1 while the two earlier jobs stay
      // enqueued.
      WorkManagerLookup.getInstance(workManagerHelper.context)
          .enqueueUniqueWork("StartMobilityDetectionWorker", UniqueWorkPolicy.STANDARD, mobilityDetectionRequest)
          .getResult()
          .get();
    } catch (ExecutionException | InterruptedException ex) {
      WorkManagerHelper.logger.atWarning().withCause(ex)
                  .withLogSite(
                      "com/google/android/apps/carrier/carrierwifi/workers/WorkManagerHelper",
                      "scheduleStartMobilityDetectionWorker",
                      177,
                      "WorkManagerHelper.java")
          .log("Failed to schedule StartMobilityDetection");
      return 1;
    }
    WorkManagerHelper.logger.atInfo()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/workers/WorkManagerHelper",
                    "scheduleStartMobilityDetectionWorker",
                    180,
                    "WorkManagerHelper.java")
        .log(
            "%s - %s is scheduled successfully",
            "StartMobilityDetectionWorker",
            mobilityDetectionRequest.id);

    logger.atInfo()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/workers/RestartWorker",
                    "doWorkLiterally",
                    53,
                    "RestartWorker.java")
        .log(
            "ProvisioningWorker, StartWifiScorerWorker and StartMobilityDetectionWorker have been"
                + " scheduled successfully.");

    try {
      // Cancels the unique work named RestartWorker and waits for the result; the process exits
      // only after that succeeds, and a failure returns 1 with the process left running.
      WorkManagerLookup.getInstance(workManagerHelper.context).cancelUniqueWork("RestartWorker").getResult().get();
    } catch (ExecutionException | InterruptedException ex) {
      logger.atWarning()
                  .withLogSite(
                      "com/google/android/apps/carrier/carrierwifi/workers/RestartWorker",
                      "doWorkLiterally",
                      62,
                      "RestartWorker.java")
          .log("===== doWorkLiterally() ends and retry due to failure to cancel RestartWorker."
              + " =====\n");
      return 1;
    }

    logger.atInfo()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/workers/RestartWorker",
                    "doWorkLiterally",
                    67,
                    "RestartWorker.java")
        .log("Exiting the current process.");
    logger.atInfo()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/workers/RestartWorker",
                    "doWorkLiterally",
                    68,
                    "RestartWorker.java")
        .log("===== doWorkLiterally() ends =====\n");
    // Ends the JVM at once with status 0, so no result is returned from doWorkLiterally and
    // nothing after this call runs.
    System.exit(0);

    // This return must not be reached.
    return 0;
  }
}

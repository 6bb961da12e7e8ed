package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.work.WorkerParameters;

import java.util.List;

import unnamed.AccmDataManager;
import unnamed.WorkManagerHelper;
import unnamed.WorkManagerScheduler;
import unnamed.WorkInputData;

public final class AccmDownloadWorker extends ExpeditedWorker {
  private final AccmDataManager accmDataManager;
  private final WorkManagerHelper workManagerHelper;

  public AccmDownloadWorker(
      Context context,
      WorkerParameters workerParams,
      AccmDataManager accmDataManager,
      WorkManagerHelper workManagerHelper) {
    super(context, workerParams);
    this.accmDataManager = accmDataManager;
    this.workManagerHelper = workManagerHelper;
  }

  /**
   * Downloads the profile configs of each active subscription's carrier: the latest when the input
   * asks for it, else the flagged version when the stored one is older. Provisioning follows when a
   * download succeeded or none was needed; a failed download asks for a retry.
   */
  @Override
  protected final int doWorkLiterally() {
    boolean latest = workerParams.inputData.getBoolean(WorkInputData.DOWNLOAD_LATEST, false);
    List<SubscriptionInfo> subscriptions =
        ((SubscriptionManager) appContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE))
            .getActiveSubscriptionInfoList();
    if (subscriptions == null) {
      return 1;
    }
    int attempts = 0;
    int count = 0;
    for (SubscriptionInfo info : subscriptions) {
      int carrierId = info.getCarrierId();
      if (carrierId == -1) {
        continue;
      }
      if (latest) {
        attempts++;
        if (accmDataManager.downloadLatestProfileConfigs(carrierId)) {
          count++;
        }
      } else {
        int version = accmDataManager.newerFlaggedVersion(carrierId);
        if (version != -1) {
          attempts++;
          if (accmDataManager.downloadProfileConfigs(carrierId, version)) {
            count++;
          }
        }
      }
    }
    if (count != 0 || attempts == 0) {
      new WorkManagerScheduler(workManagerHelper).scheduleProvisioning(appContext);
    }
    return count == attempts ? 0 : 1;
  }
}

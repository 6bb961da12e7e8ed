/*
 * Runs one provisioning pass: when the ACCM data manager says profile configs need downloading, it
 * first asks the task scheduler for an ACCM download, then has the profiles provisioner handle
 * provisioning.
 */
package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.AccmDataManager;
import unnamed.ProfilesProvisioner;
import unnamed.TaskScheduler;

/** Provisions the carriers' Wi-Fi networks, first asking for any profile configs to download. */
public final class ProvisioningWorker extends ExpeditedWorker {

  private final AccmDataManager accmDataManager;
  private final TaskScheduler scheduler;
  private final ProfilesProvisioner profilesProvisioner;

  public ProvisioningWorker(
      Context context,
      WorkerParameters workerParams,
      AccmDataManager accmDataManager,
      TaskScheduler scheduler,
      ProfilesProvisioner profilesProvisioner) {
    super(context, workerParams);
    this.accmDataManager = accmDataManager;
    this.scheduler = scheduler;
    this.profilesProvisioner = profilesProvisioner;
  }

  @Override
  protected final int doWorkLiterally() {
    // The download request depends on this check, but provisioning at the next step runs on every
    // pass, whether or not a download was requested.
    if (accmDataManager.needDownloadProfileConfigs()) {
      scheduler.scheduleAccmDownload(appContext, false);
    }
    profilesProvisioner.handleProvisioning();
    return 0;
  }
}

package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.ProfilesProvisioner;

/**
 * Runs provisioning periodically, so that subscriptions gone for longer than the retention period
 * are deprovisioned.
 */
public final class DeprovisionWorker extends ExpeditedWorker {

  private final ProfilesProvisioner profilesProvisioner;

  public DeprovisionWorker(
      Context context, WorkerParameters workerParams, ProfilesProvisioner profilesProvisioner) {
    super(context, workerParams);
    this.profilesProvisioner = profilesProvisioner;
  }

  @Override
  protected final int doWorkLiterally() {
    profilesProvisioner.handleProvisioning();
    return 0;
  }
}

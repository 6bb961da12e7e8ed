/*
 * Background work that removes every stored subscription from the provisioner's store and then
 * reruns provisioning, always reporting success.
 */
package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.ProfilesProvisioner;

public final class ResetRequestWorker extends ExpeditedWorker {

  private final ProfilesProvisioner profilesProvisioner;

  public ResetRequestWorker(
      Context context, WorkerParameters workerParams, ProfilesProvisioner profilesProvisioner) {
    super(context, workerParams);
    this.profilesProvisioner = profilesProvisioner;
  }

  @Override
  protected final int doWorkLiterally() {
    // Every stored subscription is reset first, so the provisioning below starts from the reset
    // state.
    for (Object subId : profilesProvisioner.store.getSubIds()) {
      // Ids are cast to Integer, so the store must return Integer ids; any other type throws
      // ClassCastException.
      profilesProvisioner.store.removeSubscription((Integer) subId);
    }
    profilesProvisioner.handleProvisioning();
    return 0;
  }
}

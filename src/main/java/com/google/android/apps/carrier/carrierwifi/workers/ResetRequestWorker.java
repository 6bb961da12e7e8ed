package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.Optional;

import java.util.List;

import unnamed.CarrierHelper;
import unnamed.CarrierProfile;
import unnamed.RegularImmutableList;
import unnamed.WifiProfilesUpdater;

public final class ResetRequestWorker extends ExpeditedWorker {

  public ResetRequestWorker(
      Context context, WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override
  protected final int runJob() {
    WifiProfilesUpdater updater = profilesUpdater;
    int slotCount = CarrierProfile.getSlotCount(updater.context);
    // Every slot is reset first, so the provisioning below starts from the reset state.
    for (int i = 0; i < slotCount; i++) {
      int subscriptionId = CarrierHelper.getSubscriptionId(updater.context, i);
      new CarrierHelper(updater.context, subscriptionId).reset();
    }
    List<Integer> subscriptionIds = CarrierProfile.getSubscriptionIds(updater.context);
    // getSubscriptionIds must return a RegularImmutableList here, or this cast throws ClassCastException.
    int count = ((RegularImmutableList) subscriptionIds).size;
    for (int i = 0; i < count; i++) {
      int subscriptionId = subscriptionIds.get(i);
      Optional<CarrierProfile> profile =
          CarrierProfile.forSubscription(updater.context, subscriptionId, updater.options);
      // Subscriptions without a carrier profile are skipped.
      if (!profile.isEmpty()) {
        updater.provision(profile.get().getCarrierId(), profile.get().getCarrierName(),
            subscriptionId, profile.get().getSettings());
      }
    }
    // The results of resetting and provisioning are not checked; this worker always succeeds.
    return 0;
  }
}

/*
 * Completion callback for a profile request tied to one account. On success it logs the profile
 * size and removes the previously installed passpoint configuration, if one was named and is still
 * present. It then asks the service to install the new profile. On failure it hands the error and
 * account to the service.
 */
package unnamed;

import android.accounts.Account;
import android.net.wifi.WifiManager;

import com.google.android.wsu.openroaming.ProvisionService;

/**
 * Callback for a profile request: replaces the previous passpoint profile with the received one.
 */
public final class ProvisionCallback implements CompletionCallback {
  final ProvisionService service;
  final Account account;
  final String previousProfile;
  final WifiManager wifiManager;

  public ProvisionCallback(
      ProvisionService service,
      Account account,
      String previousProfile,
      WifiManager wifiManager) {
    this.service = service;
    this.account = account;
    this.previousProfile = previousProfile;
    this.wifiManager = wifiManager;
  }

  @Override
  public void onSuccess(Object o) {
    ProfileResponse result = (ProfileResponse) o;
    ProvisionService.logger
        .atInfo()
        .withLogSite("com/google/android/wsu/openroaming/ProvisionService$1", "onSuccess", 142, "ProvisionService.java")
        .log(
            "Success getting profile (size %d) for account %s.",
            result.profile.size(),
            OpenRoamingUtil.abbreviate(account.name));

    // An empty previousProfile means there is nothing to replace, and the presence check avoids
    // removing a configuration that is not installed.
    if (!previousProfile.isEmpty()
        && ProvisionService.hasPasspointProfile(wifiManager, previousProfile)) {
      ProvisionService.logger
          .atFine()
          .withLogSite("com/google/android/wsu/openroaming/ProvisionService$1", "onSuccess", 149, "ProvisionService.java")
          .log("Removing previous passpoint profile %s", previousProfile);
      try {
        wifiManager.removePasspointConfiguration(previousProfile);
      } catch (IllegalArgumentException e) {
        ProvisionService.logger
            .atSevere()
            .withCause(e)
            .withLogSite("com/google/android/wsu/openroaming/ProvisionService$1", "onSuccess", 153, "ProvisionService.java")
            .log(
                "Removing passpoint profile %s failed.",
                previousProfile);
      }
    }

    service.installPasspointProfile(wifiManager, account, result.profile);
  }

  @Override
  public void onFailure(Throwable t) {
    service.onProvisionFailure(account, t);
  }
}

/*
 * Handles the outcome of one asynchronous profile request for an account. On success it first
 * removes the Passpoint profile named by previousFqdn. It then decodes the returned bytes into a
 * PasspointConfiguration, installs it through WifiManager and records the status, account, expiry
 * and encoded profile in shared preferences. Finally it asks Settings to connect with a
 * post-provisioning broadcast, or cycles the Wi-Fi connection if Settings has no receiver. Parse
 * and install errors, like onFailure, go to ProvisionService.onProvisionFailed.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.net.wifi.hotspot2.ConfigParser;
import android.net.wifi.hotspot2.PasspointConfiguration;
import android.util.Base64;

import com.google.android.wsu.openroaming.ProvisionService;

import java.util.ArrayList;
import java.util.List;

public final class PasspointProvisionCallback implements ResultCallback {
  final ProvisionService service;
  final Account account;
  final String previousFqdn;
  final WifiManager wifiManager;

  public PasspointProvisionCallback(
      ProvisionService provisionService,
      Account account,
      String previousFqdn,
      WifiManager wifiManager) {
    this.service = provisionService;
    this.account = account;
    this.previousFqdn = previousFqdn;
    this.wifiManager = wifiManager;
  }

  @Override
  public final void onSuccess(Object response) {
    ProfileBytes profileBundle = ((ProfileResponse) response).profile;
    ProvisionService.logger.atFine()
                .withInjectedLogSite(
                    "com/google/android/wsu/openroaming/ProvisionService$1",
                    "onSuccess",
                    139,
                    "ProvisionService.java")
        .log(
            "Success getting profile (size %d) for account %s.",
            profileBundle.size(),
            OpenRoamingUtil.maskAccountName(account.name));
    // An empty previousFqdn means there is nothing to replace, and the installed check keeps
    // remove from being called for an FQDN the platform does not know.
    if (!previousFqdn.isEmpty()
        && ProvisionService.isPasspointProfileInstalled(wifiManager, previousFqdn)) {
      ProvisionService.logger.atInfo()
                  .withInjectedLogSite(
                      "com/google/android/wsu/openroaming/ProvisionService$1",
                      "onSuccess",
                      146,
                      "ProvisionService.java")
          .log("Removing previous passpoint profile %s", previousFqdn);
      // A failed removal is only logged, so a stale profile does not block installing the new one.
      try {
        wifiManager.removePasspointConfiguration(previousFqdn);
      } catch (IllegalArgumentException e) {
        ProvisionService.logger.atSevere().withCause(e)
                    .withInjectedLogSite(
                        "com/google/android/wsu/openroaming/ProvisionService$1",
                        "onSuccess",
                        150,
                        "ProvisionService.java")
            .log("Removing passpoint profile %s failed.", previousFqdn);
      }
    }
    ProvisionService provisionService = service;
    Account account = this.account;
    ProfileBytes profileBundle2 = profileBundle;
    // Flag 3 is Base64.NO_PADDING combined with NO_WRAP, which yields a single unpadded line as
    // input for the parser.
    byte[] encodedProfile = Base64.encode(profileBundle2.toByteArray(), 3);
    PasspointConfiguration parseStringToWifiConfigurationMap =
        ConfigParser.parsePasspointConfig("application/x-wifi-config", encodedProfile);
    // A null result means the payload could not be parsed as a Passpoint configuration, and that
    // counts as a provisioning failure.
    if (parseStringToWifiConfigurationMap == null) {
      ProvisionService.logger.atWarning()
                  .withInjectedLogSite(
                      "com/google/android/wsu/openroaming/ProvisionService",
                      "installPasspointProfile",
                      182,
                      "ProvisionService.java")
          .log("Error on parsing the provisioned openroaming profile.");
      provisionService.onProvisionFailed(account, new IllegalStateException("passpoint parser error."));
      return;
    }
    WifiManager wifiManager = this.wifiManager;
    Account account2 = account;
    String fqdn = parseStringToWifiConfigurationMap.getHomeSp().getFqdn();
    // If a profile with this FQDN is already installed, the method returns without reinstalling
    // it, without touching preferences and without any connect request.
    if (ProvisionService.isPasspointProfileInstalled(wifiManager, fqdn)) {
      ProvisionService.logger.atWarning()
                  .withInjectedLogSite(
                      "com/google/android/wsu/openroaming/ProvisionService",
                      "installPasspointProfile",
                      188,
                      "ProvisionService.java")
          .log(
              "The profile %s had been provisioned.",
              parseStringToWifiConfigurationMap.getHomeSp().getFqdn());
      return;
    }
    try {
      // The platform rejects an unusable configuration with IllegalArgumentException, and that is
      // reported like any other provisioning failure.
      wifiManager.addOrUpdatePasspointConfiguration(parseStringToWifiConfigurationMap);
    } catch (IllegalArgumentException e) {
      provisionService.onProvisionFailed(account2, e);
      return;
    }
    ProvisionService.logger.atInfo()
                .withInjectedLogSite(
                    "com/google/android/wsu/openroaming/ProvisionService",
                    "installPasspointProfile",
                    200,
                    "ProvisionService.java")
        .log(
            "Passpoint profile installed for account %s.",
            OpenRoamingUtil.maskAccountName(account2.name));
    PasspointConfiguration passpointConfiguration = parseStringToWifiConfigurationMap;
    // The stored copy is encoded with the same flags as the parser input.
    String string2 = Base64.encodeToString(profileBundle2.toByteArray(), 3);
    Context context = provisionService.context;
    String accountName = account2.name;
    long subscriptionExpirationTimeMillis =
        passpointConfiguration.getSubscriptionExpirationTimeMillis();
    SharedPreferences.Editor edit =
        OpenRoamingUtils.getPreferences(context.getApplicationContext()).edit();
    // Each key is "OpenRoaming" followed by the field name. The status value 2 written here is
    // also passed to updateProvisionStatus below.
    edit.putInt("OpenRoaming".concat("provisionStatus"), 2);
    edit.putString("OpenRoaming".concat("provisionAccount"), accountName);
    edit.putLong("OpenRoaming".concat("expiredTime"), subscriptionExpirationTimeMillis);
    edit.putString("OpenRoaming".concat("provisionedProfile"), string2);
    // commit writes synchronously, so these values are saved before the status update and
    // broadcast that follow.
    edit.commit();
    OpenRoamingUtils.updateProvisionStatus(context, 2);
    Context context2 = provisionService.context;
    int characteristics = ImmutableList.CHARACTERISTICS;
    List emptyList = RegularImmutableList.EMPTY;
    List profiles = ImmutableList.of(passpointConfiguration);
    int size = ((RegularImmutableList) emptyList).size;
    RegularImmutableList profileList = (RegularImmutableList) profiles;
    boolean ignorePriorities = false;
    // Priorities are read from emptyList by the same index as each entry, so they are applied only
    // when both lists have the same length; otherwise every suggestion is built without a
    // priority.
    if (profileList.size != size) {
      WsuService.logger.atFine()
                  .withInjectedLogSite(
                      "com/android/wsuinterface/WsuService",
                      "sendConnectingRequestOfPostProvisioning",
                      281,
                      "WsuService.java")
          .log("Ignore the matching priorities for provisioned profiles(saved)");
      ignorePriorities = true;
    }
    Object arrayList = new ArrayList();
    // Builds one SSID plus WPA2-Enterprise suggestion per WifiConfiguration in emptyList. A quoted
    // SSID loses its outer quotes, so "\"Cafe\"" becomes Cafe.
    for (int i2 = 0; i2 < size; i2++) {
      WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder();
      String str = ((WifiConfiguration) emptyList.get(i2)).SSID;
      if (str.startsWith("\"")) {
        str = str.substring(1, str.length() - 1);
      }
      builder
          .setSsid(str)
          .setWpa2EnterpriseConfig(((WifiConfiguration) emptyList.get(i2)).enterpriseConfig);

      if (!ignorePriorities) {
        builder.setPriority((Integer) emptyList.get(i2));
      }
      WifiNetworkSuggestion suggestion = builder.build();
      ((ArrayList) arrayList).add(suggestion);
    }
    // Builds one suggestion per parsed Passpoint configuration and appends it after the entries
    // from the first loop.
    for (int i3 = 0; i3 < profileList.size; i3++) {
      WifiNetworkSuggestion.Builder builder2 = new WifiNetworkSuggestion.Builder();
      builder2.setPasspointConfig((PasspointConfiguration) profiles.get(i3));

      if (!ignorePriorities) {
        builder2.setPriority((Integer) emptyList.get(i3));
      }
      WifiNetworkSuggestion passpointSuggestion = builder2.build();
      ((ArrayList) arrayList).add(passpointSuggestion);
    }
    Intent intent = new Intent("android.net.wifi.wsu.action.WSU_POST_PROVISIONING");
    intent.setPackage("com.android.settings");
    PackageManager manager = context2.getPackageManager();
    // The intent is limited to the com.android.settings package, and the query checks that a
    // receiver exists before anything is sent.
    List<ResolveInfo> list = manager.queryBroadcastReceivers(intent, 131072);
    if (list != null) {
      if (!list.isEmpty()) {
        // The extras carry this package's name, a copy of the suggestion list and a flag saying
        // the suggestion API was not used. Only receivers holding NETWORK_SETTINGS get the
        // broadcast.
        intent.putExtra("android.intent.extra.REFERRER_NAME", context2.getPackageName());
        ArrayList arrayList2 = new ArrayList((ArrayList) arrayList);
        intent.putParcelableArrayListExtra("provisioned_profiles", (ArrayList) arrayList2);
        intent.putExtra("using_suggestion_api", false);
        context2.sendBroadcast(intent, "android.permission.NETWORK_SETTINGS");
        return;
      }
    }
    WsuService.logger.atFine()
                .withInjectedLogSite(
                    "com/android/wsuinterface/WsuService",
                    "sendConnectingRequestOfPostProvisioning",
                    332,
                    "WsuService.java")
        .log("ACTION_WSU_POST_PROVISIONING receiver is not found.");
    // Fallback when Settings has no receiver: a disconnect and reconnect lets Wi-Fi pick up the
    // new profile. A RuntimeException is only logged, because the profile is already installed and
    // recorded.
    WifiManager systemService = context2.getSystemService(WifiManager.class);
    try {
      systemService.disconnect();
      systemService.reconnect();
    } catch (RuntimeException e) {
      WsuService.logger.atWarning().withCause(e)
                  .withInjectedLogSite(
                      "com/android/wsuinterface/WsuService",
                      "sendConnectingRequestOfPostProvisioning",
                      339,
                      "WsuService.java")
          .log("failed to disconnect and reconnect to network after provisioning");
    }
  }

  @Override
  public final void onFailure(Throwable error) {
    // A failed request is reported the same way as the parse and install failures in onSuccess.
    service.onProvisionFailed(account, error);
  }
}

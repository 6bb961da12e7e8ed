/*
 * Static helpers for carrier Wi-Fi provisioning: finding which carrier connection app state
 * applies, mapping carrier type codes, and removing Wi-Fi network suggestions that belong to a
 * carrier profile. Removal first drops suggestions accepted by a CarrierFilter. It then parses the
 * profile XML and walks the currently added suggestions, picking Passpoint ones by carrier id or,
 * when no id can be read, by comparing them with the parsed suggestions through
 * areMatchingPasspoints. The profile cache and three per-subscription preference entries are reset
 * only when removal succeeds, or when nothing was found and the XML yields no suggestions.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.net.wifi.hotspot2.PasspointConfiguration;
import android.net.wifi.hotspot2.pps.Credential;
import android.net.wifi.hotspot2.pps.HomeSp;
import android.os.PersistableBundle;
import android.text.TextUtils;

import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class WifiUtil {
  public static final FluentLogger LOG =
      FluentLogger.create("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil");

  /**
   * Returns 0 when there is no carrier config or it names no connection manager package (a missing
   * key reads as empty), 2 when PackageManager finds the package, and 1 when the lookup throws
   * NameNotFoundException or returns null.
   */
  public static int getCarrierConnectionAppState(
      Context context, Optional carrierConfigOpt) {
    if (carrierConfigOpt.isEmpty()) return 0;

    String packageName =
        ((PersistableBundle) carrierConfigOpt.get()).getString(
            "wifi.carrier_connection_manager_package_string", "");
    if (TextUtils.isEmpty(packageName)) return 0;

    PackageManager packageManager = context.getPackageManager();
    try {
      if (packageManager.getPackageInfo(packageName, 0) != null) {
        return 2;
      }
    } catch (PackageManager.NameNotFoundException e) {
      LOG.atInfo().withCause(e).withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
              "getCarrierConnectionAppState", 571, "WifiUtil.java")
          .log("carrier connection app: %s is not installed.", packageName);
    }
    return 1;
  }

  /**
   * Maps a fixed set of input codes to output codes, for example 18 gives 4 and 50 gives 6; any
   * code not listed, such as 0, gives -1.
   */
  static int toCarrierType(int simCarrierType) {
    switch (simCarrierType) {
      case 13:
        return 1;
      case 18:
        return 4;
      case 21:
        return 2;
      case 23:
        return 5;
      case 50:
        return 6;
    }

    return -1;
  }

  /**
   * Null and zero-length arrays both yield the shared empty list; otherwise the elements are
   * copied into a new list.
   */
  public static ImmutableList asStringList(String[] data) {
    ImmutableList list = RegularImmutableList.EMPTY;
    if (data != null && data.length > 0)
      list = ImmutableList.copyOf(data);
    return list;
  }

  public static boolean isPositive(int value) {
    return value > 0;
  }

  /**
   * Public entry point; runs the removal with resubmit set to false.
   */
  public static void clearSystemPasspointSuggestions(
      Context appContext, CarrierProfile carrierProfile, int defaultDataSubId) {
    clearSystemPasspointSuggestionsImpl(appContext, carrierProfile, defaultDataSubId,
        /* resubmit= */ false);
  }

  static void clearSystemPasspointSuggestionsImpl(
      Context appContext, CarrierProfile carrierProfile, int defaultDataSubId, boolean resubmit) {
    WifiManagerHelper wifiManagerHelper = WifiManagerHelper.getInstance(appContext);
    // First pass: removes each added suggestion accepted by a CarrierFilter built from the profile
    // with argument 1; the result of this removal is not checked and does not decide whether the
    // cache is cleared.
    Stream systemSuggestionStream =
        wifiManagerHelper.getAddedWifiNetworkSuggestions().stream()
            .filter(new CarrierFilter(carrierProfile, 1));
    int unusedMarker = ImmutableList.INIT_MARKER;
    List systemSuggestions =
        (ImmutableList) systemSuggestionStream.collect(ImmutableList.toImmutableList());
    clearNetworkSuggestions(appContext, systemSuggestions, carrierProfile.carrierId);

    Optional parserOpt =
        PasspointProfileParser.getInstance(carrierProfile.getProfileXml(), Optional.empty());
    // Without a parser there is nothing to compare against, so control skips to the closing
    // warning and the cache is kept.
    if (parserOpt.isEmpty()) {
      LOG.atWarning().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
              "clearSystemPasspointSuggestions", 202, "WifiUtil.java")
          .log("XML parser can not be initialized.");
    } else {
      ImmutableList intendedSuggestions =
          ((PasspointProfileParser) parserOpt.get()).getSuggestions();
      // The added list is fetched again after the first pass, and each Passpoint entry is checked
      // against the profile's carrier id.
      List<WifiNetworkSuggestion> addedSuggestions =
          WifiManagerHelper.getInstance(appContext).getAddedWifiNetworkSuggestions();
      List<WifiNetworkSuggestion> toRemoveSuggestions = new ArrayList();
      for (int i = 0, n = addedSuggestions.size(); i < n; i++) {
        WifiNetworkSuggestion suggestion = addedSuggestions.get(i);
        PasspointConfiguration passpointConfig = suggestion.getPasspointConfig();
        if (passpointConfig == null) {
          LOG.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                  "clearSystemPasspointSuggestions", 216, "WifiUtil.java")
              .log("Ignore the non-passpoint suggestions");
          continue;
        }

        try {
          int carrierId = suggestion.getCarrierId();
          // -1 means the suggestion itself carries no carrier id, so the id is read from the
          // Passpoint configuration's own getCarrierId by reflection; any reflection failure
          // becomes an IllegalStateException.
          if (carrierId == -1) {
            try {
              Class<?> passpointConfigurationClass =
                  Class.forName("android.net.wifi.hotspot2.PasspointConfiguration");
              Method getCarrierIdMethod = passpointConfigurationClass.getDeclaredMethod(
                  "getCarrierId");
              getCarrierIdMethod.setAccessible(true);
              carrierId = (int) getCarrierIdMethod.invoke(passpointConfig);
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                     | InvocationTargetException e) {
              throw new IllegalStateException(e);
            }
          }

          // Example: with a profile carrier id of 5, an id of 7 skips the suggestion, 5 queues it
          // for removal, and an id still at -1 throws so the catch below decides.
          if (carrierId == -1) {
            throw new IllegalStateException("can not get valid carrier id.");
          } else if (carrierId != carrierProfile.carrierId) {
            LOG.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                    "clearSystemPasspointSuggestions", 233, "WifiUtil.java")
                .log("The removing target %d doesn't match %d of the provisioned passpoint.",
                    carrierProfile.carrierId, carrierId);
            continue;
          }

          LOG.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                  "clearSystemPasspointSuggestions", 237, "WifiUtil.java")
              .log("The passpoint profile - %s for carrier of %d is to be removed.",
                  passpointConfig.getHomeSp(), carrierProfile.carrierId);
          toRemoveSuggestions.add(suggestion);
          continue;
        } catch (IllegalStateException e) {
          // Fall back to matching against the provisioned passpoint profiles.
          LOG.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                  "clearSystemPasspointSuggestions", 246, "WifiUtil.java")
              .log("Error to get carrierId for passpoint, ignore the carrierId match.");

          // Fallback when no carrier id is available: the suggestion is queued if it matches any
          // Passpoint configuration parsed from the profile XML, and the loop stops at the first
          // match so it is added at most once.
          for (int j = 0, m = intendedSuggestions.size(); j < m; ++j) {
            PasspointConfiguration intendedConfig =
                ((WifiNetworkSuggestion) intendedSuggestions.get(j)).getPasspointConfig();
            if (areMatchingPasspoints(passpointConfig, intendedConfig)) {
              toRemoveSuggestions.add(suggestion);
              break;
            }
          }
        }
      }

      boolean clearCacheForProvisionedSuggestions = false;
      // With nothing to remove, the cache is cleared only when the XML also yields no suggestions;
      // otherwise it is cleared only if the removal call reports success.
      if (toRemoveSuggestions.isEmpty()) {
        LOG.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                "clearSystemPasspointSuggestions", 259, "WifiUtil.java")
            .log("clear passpoint suggestions, nothing to remove for %d.", carrierProfile.carrierId);
        clearCacheForProvisionedSuggestions = intendedSuggestions.isEmpty();
      } else {
        clearCacheForProvisionedSuggestions =
            clearNetworkSuggestions(
                appContext, ImmutableList.copyOf(toRemoveSuggestions), carrierProfile.carrierId);
      }

      // Clearing resets the profile's cache and writes -1 under the carrierName, sub_in_slot and
      // data_source_in_slot keys suffixed with defaultDataSubId, committing synchronously before
      // returning.
      if (clearCacheForProvisionedSuggestions) {
        carrierProfile.clearCache();
        SharedPreferences.Editor editor = CarrierProfile.getPreferences(appContext).edit();
        editor.putInt(CompatUtils.appendIntSuffix(defaultDataSubId, "carrierName"), -1);
        editor.putInt(CompatUtils.appendIntSuffix(defaultDataSubId, "sub_in_slot"), -1);
        editor.putInt(CompatUtils.appendIntSuffix(defaultDataSubId, "data_source_in_slot"), -1);
        editor.commit();
        return;
      }
    }
    // Reached when the parser is missing, when nothing was removed while the XML still yields
    // suggestions, or when removal failed; in each case the cache is left as it was.
    LOG.atWarning().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
            "clearCarrierWifiConfigs", 156, "WifiUtil.java")
        .log("remove network profiles failed, cache was kept.");
  }

  /**
   * Two configurations match only with equal non-null HomeSp objects and non-null credentials with
   * equal realms; then one credential type must agree, tried in order: user credentials by EAP
   * type and non-EAP inner method, then equal SIM credentials, then equal certificate credentials.
   */
  private static boolean areMatchingPasspoints(
      PasspointConfiguration passpointConfig, PasspointConfiguration intendedConfig) {
    HomeSp homeSp = passpointConfig.getHomeSp();
    HomeSp intendedHomeSp = intendedConfig.getHomeSp();
    if (homeSp == null || intendedHomeSp == null) {
      LOG.atWarning().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
              "areMatchingPasspoints", 296, "WifiUtil.java")
          .log("HomeSp of matching passpoint cannot be null.");
      return false;
    }
    if (!Objects.equals(homeSp, intendedHomeSp)) {
      return false;
    }

    Credential credential = passpointConfig.getCredential();
    Credential intendedCredential = intendedConfig.getCredential();
    if (credential == null || intendedCredential == null) {
      LOG.atWarning().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
              "areMatchingPasspoints", 305, "WifiUtil.java")
          .log("credential of matching passpoint cannot be null");
      return false;
    }
    if (!Objects.equals(credential.getRealm(), intendedCredential.getRealm())) {
      return false;
    }

    // User credentials are compared only by EAP type and non-EAP inner method, so entries with
    // different usernames but the same method count as matching.
    Credential.UserCredential userCredential = credential.getUserCredential();
    Credential.UserCredential intendedUserCredential = intendedCredential.getUserCredential();
    if (userCredential != null && intendedUserCredential != null
        && userCredential.getEapType() == intendedUserCredential.getEapType()
        && Objects.equals(userCredential.getNonEapInnerMethod(),
            intendedUserCredential.getNonEapInnerMethod())) {
      LOG.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
              "areMatchingPasspoints", 317, "WifiUtil.java")
          .log("user credentials are matched for %s", homeSp.getFqdn());
      return true;
    }

    // Example: same HomeSp and realm and user credentials that differ in inner method, but equal
    // SIM credentials, still return true here.
    Credential.SimCredential simCredential = credential.getSimCredential();
    Credential.SimCredential intendedSimCredential = intendedCredential.getSimCredential();
    if (simCredential != null && intendedSimCredential != null
        && Objects.equals(simCredential, intendedSimCredential)) {
      LOG.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
              "areMatchingPasspoints", 326, "WifiUtil.java")
          .log("SIM credential are matched for %s", homeSp.getFqdn());
      return true;
    }

    // The certificate check is the last chance; a missing certificate credential on either side,
    // or unequal ones, means no match.
    Credential.CertificateCredential certCredential = credential.getCertCredential();
    Credential.CertificateCredential intendedCertCredential = intendedCredential.getCertCredential();
    if (certCredential == null || intendedCertCredential == null
        || !Objects.equals(certCredential, intendedCertCredential)) {
      LOG.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
              "areMatchingPasspoints", 338, "WifiUtil.java")
          .log("%s and %s are not matched.", homeSp.getFqdn(), intendedHomeSp.getFqdn());
      return false;
    }
    LOG.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
            "areMatchingPasspoints", 335, "WifiUtil.java")
        .log("Cert Credential are matched for %s", homeSp.getFqdn());
    return true;
  }

  /**
   * An empty list returns true without calling WifiManager; otherwise a removeNetworkSuggestions
   * status of 0 is success, and any other status is logged and returns false.
   */
  private static boolean clearNetworkSuggestions(
      Context context, List suggestions, int carrierId) {
    if (suggestions.isEmpty()) return true;
    WifiManagerHelper wifiManagerHelper = WifiManagerHelper.getInstance(context);
    int status = wifiManagerHelper.wifiManager.removeNetworkSuggestions(suggestions);
    boolean errorStatus = status != 0;
    if (!errorStatus) {
      LOG.atInfo().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
              "clearNetworkSuggestions", 186, "WifiUtil.java")
          .log("successfully removed network suggestions: %d for %d", suggestions.size(), carrierId);
    } else {
      LOG.atWarning().withInjectedLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
              "clearNetworkSuggestions", 191, "WifiUtil.java")
          .log("failed to remove network suggestions for %d, error: %d", carrierId, status);
    }
    return !errorStatus;
  }
}

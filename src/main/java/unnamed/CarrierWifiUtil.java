/*
 * Helpers that build, add and remove the carrier's Wi-Fi network suggestions through the system
 * WifiManager, and that report each add attempt. filterSuggestionsByCarrier turns a carrier's
 * profile set into expected passpoint suggestions. clearCarrierWifiConfigs first removes
 * suggestions picked by a carrier filter, then compares the remaining system passpoint suggestions
 * with those expected ones and drops the cached carrier state only if the removal succeeds.
 * addWifiNetworkSuggestions sends a serialized log event to LogJobIntentService and then, through
 * saveProvisioningStatus, stores a Base64 ACCM client log in shared preferences before starting
 * the given lifecycle.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.net.wifi.hotspot2.PasspointConfiguration;
import android.net.wifi.hotspot2.pps.Credential;
import android.net.wifi.hotspot2.pps.HomeSp;
import android.os.Build;
import android.os.PersistableBundle;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.apps.carrier.carrierwifi.log.LogJobIntentService;

import java.time.Instant;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/** Static helpers for provisioning carrier Wi-Fi network suggestions. */
public final class CarrierWifiUtil {
  /**
   * Shared by every helper in this class; log sites are tagged with the WifiUtil class path, not
   * this class's name.
   */
  public static final FluentLogger logger =
      FluentLogger.forClassName("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil");

  /** Returns the state of the carrier connection app. */
  public static int getCarrierConnectionAppState(
      Context context, Optional carrierConfig) {
    // Without a carrier config there is nothing to look up, so the result is 0, the same as an
    // unset package name.
    if (carrierConfig.isEmpty()) {
      return 0;
    }
    String carrierConnectionAppPackageName =
        ((PersistableBundle) carrierConfig
                .get())
            .getString("wifi.carrier_connection_manager_package_string", "");
    // A missing key and an empty string both give "" here, so 0 means no carrier connection app is
    // configured at all.
    if (TextUtils.isEmpty(carrierConnectionAppPackageName)) {
      return 0;
    }

    PackageManager packageManager = context.getPackageManager();
    try {
      // getPackageInfo throws NameNotFoundException for a package that is not installed; that case
      // is logged and falls through to 1.
      PackageInfo packageInfo =
          packageManager.getPackageInfo(carrierConnectionAppPackageName, /* flags= */ 0);
      if (packageInfo != null) {
        // 2 means the configured package is installed.
        return 2;
      }
    } catch (PackageManager.NameNotFoundException e) {
      logger.atInfo().withCause(e)
                  .withInjectedLogSite(
                      "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                      "getCarrierConnectionAppState",
                      688,
                      "WifiUtil.java")
          .log("carrier connection app: %s is not installed.", carrierConnectionAppPackageName);
    }

    // 1 means a package name is configured but no installed package was found for it.
    return 1;
  }

  /**
   * Returns a list of suggestions that match the carrier profiles specified in the
   * carrier.
   */
  public static ImmutableList filterSuggestionsByCarrier(
      Set profiles, Optional carrierConfig) {
    // If the parser cannot be created, the result is empty and no profile is examined.
    Optional optionalPasspointParser = PasspointProfileParser.create();
    if (!optionalPasspointParser.isPresent()) {
      int unusedListFlag = ImmutableList.d;
      return RegularImmutableList.EMPTY;
    }
    PasspointProfileParser parser = (PasspointProfileParser) optionalPasspointParser.get();
    int unusedStreamFlags = StreamFlags.DEFAULT;

    // Each profile passes through two mapping stages, each followed by the HAS_CREDENTIAL filter,
    // so a profile that fails either filter is dropped. The last map turns each survivor into a
    // list element. The order follows the set's stream order.
    return ImmutableList.copyOf(
        (Collection)
            profiles.stream()
                .map(new SuggestionBuilderFunction(parser, 1))
                .filter(ProfileFilter.HAS_CREDENTIAL)
                .map(new SuggestionBuilderFunction(carrierConfig, 0))
                .filter(ProfileFilter.HAS_CREDENTIAL)
                .map(OptionalUnwrapFunction.SUGGESTION_FROM_OPTIONAL)
                .collect(Collectors.toList()));
  }

  /** Filters suggestions for given accounts. */
  static ImmutableList filterSuggestionsByAccount(
      Set profiles, Optional accountId) {

    // If no parser instance is available, the empty list is returned and the profiles are ignored.
    Optional optionalParser = WifiNetworkProfileParser.getInstance();
    int unusedListFlag = ImmutableList.d;
    ImmutableList emptyList = RegularImmutableList.EMPTY;
    if (!optionalParser.isPresent()) {
      return emptyList;
    }
    WifiNetworkProfileParser parser = (WifiNetworkProfileParser) optionalParser.get();

    // This runs the same two-stage map-and-filter shape as filterSuggestionsByCarrier, with the
    // parser and then the account id as stage inputs, and HAS_CERTIFICATE as the filter after each
    // stage.
    return ImmutableList.copyOf(
        (Collection)
            profiles.stream()
                .map(new SuggestionBuilderFunction(parser, 6))
                .filter(ProfileFilter.HAS_CERTIFICATE)
                .map(new SuggestionBuilderFunction(accountId, 7))
                .filter(ProfileFilter.HAS_CERTIFICATE)
                .map(OptionalUnwrapFunction.PROFILE_FROM_OPTIONAL)
                .collect(Collectors.toList()));
  }

  /** Returns the passpoint profiles configured by the given {@link PersistableBundle}. */
  public static ImmutableSet getPasspointProfiles(PersistableBundle config) {
    // getStringArray returns null when the key is absent. Null and zero-length arrays both give
    // the empty set, and duplicate XML strings collapse into one entry.
    String[] profileXmls = config.getStringArray("wifi.passpoint_profiles_string_array");
    return profileXmls != null && profileXmls.length > 0
        ? ImmutableSet.copyOf(profileXmls)
        : RegularImmutableSet.EMPTY;
  }

  /**
   * Clears all carrier networks configured for a given subId. If the removal operation fails, the
   * cache is kept for the next trial; otherwise it is discarded.
   */
  public static void clearCarrierWifiConfigs(Context context, ProvisionedCarrier carrier, int subId) {
    // Delegates with the flag set to false.
    clearCarrierWifiConfigs(context, carrier, subId, /* kittKatPasspoint= */ false);
  }

  static void clearCarrierWifiConfigs(
      Context context, ProvisionedCarrier carrier, int subId, boolean kittKatPasspoint) {
    int unusedListFlag = ImmutableList.d;
    ImmutableList unusedEmptyList = RegularImmutableList.EMPTY;
    // First pass: every suggestion this app has added that CarrierSuggestionFilter accepts for the
    // carrier is removed. The result of this removal is not checked; only the passpoint pass below
    // decides whether the cache is cleared.
    List suggestionsToRemove =
        (List)
            (WifiManagerHelper.getInstance(context).getAddedWifiNetworkSuggestions()).stream()
                .filter(new CarrierSuggestionFilter(carrier))
                .collect(Collectors.toList());
    clearNetworkSuggestions(context, suggestionsToRemove, carrier.carrierId);

    // The passpoint suggestions this carrier's profiles would produce, built without a carrier
    // config. They are used for content matching when a carrier id is unavailable, and to judge an
    // empty removal.
    ImmutableList carrierMatchesSuggestions =
        filterSuggestionsByCarrier(carrier.getProfiles(), Optional.empty());
    // Fetched again so the loop sees the list as it stands after the first removal call.
    List suggestions =
        WifiManagerHelper.getInstance(context)
            .getAddedWifiNetworkSuggestions();

    List passpointsToRemove = new ArrayList<>();

    // Each passpoint suggestion is decided by carrier id when one can be found; content matching
    // against carrierMatchesSuggestions runs only when the id lookup fails.
    for (Object suggestionItem : suggestions) {
      WifiNetworkSuggestion suggestion = (WifiNetworkSuggestion) suggestionItem;
      PasspointConfiguration config = suggestion.getPasspointConfig();
      // Only passpoint suggestions are handled in this pass.
      if (config == null) {
        logger.atInfo()
                    .withInjectedLogSite(
                        "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                        "clearSystemPasspointSuggestions",
                        221,
                        "WifiUtil.java")
            .log("Ignore the non-passpoint suggestions");
        continue;
      }

      try {
        int carrierId = suggestion.getCarrierId();
        // If the suggestion has no carrier id, the passpoint configuration's own carrier id is
        // read through reflection.
        if (carrierId == TelephonyManager.UNKNOWN_CARRIER_ID) {
          // Falls back to the carrier id of the passpoint configuration itself.
          try {
            Method getCarrierId =
                Class.forName("android.net.wifi.hotspot2.PasspointConfiguration")
                    .getDeclaredMethod("getCarrierId");
            getCarrierId.setAccessible(true);
            carrierId = (Integer) getCarrierId.invoke(config);
          } catch (ClassNotFoundException
              | NoSuchMethodException
              | IllegalAccessException
              | InvocationTargetException reflectionError) {
            // Wrapping reflection failures in IllegalStateException sends them to the same catch
            // below, so they fall back to content matching instead of aborting the loop.
            throw new IllegalStateException(reflectionError);
          }
        }
        // A known id decides the suggestion on its own. A different carrier's suggestion is kept,
        // a matching one is queued, and either way the content match is skipped.
        if (carrierId != TelephonyManager.UNKNOWN_CARRIER_ID) {
          if (carrier.carrierId != carrierId) {
            logger.atInfo()
                        .withInjectedLogSite(
                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                            "clearSystemPasspointSuggestions",
                            238,
                            "WifiUtil.java")
                .log("The removing target %d doesn't match %d of the provisioned passpoint.",
                    carrier.carrierId, carrierId);
          } else {
            logger.atInfo()
                        .withInjectedLogSite(
                            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                            "clearSystemPasspointSuggestions",
                            242,
                            "WifiUtil.java")
                .log("The passpoint profile - %s for carrier of %d is to be removed.",
                    config.getHomeSp(), carrier.carrierId);
            passpointsToRemove.add(suggestion);
          }
          // Skips the content match, because the carrier id already decided this suggestion.
          continue;
        } else {
          // Still unknown after the fallback; the throw routes this case into the catch and then
          // into content matching.
          throw new IllegalStateException("can not get valid carrier id.");
        }
      } catch (IllegalStateException e) {
        // Logged rather than rethrown, so the loop continues into the content match for this
        // suggestion.
        logger.atSevere().withCause(e)
                    .withInjectedLogSite(
                        "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                        "clearSystemPasspointSuggestions",
                        251,
                        "WifiUtil.java")
            .log("Error to get carrierId for passpoint, ignore the carrierId match.");
      }

      // The first expected suggestion with a matching passpoint queues this one; the break keeps
      // it from being added more than once.
      for (Object suggestionToMatchItem : carrierMatchesSuggestions) {
        WifiNetworkSuggestion suggestionToMatch = (WifiNetworkSuggestion) suggestionToMatchItem;
        PasspointConfiguration toMatchConfig = suggestionToMatch.getPasspointConfig();
        if (!areMatchingPasspoints(config, toMatchConfig)) {
          continue;
        }
        passpointsToRemove.add(suggestion);
        break;
      }
    }

    boolean clearStatus;
    // Nothing to remove counts as cleared only if the carrier expects no passpoint suggestions.
    // For example, with 0 expected the cache is cleared, but with 2 expected and none found the
    // cache is kept.
    if (passpointsToRemove.isEmpty()) {
      logger.atInfo()
                  .withInjectedLogSite(
                      "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                      "clearSystemPasspointSuggestions",
                      264,
                      "WifiUtil.java")
          .log("clear passpoint suggestions, nothing to remove for %d.", carrier.carrierId);
      clearStatus = carrierMatchesSuggestions.isEmpty();
    } else {
      // Non-empty: the result of the removal call decides success.
      clearStatus = clearNetworkSuggestions(context, ImmutableList.copyOf(passpointsToRemove),
          carrier.carrierId);
    }

    if (clearStatus) {
      // On success the carrier's cache is dropped and the three per-subscription preference
      // entries are set to -1. commit writes them synchronously before the method returns.
      carrier.clearCache();
      // Wipe the subscription ID from the preferences as well.
      ProvisionedCarrier.getPreferences(context)
          .edit()
          .putInt(CompatUtils.appendIntSuffix(subId, "carrierName"), -1)
          .putInt(
              CompatUtils.appendIntSuffix(subId, "sub_in_slot"), -1)
          .putInt(
              CompatUtils.appendIntSuffix(subId, "data_source_in_slot"),
              -1)
          .commit();
    } else {
      // On failure the cache and preferences stay as they are, so a later call can try the removal
      // again.
      logger.atSevere()
                  .withInjectedLogSite(
                      "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                      "clearCarrierWifiConfigs",
                      161,
                      "WifiUtil.java")
          .log("remove network profiles failed, cache was kept.");
    }
  }

  /** Returns whether two passpoint configurations share the home SP, realm and a credential. */
  private static boolean areMatchingPasspoints(
      PasspointConfiguration config, PasspointConfiguration toMatchConfig) {
    // HomeSp must be present on both sides; a null on either side is logged and counts as no
    // match.
    HomeSp homeSp = config.getHomeSp();
    HomeSp toMatchHomeSp = toMatchConfig.getHomeSp();
    if (homeSp == null || toMatchHomeSp == null) {
      logger.atSevere()
                  .withInjectedLogSite(
                      "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                      "areMatchingPasspoints",
                      301,
                      "WifiUtil.java")
          .log("HomeSp of matching passpoint cannot be null.");
      return false;
    }
    // Whole HomeSp objects are compared, so every field HomeSp.equals checks must agree.
    if (!Objects.equals(homeSp, toMatchHomeSp)) {
      return false;
    }
    Credential credential = config.getCredential();
    Credential toMatchCredential = toMatchConfig.getCredential();
    // Both credentials are needed to compare realm and credential type.
    if (credential == null || toMatchCredential == null) {
      logger.atSevere()
                  .withInjectedLogSite(
                      "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                      "areMatchingPasspoints",
                      310,
                      "WifiUtil.java")
          .log("credential of matching passpoint cannot be null");
      return false;
    }
    // Objects.equals treats two null realms as equal, so passpoints without realms can still
    // match.
    if (!Objects.equals(credential.getRealm(), toMatchCredential.getRealm())) {
      return false;
    }
    Credential.UserCredential userCredential = credential.getUserCredential();
    Credential.UserCredential toMatchUserCredential = toMatchCredential.getUserCredential();
    // User credentials match on EAP type and non-EAP inner method alone; username and password are
    // not compared.
    if (userCredential != null
        && toMatchUserCredential != null
        && userCredential.getEapType() == toMatchUserCredential.getEapType()
        && Objects.equals(
            userCredential.getNonEapInnerMethod(), toMatchUserCredential.getNonEapInnerMethod())) {
      logger.atInfo()
                  .withInjectedLogSite(
                      "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                      "areMatchingPasspoints",
                      322,
                      "WifiUtil.java")
          .log("user credentials are matched for %s", homeSp.getFqdn());
      return true;
    }
    // Checked only when the user credentials did not match; the whole SIM credential objects must
    // be equal.
    Credential.SimCredential simCredential = credential.getSimCredential();
    Credential.SimCredential toMatchSimCredential = toMatchCredential.getSimCredential();
    if (simCredential != null
        && toMatchSimCredential != null
        && Objects.equals(simCredential, toMatchSimCredential)) {
      logger.atInfo()
                  .withInjectedLogSite(
                      "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                      "areMatchingPasspoints",
                      331,
                      "WifiUtil.java")
          .log("SIM credential are matched for %s", homeSp.getFqdn());
      return true;
    }
    // Last alternative: the whole certificate credentials must be equal.
    Credential.CertificateCredential certCredential = credential.getCertCredential();
    Credential.CertificateCredential toMatchCertCredential = toMatchCredential.getCertCredential();
    if (certCredential != null
        && toMatchCertCredential != null
        && Objects.equals(certCredential, toMatchCertCredential)) {
      logger.atInfo()
                  .withInjectedLogSite(
                      "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                      "areMatchingPasspoints",
                      340,
                      "WifiUtil.java")
          .log("Cert Credential are matched for %s", homeSp.getFqdn());
      return true;
    }
    // Equal HomeSp and realm but no matching credential type gives false.
    logger.atInfo()
                .withInjectedLogSite(
                    "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                    "areMatchingPasspoints",
                    343,
                    "WifiUtil.java")
        .log("%s and %s are not matched.", homeSp.getFqdn(), toMatchHomeSp.getFqdn());
    return false;
  }

  /**
   * Adds the given network suggestions to Android, logs the result and records the provisioning
   * status.
   *
   * @return true if the suggestions were added successfully or there was nothing to add.
   */
  public static boolean addWifiNetworkSuggestions(
      Context context,
      ImmutableList suggestions,
      int carrierId,
      int subscriptionId,
      int phoneId,
      ServiceLifecycle lifecycle) {
    // status starts at 0, the value of WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS, so an empty
    // list returns true without calling the system, logging an event or saving a status.
    int status = 0;
    if (!suggestions.isEmpty()) {
      // The WifiManager status is also mapped into a WifiStatusLog code for the log event.
      status =
          WifiManagerHelper.getInstance(context).wifiManager.addNetworkSuggestions(suggestions);
      int wifiStatusCode =
          WifiStatusMapper.fromSuggestionStatus(status);
      MessageBuilder logEventBuilder =
          (MessageBuilder) ProvisioningLogEvent.DEFAULT_INSTANCE.createBuilder();
      int provisioningType =
          LogEventType.ADD_NETWORK_SUGGESTIONS;
      // Before each direct write to the builder's instance field, copyOnWrite is called if the
      // instance is not mutable; the same guard repeats before every write below.
      if (!logEventBuilder.instance.isMutable()) {
        logEventBuilder.copyOnWrite();
      }
      ProvisioningLogEvent logEventInProgress = (ProvisioningLogEvent) logEventBuilder.instance;
      // The stored status is the event type number minus one, and bit 1 of bitField records that
      // it is set.
      logEventInProgress.status = provisioningType - 1;
      logEventInProgress.bitField |= 1;
      MessageBuilder wifiStatusBuilder =
          (MessageBuilder) WifiStatusLog.DEFAULT_INSTANCE.createBuilder();
      if (!wifiStatusBuilder.instance.isMutable()) {
        wifiStatusBuilder.copyOnWrite();
      }
      WifiStatusLog wifiStatusInProgress = (WifiStatusLog) wifiStatusBuilder.instance;
      // The wifi status code is stored in the same minus-one form.
      wifiStatusInProgress.status = wifiStatusCode - 1;
      wifiStatusInProgress.bitField |= 1;
      WifiStatusLog wifiStatus = (WifiStatusLog) wifiStatusBuilder.build();
      if (!logEventBuilder.instance.isMutable()) {
        logEventBuilder.copyOnWrite();
      }
      ProvisioningLogEvent logEventWithStatus = (ProvisioningLogEvent) logEventBuilder.instance;
      // getClass() is a null check: a null wifiStatus throws NullPointerException here instead of
      // being stored.
      wifiStatus.getClass();
      logEventWithStatus.wifiStatus = wifiStatus;
      // Bit 2 of bitField records that wifiStatus is set.
      logEventWithStatus.bitField |= 2;
      ProvisioningLogEvent logEvent = (ProvisioningLogEvent) logEventBuilder.build();
      // The serialized event goes to LogJobIntentService as bytes with an empty log source.
      Intent intent = new Intent();
      intent.putExtra(
          "com.google.android.apps.carrier.carrierwifi.log.extra.LOG_BYTES",
          logEvent.toByteArray());
      intent.putExtra("com.google.android.apps.carrier.carrierwifi.log.extra.LOG_SOURCE", "");
      LogJobIntentService.enqueueLog(context, intent);
      // The ACCM status gets 0 only for a success status and -1 for any other WifiManager status.
      saveProvisioningStatus(
          context,
          carrierId,
          subscriptionId,
          phoneId,
          status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS ? 0 : -1,
          lifecycle);
    }

    logger.atInfo()
                .withInjectedLogSite(
                    "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                    "addWifiNetworkSuggestions",
                    606,
                    "WifiUtil.java")
        .log("The status of added %d network suggestions for %d is %d",
            suggestions.size(), carrierId, status);
    // True only when the system accepted the suggestions, or when nothing needed adding.
    return status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS;
  }

  /**
   * Stores an ACCM client log with the provisioning result (0 on success) and schedules it to be
   * reported.
   */
  private static void saveProvisioningStatus(
      Context context,
      int carrierId,
      int subscriptionId,
      int phoneId,
      int errorType,
      ServiceLifecycle lifecycle) {
    // Without ACCM profile configs for the carrier nothing is stored, the report lifecycle is not
    // started, and the method returns at once.
    if (!AccmDataManager.hasProfileConfigs(context, carrierId)) {
      // Statuses are only saved for carriers that have ACCM profile configs.
      return;
    }
    AccmReportManager.getInstance(context);
    LogRecordBuilder reportLog =
        (LogRecordBuilder)
            AccmReportManager.logger.atInfo()
                .withInjectedLogSite(
                    "com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager",
                    "saveProvisioningStatusAndScheduleToReport",
                    83,
                    "AccmReportManager.java");
    Integer boxedCarrierId = carrierId;
    // Logs the carrier, subscription, phone and error type under the AccmReportManager log site.
    reportLog.log(boxedCarrierId, subscriptionId, phoneId, errorType);

    // Drops all stored statuses once too many have piled up.
    SharedPreferences pref = context.getSharedPreferences("accm_provisioning_statuses", 0);
    // If more than 100 statuses have piled up, the store is emptied before the new entry is added,
    // so its size stays bounded.
    if (pref.getAll().size() > 100) {
      AccmReportManager.logger.atSevere()
                  .withInjectedLogSite(
                      "com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager",
                      "clearStatusesIfNeeded",
                      217,
                      "AccmReportManager.java")
          .log("Something is wrong to upload the provisioning status!Clear all the statuses to prevent any overflow.");
      pref.edit().clear().commit();
    }
    // The editor is taken after the clear has been committed, so the new entry is written into the
    // store as it stands after any clearing.
    SharedPreferences.Editor editor =
        context.getSharedPreferences("accm_provisioning_statuses", 0).edit();
    int unusedFormatFlags = FormatFlags.DEFAULT;
    // Key is carrier id and epoch millis joined by an underscore; for example, carrier 5 at millis
    // 1000 gives "5_1000".
    String key =
        String.format(
            Locale.ENGLISH,
            "%d_%d",
            boxedCarrierId,
            Long.valueOf(Instant.now().toEpochMilli()));

    MessageBuilder clientLogBuilder =
        (MessageBuilder) ClientLog.DEFAULT_INSTANCE
            .createBuilder();
    int slotIndex = SubscriptionManager.getSlotIndex(subscriptionId);
    // Client ids are kept per SIM slot; for example, slot 0 uses the preferences file
    // "accm_client_id_for_slot_0".
    SharedPreferences sharedPreferences =
        context.getSharedPreferences(
            String.format(
                Locale.ENGLISH, "%s%d", "accm_client_id_for_slot_", Integer.valueOf(slotIndex)),
            0);
    String clientId = sharedPreferences.getString("client_id", "");
    // A new random UUID replaces the stored id when none is stored or when the stored carrier or
    // subscription differs, and it is committed together with the current carrier and
    // subscription.
    if (clientId.isEmpty()
        || (sharedPreferences.getInt("carrier_id", 0) != carrierId)
        || (sharedPreferences.getInt("sub_id", -1) != subscriptionId)) {
      clientId = UUID.randomUUID().toString();
      AccmReportManager.logger.atInfo()
                  .withInjectedLogSite(
                      "com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager",
                      "getClientId",
                      237,
                      "AccmReportManager.java")
          .log("Generated clientID is: %s", clientId);
      SharedPreferences.Editor clientPrefEditor = sharedPreferences.edit();
      clientPrefEditor.putString("client_id", clientId);
      clientPrefEditor.putInt("carrier_id", carrierId);
      clientPrefEditor.putInt("sub_id", subscriptionId);
      clientPrefEditor.commit();
    }
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ClientLog clientLogWithId = (ClientLog) clientLogBuilder.instance;
    // Null check before storing, using the same getClass() idiom as above.
    clientId.getClass();
    clientLogWithId.clientId = clientId;
    int idType = ClientIdType.RANDOM_UUID;
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ((ClientLog) clientLogBuilder.instance).idType = ClientIdType.getNumber(idType);
    ProtoTimestamp timestamp;
    // The reflective clock is used when TimestampUtil found it; otherwise the time comes from
    // System.currentTimeMillis. Any reflective failure becomes an AssertionError.
    if (TimestampUtil.NOW_METHOD != null) {
      try {
        Object clock = TimestampUtil.NOW_METHOD.invoke(null);
        timestamp =
            TimestampUtil.fromSecondsAndNanos(
                (Long) TimestampUtil.EPOCH_SECOND_METHOD.invoke(clock),
                (Integer) TimestampUtil.NANO_METHOD.invoke(clock));
      } catch (Throwable t) {
        throw new AssertionError(t);
      }
    } else {
      timestamp = TimestampUtil.fromMillis(System.currentTimeMillis());
    }
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ClientLog clientLogWithTimestamp = (ClientLog) clientLogBuilder.instance;
    timestamp.getClass();
    clientLogWithTimestamp.timestamp = timestamp;
    clientLogWithTimestamp.bitField |= 1;
    // Only errorType 0 is reported as SUCCESS; any other value is FAILURE.
    int result =
        errorType == 0
            ? ProvisioningResult.SUCCESS
            : ProvisioningResult.FAILURE;
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ((ClientLog) clientLogBuilder.instance).result = ProvisioningResult.getNumber(result);
    MessageBuilder deviceInfoBuilder =
        (MessageBuilder) DeviceInfo.DEFAULT_INSTANCE
            .createBuilder();
    String brand = Build.BRAND;
    if (!deviceInfoBuilder.instance.isMutable()) {
      deviceInfoBuilder.copyOnWrite();
    }
    DeviceInfo deviceInfoWithBrand = (DeviceInfo) deviceInfoBuilder.instance;
    brand.getClass();
    deviceInfoWithBrand.deviceFactory = brand;
    String model = Build.MODEL;
    if (!deviceInfoBuilder.instance.isMutable()) {
      deviceInfoBuilder.copyOnWrite();
    }
    DeviceInfo deviceInfoWithModel = (DeviceInfo) deviceInfoBuilder.instance;
    model.getClass();
    deviceInfoWithModel.model = model;
    // The osVersion field is filled from Build.VERSION.CODENAME.
    String osVersion = Build.VERSION.CODENAME;
    if (!deviceInfoBuilder.instance.isMutable()) {
      deviceInfoBuilder.copyOnWrite();
    }
    DeviceInfo deviceInfoWithOsVersion = (DeviceInfo) deviceInfoBuilder.instance;
    osVersion.getClass();
    deviceInfoWithOsVersion.osVersion = osVersion;
    DeviceInfo deviceInfo = (DeviceInfo) deviceInfoBuilder.build();
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ClientLog clientLogWithDevice = (ClientLog) clientLogBuilder.instance;
    deviceInfo.getClass();
    clientLogWithDevice.deviceInfo = deviceInfo;
    // Bit 4 of bitField records that deviceInfo is set, as bit 1 did for the timestamp.
    clientLogWithDevice.bitField |= 4;
    int transportType = TransportType.DEFAULT;
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ((ClientLog) clientLogBuilder.instance).transportType = TransportType.getNumber(transportType);
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ((ClientLog) clientLogBuilder.instance).activeSimId = phoneId;
    if (!clientLogBuilder.instance.isMutable()) {
      clientLogBuilder.copyOnWrite();
    }
    ((ClientLog) clientLogBuilder.instance).sequenceNumber = phoneId;
    MessageBuilder accmClientLogBuilder =
        (MessageBuilder) AccmClientLog.DEFAULT_INSTANCE
            .createBuilder();
    // The carrier id fills both path segments; for example, carrier 5 gives
    // "profileConfigSets/5/profileConfigs/5/clientLogs".
    String logParent =
        String.format(
            Locale.ENGLISH,
            "profileConfigSets/%d/profileConfigs/%d/clientLogs",
            boxedCarrierId,
            boxedCarrierId);
    if (!accmClientLogBuilder.instance.isMutable()) {
      accmClientLogBuilder.copyOnWrite();
    }
    AccmClientLog accmClientLogWithParent = (AccmClientLog) accmClientLogBuilder.instance;
    logParent.getClass();
    accmClientLogWithParent.logParent = logParent;
    ClientLog clientLog = (ClientLog) clientLogBuilder.build();
    if (!accmClientLogBuilder.instance.isMutable()) {
      accmClientLogBuilder.copyOnWrite();
    }
    AccmClientLog accmClientLogWithClientLog = (AccmClientLog) accmClientLogBuilder.instance;
    clientLog.getClass();
    accmClientLogWithClientLog.clientLog = clientLog;
    accmClientLogWithClientLog.bitField |= 1;
    // Flag 2 is Base64.NO_WRAP, so the stored string has no line breaks. commit writes the entry
    // synchronously.
    editor
        .putString(
            key,
            Base64.encodeToString(((AccmClientLog) accmClientLogBuilder.build()).toByteArray(), 2))
        .commit();
    // The lifecycle is started only after the entry has been committed.
    lifecycle.start(context);
  }

  /**
   * Removes a list of {@param suggestions} from Android.
   *
   * @return return true if the operation is successful.
   */
  private static boolean clearNetworkSuggestions(
          Context context, List suggestions, int carrierId) {
    // An empty list needs no system call and counts as success, which clearCarrierWifiConfigs
    // relies on for its first pass.
    if (suggestions.isEmpty()) {
      return true;
    }

    int status =
        WifiManagerHelper.getInstance(context).wifiManager.removeNetworkSuggestions(suggestions);
    // Any status other than success is logged with its code and reported as false.
    if (status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
      logger.atInfo()
                  .withInjectedLogSite(
                      "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                      "clearNetworkSuggestions",
                      197,
                      "WifiUtil.java")
          .log("successfully removed network suggestions: %d for %d",
              suggestions.size(), carrierId);
      return true;
    }
    logger.atSevere()
                .withInjectedLogSite(
                    "com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil",
                    "clearNetworkSuggestions",
                    202,
                    "WifiUtil.java")
        .log("failed to remove network suggestions for %d, error: %d", carrierId, status);
    return false;
  }

  /** Maps an EAP method type to the matching WifiEnterpriseConfig.Eap value, or -1. */
  static int toProvisioningType(int instrumentPhoneId) {
    // Each listed input maps to one fixed value; for example, 21 gives 2, and any input not listed
    // gives -1.
    switch (instrumentPhoneId) {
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
      default:
        return -1;
    }
  }

  public static boolean isValidSubscriptionId(int activeSubId) {
    // Only positive ids are valid; 0 and negative values such as -1 are rejected.
    return activeSubId > 0;
  }

}

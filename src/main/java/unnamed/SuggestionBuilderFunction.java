/*
 * Turns a WifiNetworkProfile into an Optional WifiNetworkSuggestion, filling the builder from the
 * profile and from the SIM carrier and subscription ids that TelephonyManager reports. Profiles of
 * type 0 are built with autojoin forced on. Every other type must first have its credential
 * configure the builder through CredentialHelper, and a nonzero result or a build failure yields
 * an empty Optional.
 */
package unnamed;

import android.net.wifi.WifiNetworkSuggestion;
import android.telephony.TelephonyManager;

import java.util.Optional;
import java.util.function.Function;


public final class SuggestionBuilderFunction implements Function {

  public final TelephonyManager telephonyManager;
  public final CredentialHelper credentialBuilder;

  public SuggestionBuilderFunction(
      TelephonyManager telephonyManager, CredentialHelper credentialHelper) {
    this.telephonyManager = telephonyManager;
    this.credentialBuilder = credentialHelper;
  }

  @Override
  public final Function andThen(Function function) {
    return Function.super.andThen(function);
  }

  @Override
  public final Object apply(Object obj) {
    WifiNetworkProfile profile = (WifiNetworkProfile) obj;
    Optional suggestion;
    WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder();
    // setSsid returns the same builder, so ssid and builder refer to one object.
    WifiNetworkSuggestion.Builder ssid = builder.setSsid(profile.getSsid());
    // isMetered is applied only when the profile marks the attribute as present.
    if (profile.getHasMeteredAttr()) {
      ssid.setIsMetered(profile.getIsMetered());
    }
    TelephonyManager telephony = this.telephonyManager;
    ssid.setIsInitialAutojoinEnabled(profile.getAutojoin());
    int simCarrierId = telephony.getSimCarrierId();
    builder.setCarrierId(simCarrierId);
    int subscriptionId = telephony.getSubscriptionId();
    builder.setSubscriptionId(subscriptionId);
    builder.setIsHiddenSsid(profile.getIsHiddenSsid());
    if (profile.getHasPriorityAttr()) {
      // The SIM carrier id doubles as the priority group, and priority is set only when the
      // profile has the attribute.
      builder.setPriorityGroup(telephony.getSimCarrierId()).setPriority(profile.getPriority());
    }
    if (profile.getHasMacRandomizationSettingAttr()) {
      try {
        int macRandomizationSetting = profile.getMacRandomizationSetting();
        builder.setMacRandomizationSetting(macRandomizationSetting);
      } catch (IllegalArgumentException e) {
        WifiNetworkProfile.LOGGER.atWarning()
            .withCause(e)
            .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile",
                "genWifiNetworkSuggestion", 170, "WifiNetworkProfile.java").logWithNumber(
            "Invalid MacRandomizationSetting: %d",
            profile.getMacRandomizationSetting());
      }
    }
    if (profile.getProfileType() == 0) {
      // Overrides the profile's autojoin value set earlier, and skips the credential step
      // entirely.
      builder.setIsInitialAutojoinEnabled(true);
      suggestion = Optional.ofNullable(builder.build());
    } else {
      // Any nonzero return is treated as failure and produces an empty Optional without calling
      // build.
      if (profile.getCredential().getInfoForWifiNetworkSuggestion(builder, telephony,
          this.credentialBuilder) != 0) {
        suggestion = Optional.empty();
      } else {
        try {
          suggestion = Optional.of(builder.build());
        } catch (IllegalStateException e) {
          WifiNetworkProfile.LOGGER.atWarning()
              .withCause(e)
              .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile",
                  "genWifiNetworkSuggestion", 187, "WifiNetworkProfile.java")
              .logWithArg("failed to build WifiNetworkSuggestion: %s", e);
          suggestion = Optional.empty();
        }
      }
    }
    return suggestion;
  }

  @Override
  public final Function compose(Function function) {
    return Function.super.compose(function);
  }
}

/*
 * Turns a Passpoint profile into a Wi-Fi network suggestion by filling the profile's own Passpoint
 * configuration in place. It sets a username from the ICCID or IMEI, a password from a custom
 * credential source or from the IMSI, certificates, and a SIM realm taken from the SIM operator.
 * These steps sit in a labeled block, and any missing identifier or failed hash breaks out of it
 * and leaves the configuration unset. The builder then gets the configuration if there is one,
 * plus carrier, subscription, priority and MAC randomization settings. An invalid configuration or
 * a failed build gives an empty Optional.
 */
package unnamed;

import android.net.wifi.WifiNetworkSuggestion;
import android.net.wifi.hotspot2.PasspointConfiguration;
import android.net.wifi.hotspot2.pps.Credential;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Optional;

import java.security.cert.X509Certificate;
import java.util.function.Function;

/**
 * Generates WifiNetworkSuggestion from a PasspointProfile.
 */
public final class PasspointSuggestionFunction
    implements Function<PasspointProfile, Optional<WifiNetworkSuggestion>> {
  /**
   * Supplies the ICCID, IMEI, IMSI, carrier id and subscription id used for the credentials and
   * for the suggestion's carrier and priority settings.
   */
  public final TelephonyManager telephonyManager;
  /**
   * Supplies passwords for hash algorithm values of 5000 and above, and its own telephonyManager
   * is the one queried for SIM state and operator when a dynamic realm is derived.
   */
  public final CredentialHelper passwordSource;

  public PasspointSuggestionFunction(
      TelephonyManager telephonyManager, CredentialHelper passwordSource) {
    this.telephonyManager = telephonyManager;
    this.passwordSource = passwordSource;
  }

  @Override
  public Optional<WifiNetworkSuggestion> apply(PasspointProfile profile) {
    WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder();
    Optional<PasspointConfiguration> passpointConfiguration = Optional.empty();

    // Fills in the credentials; on any failure the configuration stays empty.
    prepare:
    {
      // ICCID wins over IMEI when both flags are set. The username is written straight into the
      // profile's configuration, so it stays set even if a later step breaks out.
      if (profile.isUseIccid()) {
        String iccid = telephonyManager.getSimSerialNumber();
        if (iccid == null) {
          PasspointProfile.logger.atWarning().log("failed to get ICCID");
          break prepare;
        }
        profile.getPasspointConfiguration().getCredential().getUserCredential().setUsername(iccid);
      } else if (profile.isUseImei()) {
        String imei = telephonyManager.getImei();
        if (imei == null) {
          PasspointProfile.logger.atWarning().log("failed to get IMEI.");
          break prepare;
        }
        // With a non-empty user domain the username becomes imei@domain, for example 123@d for
        // IMEI 123 and domain d. Otherwise the bare IMEI is used.
        if (!TextUtils.isEmpty(profile.getUserDomain())) {
          imei += "@" + profile.getUserDomain();
        }
        profile.getPasspointConfiguration().getCredential().getUserCredential().setUsername(imei);
      }

      Optional<String> password = Optional.empty();
      // A value of 5000 or more selects the custom password source and takes precedence over the
      // IMSI branch, so 5001 never reaches the IMSI hashes even when isUseImsi is set.
      if (profile.getHashAlgorithm() >= 5000) {
        Optional<String> customizedPassword =
            passwordSource.getCredential(profile.getHashAlgorithm());
        if (customizedPassword.isEmpty()) {
          PasspointProfile.logger.atWarning()
              .logFormat(
                  "Failed to get the customized password for %d",
                  telephonyManager.getSimCarrierId());
          break prepare;
        }
        password = PasspointProfile.encodePassword(customizedPassword);
      } else if (profile.isUseImsi()) {
        // Password type 0 uses the IMSI itself, 1 an HMAC-SHA256 of ICCID and IMSI,
        // 2 a SHA-256 of the IMSI.
        String imsi = telephonyManager.getSubscriberId();
        if (imsi == null) {
          PasspointProfile.logger.atWarning().log("failed to get IMSI");
          break prepare;
        }
        // ICCID and IMSI are passed to the HMAC in that order, and the raw digest is
        // Base64-encoded before the shared encodePassword step.
        if (profile.getHashAlgorithm() == 1) {
          String iccid = telephonyManager.getSimSerialNumber();
          if (iccid == null) {
            PasspointProfile.logger.atWarning().log("failed to get ICCID");
            break prepare;
          }
          Optional<byte[]> hashedPassword = HashUtil.hmacSha256AsBytes(iccid, imsi);
          if (hashedPassword.isEmpty()) {
            PasspointProfile.logger.atWarning().log("failed to get hashed password for hmacSha256");
            break prepare;
          }
          Optional<String> encodedPassword = HashUtil.base64Encode(hashedPassword.get());
          if (encodedPassword.isEmpty()) {
            PasspointProfile.logger.atWarning().log("failed to get encoded password for hmacSha256");
            break prepare;
          }
          password = PasspointProfile.encodePassword(encodedPassword);
        } else if (profile.getHashAlgorithm() == 2) {
          Optional<String> hashedPassword = HashUtil.sha256(imsi);
          if (hashedPassword.isEmpty()) {
            PasspointProfile.logger.atWarning().log("failed to get hashed password for sha256");
            break prepare;
          }
          password = PasspointProfile.encodePassword(hashedPassword);
        } else if (profile.getHashAlgorithm() == 0) {
          password = PasspointProfile.encodePassword(Optional.of(imsi));
        }
      }
      // An empty password leaves any password the configuration already had. This happens when
      // neither branch applies, or when the IMSI branch meets a value other than 0, 1 or 2, such
      // as 3.
      if (password.isPresent()) {
        profile.getPasspointConfiguration().getCredential().getUserCredential().setPassword(password.get());
      }

      // The CA certificate is copied for user credentials and, in the next check, again for
      // certificate credentials; a configuration with both gets the same CA set twice.
      if (profile.getPasspointConfiguration().getCredential().getUserCredential() != null) {
        profile.getPasspointConfiguration().getCredential()
            .setCaCertificate(profile.getCaCertificate());
      }
      if (profile.getPasspointConfiguration().getCredential().getCertCredential() != null) {
        profile.getPasspointConfiguration().getCredential()
                .setCaCertificate(profile.getCaCertificate());
        // The chain holds exactly one certificate, the profile's client certificate.
        profile.getPasspointConfiguration().getCredential()
            .setClientCertificateChain(new X509Certificate[]{profile.getClientCertificate()});
        profile.getPasspointConfiguration().getCredential()
            .setClientPrivateKey(profile.getClientPrivateKey());
      }

      // Set SIM credential realm and IMSI from the SIM operator
      Credential.SimCredential simCredential =
          profile.getPasspointConfiguration().getCredential().getSimCredential();
      // A realm is derived only for the SIM-based EAP methods and only when the profile asks for a
      // dynamic realm; otherwise the configured realm and IMSI stay untouched.
      if (simCredential != null && profile.isDynamicRealm() && (
          simCredential.getEapType() == 23 // EAP_AKA
          || simCredential.getEapType() == 50 // EAP_AKA_PRIME
          || simCredential.getEapType() == 18)) { // EAP_SIM
        TelephonyManager simTelephonyManager = passwordSource.telephonyManager;
        SimOperator plmn;
        if (simTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
          plmn = new SimOperator(simTelephonyManager.getSimOperator());
        } else {
          // When the SIM is not ready, an empty operator string is used, leaving isValid to decide
          // whether the realm is rewritten.
          plmn = new SimOperator("");
        }
        if (plmn.isValid()) {
          // For example, MCC 310 and MNC 260 give realm wlan.mnc260.mcc310.3gppnetwork.org and the
          // IMSI prefix 310260 followed by a wildcard.
          profile.getPasspointConfiguration().getCredential()
              .setRealm(String.format("wlan.mnc%s.mcc%s.3gppnetwork.org", plmn.mnc, plmn.mcc));
          profile.getPasspointConfiguration().getCredential().getSimCredential()
                  .setImsi(String.format("%s%s*", plmn.mcc, plmn.mnc));
        }
      }

      // This is reached only when no step broke out, so a configuration is present only after
      // every credential step succeeded.
      passpointConfiguration = Optional.of(profile.getPasspointConfiguration());
    }

    // After a break-out no Passpoint configuration is set, but the later settings are still
    // applied and build is still attempted.
    if (passpointConfiguration.isPresent()) {
      try {
        builder.setPasspointConfig(passpointConfiguration.get());
        builder.setIsInitialAutojoinEnabled(profile.isAutojoin());
        if (profile.hasMeteredAttr()) {
          builder.setIsMetered(profile.isMetered());
        }
      } catch (IllegalArgumentException e) {
        // An invalid configuration ends the call at once with an empty result, skipping the
        // carrier, priority and MAC settings.
        PasspointProfile.logger.atSevere().withCause(e).log("The passpoint configuration is not valid.");
        return Optional.empty();
      }
    }

    builder.setCarrierId(telephonyManager.getSimCarrierId());
    builder.setSubscriptionId(telephonyManager.getSubscriptionId());
    // The carrier id doubles as the priority group, so suggestions from one carrier share a group.
    if (profile.hasPriorityAttr()) {
      builder
          .setPriorityGroup(telephonyManager.getSimCarrierId())
          .setPriority(profile.getPriority());
    }

    if (profile.hasMacRandomizationSettingAttr()) {
      try {
        // A rejected MAC randomization value is logged and dropped, and the suggestion is still
        // built without it.
        builder.setMacRandomizationSetting(profile.getMacRandomizationSetting());
      } catch (IllegalArgumentException e) {
        PasspointProfile.logger.atWarning()
            .withCause(e)
            .logFormat(
                "Invalid MacRandomizationSetting: %d", profile.getMacRandomizationSetting());
      }
    }

    Optional<WifiNetworkSuggestion> suggestion;
    try {
      // A build failure is logged and turned into an empty result instead of being thrown.
      suggestion = Optional.ofNullable(builder.build());
    } catch (IllegalStateException e) {
      PasspointProfile.logger.atWarning().withCause(e).log("failed to create passpoint suggestion.");
      suggestion = Optional.empty();
    }

    return suggestion;
  }

}

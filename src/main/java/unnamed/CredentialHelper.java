package unnamed;

import android.telephony.TelephonyManager;

import java.util.Optional;

/** Helper to compute a device credential from the SIM serial number and the IMEI. */
public final class CredentialHelper {

  public static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/CredentialHelper");

  public final TelephonyManager telephonyManager;

  public CredentialHelper(TelephonyManager telephonyManager) {
    this.telephonyManager = telephonyManager;
  }

  /**
   * Returns the SHA-256 of part of the SIM serial number followed by part of the IMEI.
   *
   * @return the credential if the mode is supported and both values are available, otherwise an
   *     empty {@code Optional<String>}.
   */
  public final Optional<String> getCredential(int circuitSwitchMode) {
    // Only mode 5000 gives a credential; every other value gives empty.
    if (circuitSwitchMode < 5000 || circuitSwitchMode > 5000) {
      return Optional.empty();
    }

    StringBuilder strBuilder = new StringBuilder();
    String simSerialNumber = telephonyManager.getSimSerialNumber();

    // Takes the 12 characters before the last one of the SIM serial number.
    if (simSerialNumber != null && simSerialNumber.length() >= 13) {
      // For a 20-character serial this takes characters 7 through 18, dropping the last one.
      strBuilder.append(
          simSerialNumber, simSerialNumber.length() - 13, simSerialNumber.length() - 1);
    } else {
      return Optional.empty();
    }

    String imei = telephonyManager.getImei();
    // Takes the 6 characters before the last one of the IMEI.
    if (imei != null && imei.length() >= 7) {
      // For a 15-digit IMEI this takes digits 8 through 13, so the hash input is always 18
      // characters.
      strBuilder.append(imei, imei.length() - 7, imei.length() - 1);
    } else {
      return Optional.empty();
    }

    // Empty if hashing fails.
    return HashUtil.sha256(strBuilder.toString());
  }
}

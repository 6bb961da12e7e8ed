/*
 * Computes the SHA-1 fingerprint of the app's signing certificate for the certificate header, and
 * through its static initializer makes sure the header keys are loaded. Every failure is logged
 * and returns an empty string instead of throwing.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PackageSignatures {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    // Reading a header key makes sure AccmHeaders is initialized together with this class.
    HeaderKey apiKeyHeader = AccmHeaders.apiKeyHeader;
  }

  /**
   * Only the first signer of the APK contents is hashed, and DigestFormatter turns the digest into
   * text.
   */
  public static String getAppCertificateFingerprint(
      PackageManager packageManager, String packageName) {
    try {
      // GET_SIGNING_CERTIFICATES is the flag that fills signingInfo; each missing piece checked
      // below ends in a logged warning and an empty string.
      PackageInfo packageInfo =
          packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
      if (packageInfo == null) {
        AccmServiceClientLogger.logger
            .atWarning()
            .withSite(
                "com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClientModule",
                "getAppCertificateFingerprint",
                83,
                "AccmServiceClientModule.java")
            .log("packageInfo is null");
        return "";
      }
      if (packageInfo.signingInfo == null) {
        AccmServiceClientLogger.logger
            .atWarning()
            .withSite(
                "com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClientModule",
                "getAppCertificateFingerprint",
                87,
                "AccmServiceClientModule.java")
            .log("signingInfo is null");
        return "";
      }
      Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
      if (signatures == null) {
        AccmServiceClientLogger.logger
            .atWarning()
            .withSite(
                "com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClientModule",
                "getAppCertificateFingerprint",
                92,
                "AccmServiceClientModule.java")
            .log("signingInfo.getApkContentsSigners() is null");
        return "";
      }
      MessageDigest md = MessageDigest.getInstance("SHA1");
      // An empty signer array skips hashing and falls through to the empty result below without
      // any log entry.
      if (signatures.length > 0) {
        md.update(signatures[0].toByteArray());
        return DigestFormatter.format(md.digest());
      }
    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
      AccmServiceClientLogger.logger
          .atSevere()
          .withCause(e)
          .withSite(
              "com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClientModule",
              "getAppCertificateFingerprint",
              104,
              "AccmServiceClientModule.java")
          .log("Failed to get app certificate fingerprint");
    }
    return "";
  }
}

/*
 * Builds and caches one process-wide RPC client whose stub carries three fixed request headers: an
 * API key, a certificate fingerprint of the running app and its package name. The first
 * getInstance call builds a channel from the given Context and fills the headers. It wraps them in
 * a HeaderInterceptor and hands that to the constructor, which applies it to the stub.
 * getAppCertificateFingerprint supplies the certificate header and returns an empty string when
 * package or signing data is missing or the lookup fails, so client creation goes on either way.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class AccmServiceClient {

  private static final FluentLogger LOGGER =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClient");

  /**
   * Created lazily by getInstance and then kept for the process; later calls ignore their Context
   * argument and return this same object.
   */
  private static AccmServiceClient instance = null;
  /**
   * Stub returned by intercept, so calls made through this field pass through the interceptor
   * given to the constructor.
   */
  public final ServiceStub value;

  private static final HeaderKey API_KEY_HEADER =
      HeaderKey.of("X-Goog-Api-Key", RequestHeaders.ASCII_VALUES);
  private static final HeaderKey CERT_HEADER =
      HeaderKey.of("X-Android-Cert", RequestHeaders.ASCII_VALUES);
  private static final HeaderKey PACKAGE_HEADER =
      HeaderKey.of("X-Android-Package", RequestHeaders.ASCII_VALUES);

  public AccmServiceClient(RpcChannel channel, CallInterceptor credentials) {
    value =
        ServiceStub.newStub(new AdapterFactory(1), channel)
            .intercept(credentials);
  }

  /**
   * Synchronized so that two threads racing on first use build only one channel and one client.
   */
  public static synchronized AccmServiceClient getInstance(Context context) {
    if (instance == null) {
      ChannelBuilder builder = new ChannelBuilder();
      builder.context = context;
      RpcChannel channel = builder.build();

      // Headers attached to every call made through the stub.
      String packageName = context.getPackageName();
      RequestHeaders headers = new RequestHeaders();
      headers.put(
          API_KEY_HEADER,
          new String(Base64.decode("", 0), StandardCharsets.UTF_8));
      headers.put(
          CERT_HEADER, getAppCertificateFingerprint(context.getPackageManager(), packageName));
      headers.put(PACKAGE_HEADER, packageName);
      instance = new AccmServiceClient(channel, new HeaderInterceptor(headers));
    }
    return instance;
  }

  private static String getAppCertificateFingerprint(
      PackageManager packageManager, String packageName) {
    try {
      // GET_SIGNING_CERTIFICATES is what fills signingInfo, the only part of the result read
      // below.
      PackageInfo packageInfo =
          packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
      if (packageInfo == null) {
        LOGGER.atWarning()
            .withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClient",
                "getAppCertificateFingerprint", 146, "AccmServiceClient.java")
            .log("packageInfo is null");
        return "";
      }
      if (packageInfo.signingInfo == null) {
        LOGGER.atWarning()
            .withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClient",
                "getAppCertificateFingerprint", 150, "AccmServiceClient.java")
            .log("signingInfo is null");
        return "";
      }
      Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
      if (signatures == null) {
        LOGGER.atWarning()
            .withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClient",
                "getAppCertificateFingerprint", 155, "AccmServiceClient.java")
            .log("signingInfo.getApkContentsSigners() is null");
        return "";
      }
      // The digest is created before the length check, so an empty signer array gets past this
      // step and reaches the final empty-string return.
      MessageDigest md = MessageDigest.getInstance("SHA1");
      // Only the first signer is hashed; when there are several signers, the others never affect
      // the fingerprint.
      if (signatures.length > 0) {
        md.update(signatures[0].toByteArray());
        byte[] digest = md.digest();
        String sha1 = DigestFormatter.format(digest);
        return sha1;
      }
    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
      LOGGER.atSevere()
          .withCause(e)
          .withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClient",
              "getAppCertificateFingerprint", 164, "AccmServiceClient.java")
          .log("Failed to get app certificate fingerprint");
    }
    return "";
  }
}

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
      FluentLogger.i("com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClient");

  private static AccmServiceClient instance = null;
  public final bpm client;

  private static final cno API_KEY_HEADER =
      cno.c("X-Goog-Api-Key", cnr.b);
  private static final cno CERT_HEADER =
      cno.c("X-Android-Cert", cnr.b);
  private static final cno PACKAGE_HEADER =
      cno.c("X-Android-Package", cnr.b);

  public AccmServiceClient(clm channel, cis credentials) {
    client =
        bpm.b(new AccmStubFactory(1), channel)
            .c(credentials);
  }

  public static synchronized AccmServiceClient getInstance(Context context) {
    if (instance == null) {
      cpc builder = cpc.c();
      builder.a = context;
      cnk channel = builder.b();

      // Headers attached to every call made through the stub.
      String packageName = context.getPackageName();
      cnr headers = new cnr();
      headers.d(
          API_KEY_HEADER,
          new String(Base64.decode("", 0), StandardCharsets.UTF_8));
      headers.d(
          CERT_HEADER, getAppCertificateFingerprint(context.getPackageManager(), packageName));
      headers.d(PACKAGE_HEADER, packageName);
      instance = new AccmServiceClient(channel, cpe.c(headers));
    }
    return instance;
  }

  private static String getAppCertificateFingerprint(
      PackageManager packageManager, String packageName) {
    try {
      PackageInfo packageInfo =
          packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
      if (packageInfo == null) {
        LOGGER.d()
            .i("com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClient",
                "getAppCertificateFingerprint", 146, "AccmServiceClient.java")
            .o("packageInfo is null");
        return "";
      }
      if (packageInfo.signingInfo == null) {
        LOGGER.d()
            .i("com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClient",
                "getAppCertificateFingerprint", 150, "AccmServiceClient.java")
            .o("signingInfo is null");
        return "";
      }
      Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
      if (signatures == null) {
        LOGGER.d()
            .i("com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClient",
                "getAppCertificateFingerprint", 155, "AccmServiceClient.java")
            .o("signingInfo.getApkContentsSigners() is null");
        return "";
      }
      MessageDigest md = MessageDigest.getInstance("SHA1");
      if (signatures.length > 0) {
        md.update(signatures[0].toByteArray());
        byte[] digest = md.digest();
        String sha1 = a.j(digest);
        return sha1;
      }
    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
      LOGGER.e()
          .h(e)
          .i("com/google/android/apps/carrier/carrierwifi/accm/AccmServiceClient",
              "getAppCertificateFingerprint", 164, "AccmServiceClient.java")
          .o("Failed to get app certificate fingerprint");
    }
    return "";
  }
}

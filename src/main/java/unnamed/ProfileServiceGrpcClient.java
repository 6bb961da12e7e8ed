package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Client for the profile service. The header values are computed once, when the client is built.
 */
public final class ProfileServiceGrpcClient {
   public static final FluentLogger logger = FluentLogger.i("com/google/android/wsu/openroaming/ProfileServiceGrpcClient");
   private static final cqs apiKeyHeader;
   private static final cqs certHeader;
   private static final cqs packageHeader;
   public final ProfileServiceStub stub;
   public final Account account;
   public String certificateHash;

  public ProfileServiceGrpcClient(Context context, Account account) {
      this.certificateHash = null;
      ChannelBuilder channelBuilder = new ChannelBuilder();
      channelBuilder.context = context;
      cqm channel = channelBuilder.build();
        StubBuilder stubBuilder = ProfileServiceStub.newStub(new StubOptions(0), channel);
        com_2[] interceptors = new com_2[1];
      PackageManager packageManager = context.getPackageManager();

      // Every call carries the API key and the identity of the app.
      cqv headers = new cqv();
      headers.e(apiKeyHeader, "YOUR_API_KEY");
      // Computed once per client; it is the empty string when the hash cannot be obtained.
      headers.e(certHeader, getAppCertificateHash(packageManager));
      headers.e(packageHeader, "com.google.android.apps.carrier.carrierwifi");

        interceptors[0] = new HeaderInterceptor(headers);
        this.stub = (ProfileServiceStub) stubBuilder.intercept(interceptors);
      this.account = account;
    }

   /**
    * Hashes only the first signer with SHA1. Returns an empty string when the package is missing,
    * SHA1 is unavailable, or there are no signers.
    */
   private static String getAppCertificateHash(PackageManager packageManager) {
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo("com.google.android.apps.carrier.carrierwifi", PackageManager.GET_SIGNING_CERTIFICATES);
      Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
      MessageDigest md = MessageDigest.getInstance("SHA1");
      if(signatures.length > 0) {
        md.update(signatures[0].toByteArray());
        return DigestEncoder.encode(md.digest());
      }
    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
      ((LogRecordBuilder) ((LogRecordBuilder) ((LogRecordBuilder) logger.e()).withCause(e)).at(
              "com/google/android/wsu/openroaming/ProfileServiceGrpcClient",
              "getAppCertificateHash",
              114,
              "ProfileServiceGrpcClient.java"))
              .log("Failed to get app certificate hash");
    }
    return "";
  }



   static {
      // The static block runs before any constructor, so these keys are set when the headers are
      // built.
      cqs key = cqs.c("X-Goog-Api-Key", cqv.b);
      apiKeyHeader = key;
      key = cqs.c("X-Android-Cert", cqv.b);
      certHeader = key;
      key = cqs.c("X-Android-Package", cqv.b);
      packageHeader = key;
   }
}

/*
 * Creates a profile service client bound to one account. Every call passes through an interceptor
 * that adds three request headers: an API key, a SHA-1 hash of the signing certificate of the
 * package named in the code, and that package name. The header keys are created once in the static
 * initializer, which runs before any constructor can use them.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ProfileServiceGrpcClient {
   public static final FluentLogger logger = FluentLogger.forName("com/google/android/wsu/openroaming/ProfileServiceGrpcClient");
   private static final HeaderKey apiKeyHeader;
   private static final HeaderKey certHeader;
   private static final HeaderKey packageHeader;
   public final ProfileServiceStub stub;
   public final Account account;
   /**
    * Starts null, and nothing in this class sets it.
    */
   public String accountId;

  public ProfileServiceGrpcClient(Context context, Account account) {
      this.accountId = null;
      ChannelBuilder channelBuilder = new ChannelBuilder();
      channelBuilder.context = context;
      RpcChannel channel = channelBuilder.build();
        ServiceStub stubBuilder = ProfileServiceStub.newStub(new StubOptions(0), channel);
        CallInterceptor[] interceptors = new CallInterceptor[1];
      PackageManager packageManager = context.getPackageManager();

      // Every call carries the API key and the identity of the app.
      RequestHeaders headers = new RequestHeaders();
      headers.put(apiKeyHeader, "YOUR_API_KEY");
      headers.put(certHeader, getAppCertificateHash(packageManager));
      headers.put(packageHeader, "com.google.android.apps.carrier.carrierwifi");

        interceptors[0] = new HeaderInterceptor(headers);
        // The intercepted stub is the one stored, so calls made through this field carry the
        // headers.
        this.stub = (ProfileServiceStub) stubBuilder.intercept(interceptors);
      this.account = account;
    }

   /**
    * Hashes only the first signer from getApkContentsSigners with SHA-1 and formats the digest
    * with DigestFormatter. A missing package, an unavailable algorithm or an empty signer list
    * yields an empty string, which is still put in the header.
    */
   private static String getAppCertificateHash(PackageManager packageManager) {
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo("com.google.android.apps.carrier.carrierwifi", PackageManager.GET_SIGNING_CERTIFICATES);
      Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
      MessageDigest md = MessageDigest.getInstance("SHA1");
      if(signatures.length > 0) {
        md.update(signatures[0].toByteArray());
        return DigestFormatter.format(md.digest());
      }
    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
      logger.atSevere().withCause(e).at(
              "com/google/android/wsu/openroaming/ProfileServiceGrpcClient",
              "getAppCertificateHash",
              114,
              "ProfileServiceGrpcClient.java")
              .log("Failed to get app certificate hash");
    }
    return "";
  }



   static {
      HeaderKey key = HeaderKey.of("X-Goog-Api-Key", RequestHeaders.ASCII_VALUES);
      apiKeyHeader = key;
      key = HeaderKey.of("X-Android-Cert", RequestHeaders.ASCII_VALUES);
      certHeader = key;
      key = HeaderKey.of("X-Android-Package", RequestHeaders.ASCII_VALUES);
      packageHeader = key;
   }
}

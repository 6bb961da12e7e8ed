/*
 * Builds the call interceptor that attaches three headers to requests: an API key decoded from
 * Base64 as UTF-8 text, the app's signing-certificate fingerprint and its package name. The values
 * are computed once, when get() runs, and are held in the RequestHeaders given to the interceptor,
 * so later changes to the app are not picked up by an interceptor that already exists.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class HeadersProvider implements BindingFactory {
  private final ProviderHolder contextProvider;

  public HeadersProvider(ProviderHolder contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final CallInterceptor get() {
    Context context = ((ContextProvider) contextProvider).get();
    // Reading this field initializes PackageSignatures and, through it, the header keys.
    int defaultFlags = PackageSignatures.DEFAULT_FLAGS;
    String packageName = context.getPackageName();
    RequestHeaders headers = new RequestHeaders(0);
    headers.put(
        AccmHeaders.apiKeyHeader,
        new String(Base64.decode("", Base64.DEFAULT), StandardCharsets.UTF_8));
    headers.put(
        AccmHeaders.androidCertHeader,
        PackageSignatures.getAppCertificateFingerprint(
            context.getPackageManager(), packageName));
    headers.put(AccmHeaders.androidPackageHeader, packageName);

    return new HeaderInterceptor(headers);
  }
}

/*
 * Declares the three ASCII request header keys that HeadersProvider fills in: the API key, the
 * signing-certificate fingerprint and the package name.
 */
package unnamed;

interface AccmHeaders {

  HeaderKey apiKeyHeader = HeaderKey.of("X-Goog-Api-Key", RequestHeaders.ASCII_VALUES);
    HeaderKey androidCertHeader =
      HeaderKey.of("X-Android-Cert", RequestHeaders.ASCII_VALUES);
    HeaderKey androidPackageHeader =
      HeaderKey.of("X-Android-Package", RequestHeaders.ASCII_VALUES);
}

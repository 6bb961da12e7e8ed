/*
 * Collects the four CertificateCredential values through public fields and builds the credential.
 * It refuses to build while domainNames, clientCertificate or clientPrivateKey is null, while
 * caCertificate may stay null.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

final class CertificateCredentialBuilder {
    public ImmutableList domainNames;
    public X509Certificate caCertificate;
    public X509Certificate clientCertificate;
    public PrivateKey clientPrivateKey;

    public CertificateCredentialBuilder() {}

    public CertificateCredentialBuilder(byte[] unused) {
        this();
    }

    public final CertificateCredential build() {
        if (domainNames != null && clientCertificate != null && clientPrivateKey != null) {
            return new CertificateCredential(domainNames, caCertificate, clientCertificate,
                    clientPrivateKey);
        }
        // Names each missing required field in field order; for example, a builder with only the
        // key unset reports "Missing required properties: clientPrivateKey".
        StringBuilder builder = new StringBuilder();
        if (domainNames == null) {
            builder.append(" domainNames");
        }
        if (clientCertificate == null) {
            builder.append(" clientCertificate");
        }
        if (clientPrivateKey == null) {
            builder.append(" clientPrivateKey");
        }
        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
    }
}

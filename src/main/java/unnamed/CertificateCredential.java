/*
 * Holds the client certificate, private key, optional CA certificate and domain names for an
 * EAP-TLS network, and writes them into a WifiNetworkSuggestion.Builder as a WPA2-Enterprise
 * config. CertificateCredentialBuilder checks the required values and calls the four-argument
 * constructor. getInfoForWifiNetworkSuggestion then reads every value back through the getters.
 * Equality and hashing cover all four values, and the CA certificate is the only one allowed to be
 * null.
 */
package unnamed;

import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiNetworkSuggestion;
import android.telephony.TelephonyManager;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

final class CertificateCredential implements SuggestionCredential {
    /**
     * Joined with semicolons into the domain suffix match, and dereferenced by hashCode, so it
     * must be non-null; the builder ensures this.
     */
    public ImmutableList domainNames;
    private X509Certificate caCertificate;
    private X509Certificate clientCertificate;
    private PrivateKey clientPrivateKey;

    public CertificateCredential() {}

    public CertificateCredential(ImmutableList domainNames, X509Certificate caCertificate,
            X509Certificate clientCertificate, PrivateKey clientPrivateKey) {
        this();
        this.domainNames = domainNames;
        this.caCertificate = caCertificate;
        this.clientCertificate = clientCertificate;
        this.clientPrivateKey = clientPrivateKey;
    }

    @Override
    public final int getInfoForWifiNetworkSuggestion(WifiNetworkSuggestion.Builder builder,
            TelephonyManager tm, CredentialHelper credentialHelper) {
        WifiEnterpriseConfig wifiEnterpriseConfig = new WifiEnterpriseConfig();
        wifiEnterpriseConfig.setEapMethod(WifiEnterpriseConfig.Eap.TLS);
        // The key and certificate go in as one client key entry; the builder guarantees neither is
        // null.
        wifiEnterpriseConfig.setClientKeyEntry(getClientPrivateKey(), getClientCertificate());

        // If no CA cert is provided, use the system trust store.
        if (getCaCertificate() != null) {
            wifiEnterpriseConfig.setCaCertificate(getCaCertificate());
        } else {
            wifiEnterpriseConfig.setCaPath("/system/etc/security/cacerts");
        }

        // Each domain becomes one suffix entry: ["a.example", "b.example"] yields
        // "a.example;b.example", and an empty list yields an empty string.
        String domains = String.join(";", getDomainNames());
        wifiEnterpriseConfig.setDomainSuffixMatch(domains);
        // The suggestion builder is changed only once the config is complete, and this method has
        // no failure path, so it always returns 0.
        builder.setWpa2EnterpriseConfig(wifiEnterpriseConfig);
        return 0;
    }

    public final ImmutableList getDomainNames() {
        return domainNames;
    }

    public final PrivateKey getClientPrivateKey() {
        return clientPrivateKey;
    }

    public final X509Certificate getCaCertificate() {
        return caCertificate;
    }

    public final X509Certificate getClientCertificate() {
        return clientCertificate;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CertificateCredential) {
            CertificateCredential other = (CertificateCredential) o;
            // domainNames is compared with Objects.equals and caCertificate with a null check,
            // while the client certificate and key are dereferenced directly.
            if (java.util.Objects.equals(domainNames, other.getDomainNames())
                    && (caCertificate == null
                            ? other.getCaCertificate() == null
                            : caCertificate.equals(other.getCaCertificate()))
                    && clientCertificate.equals(other.getClientCertificate())
                    && clientPrivateKey.equals(other.getClientPrivateKey())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null CA certificate hashes as 0 to match the null-aware equals; the other three fields
        // are dereferenced, so objects made with the no-arg constructor would throw here.
        int result = domainNames.hashCode() ^ 1000003;
        result = ((result * 1000003 ^ (caCertificate == null ? 0 : caCertificate.hashCode())) * 1000003
                ^ clientCertificate.hashCode()) * 1000003;
        return clientPrivateKey.hashCode() ^ result;
    }

    @Override
    public final String toString() {
        return "CertificateCredential{domainNames=" + domainNames + ", caCertificate=" + caCertificate
                + ", clientCertificate=" + clientCertificate + ", clientPrivateKey=" + clientPrivateKey
                + "}";
    }
}

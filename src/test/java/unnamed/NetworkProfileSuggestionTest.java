package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiNetworkSuggestion;
import android.telephony.TelephonyManager;

import java.util.Optional;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Username and certificate network profiles, parsed with their PEM certificate and key, give
 * enterprise suggestions with the credentials the XML asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkProfileSuggestionTest {
  static final String KEY = "-----BEGIN EC PRIVATE KEY-----\nMHcCAQEEIDIy3RjhQgNIs5zptO1qyk4M/iwzROhP0YYFGoRJWKsSoAoGCCqGSM49\nAwEHoUQDQgAElnwxbVJa6G8ZbCg2UIE6Ca9x+NHDBhRa55G+HdzWEsKBa8IdUX8k\nSjuOKIYRySfhsaPANgYys+JN+gk+ig4tPg==\n-----END EC PRIVATE KEY-----\n";
  static final String CLIENT_CERT = "-----BEGIN CERTIFICATE-----\nMIIBjjCCATSgAwIBAgIUEedhSJ61G3csAxuMIo8xUeB7Zc8wCgYIKoZIzj0EAwIw\nHTEbMBkGA1UEAwwSY2xpZW50LmV4YW1wbGUuY29tMCAXDTI2MTIxNjA5MTEwMFoY\nDzIxMjYxMTIyMDkxMTAwWjAdMRswGQYDVQQDDBJjbGllbnQuZXhhbXBsZS5jb20w\nWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAASWfDFtUlrobxlsKDZQgToJr3H40cMG\nFFrnkb4d3NYSwoFrwh1RfyRKO44ohhHJJ+Gxo8A2BjKz4k36CT6KDi0+o1AwTjAd\nBgNVHQ4EFgQU8+8ogRJLVGrgSaWd1jAfv4VTkC8wHwYDVR0jBBgwFoAU8+8ogRJL\nVGrgSaWd1jAfv4VTkC8wDAYDVR0TAQH/BAIwADAKBggqhkjOPQQDAgNIADBFAiEA\n3d8hBfxh5KszPU5ex+ptWFpcDUyOd0SQgx8Iodk2g3QCIBP1q1btRu8vV6OPwtuu\nmrCRcimtsxc/gCLqPvg0MjAp\n-----END CERTIFICATE-----\n";
  static final String CERT = "-----BEGIN CERTIFICATE-----\nMIIBiDCCAS+gAwIBAgIUV6+AL+jT/0TYaJcvj9HCO3z8OTMwCgYIKoZIzj0EAwIw\nGTEXMBUGA1UEAwwOY2EuZXhhbXBsZS5jb20wIBcNMjYxMjE2MDkwOTExWhgPMjEy\nNjExMjIwOTA5MTFaMBkxFzAVBgNVBAMMDmNhLmV4YW1wbGUuY29tMFkwEwYHKoZI\nzj0CAQYIKoZIzj0DAQcDQgAElnwxbVJa6G8ZbCg2UIE6Ca9x+NHDBhRa55G+HdzW\nEsKBa8IdUX8kSjuOKIYRySfhsaPANgYys+JN+gk+ig4tPqNTMFEwHQYDVR0OBBYE\nFPPvKIESS1Rq4EmlndYwH7+FU5AvMB8GA1UdIwQYMBaAFPPvKIESS1Rq4EmlndYw\nH7+FU5AvMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDRwAwRAIgUT8lQDqd\nctDYSorIvmsWaaBCx1F0TGZoAgs3Arww1AoCIC9P5i/t4tZ75njShiccBIP2QLvX\nvBKm91SQnI1Um9k/\n-----END CERTIFICATE-----\n";

  private static WifiNetworkSuggestion suggest(String xml, TelephonyManager tm) {
    WifiNetworkProfileParser parser = WifiNetworkProfileParser.create(Set.of(xml)).get();
    assertEquals(1, parser.networks.size());
    Optional suggestion = (Optional) new SuggestionBuilderFunction(tm, new CredentialHelper(tm))
        .apply(parser.networks.get(0));
    return (WifiNetworkSuggestion) suggestion.get();
  }

  private static TelephonyManager sim() {
    Application app = RuntimeEnvironment.getApplication();
    TelephonyManager tm = ReflectionHelpers.callConstructor(
        TelephonyManager.class, from(Context.class, app), from(int.class, 1));
    shadowOf(tm).setSimCarrierId(1839);
    shadowOf(tm).setSubscriberId("310260123456789");
    return tm;
  }

  @Test
  public void certificateProfileCarriesClientKeyAndDomains() {
    WifiNetworkSuggestion suggestion = suggest(
        "<WifiNetwork><SSID>CertWiFi</SSID><Credential><DigitalCertificate>"
            + "<ClientCertificate><CertificateData>" + CLIENT_CERT + "</CertificateData>"
            + "<PrivateKey>" + KEY + "</PrivateKey></ClientCertificate>"
            + "<AAAServerTrustRoot><CertificateData>" + CERT + "</CertificateData>"
            + "<DomainNames>a.example.com;b.example.com</DomainNames></AAAServerTrustRoot>"
            + "</DigitalCertificate></Credential></WifiNetwork>",
        sim());

    WifiEnterpriseConfig config = suggestion.getEnterpriseConfig();
    assertEquals(WifiEnterpriseConfig.Eap.TLS, config.getEapMethod());
    assertEquals("CN=client.example.com", config.getClientCertificate().getSubjectX500Principal().getName());
    assertEquals("EC", config.getClientPrivateKey().getAlgorithm());
    assertEquals("CN=ca.example.com", config.getCaCertificate().getSubjectX500Principal().getName());
    assertEquals("a.example.com;b.example.com", config.getDomainSuffixMatch());
    assertEquals(1839, suggestion.getCarrierId());
  }

  @Test
  public void usernameProfileHashesTheImsiIntoThePassword() {
    WifiNetworkSuggestion suggestion = suggest(
        "<WifiNetwork><SSID>UserWiFi</SSID><Credential><UsernamePassword>"
            + "<Username><OuterIdentity>anonymous</OuterIdentity><Value>user</Value></Username>"
            + "<Password><UseIMSI>true</UseIMSI><HashAlgorithm>2</HashAlgorithm></Password>"
            + "<EAPMethod><EAPType>21</EAPType><InnerMethod>MSCHAPV2</InnerMethod></EAPMethod>"
            + "<AAAServerTrustRoot><DomainNames>example.com</DomainNames></AAAServerTrustRoot>"
            + "</UsernamePassword></Credential></WifiNetwork>",
        sim());

    WifiEnterpriseConfig config = suggestion.getEnterpriseConfig();
    assertEquals(WifiEnterpriseConfig.Eap.TTLS, config.getEapMethod());
    assertEquals(WifiEnterpriseConfig.Phase2.MSCHAPV2, config.getPhase2Method());
    assertEquals("user", config.getIdentity());
    assertEquals("anonymous", config.getAnonymousIdentity());
    assertEquals(HashUtil.sha256("310260123456789").get(), config.getPassword());
    assertEquals("example.com", config.getDomainSuffixMatch());
  }

  @Test
  public void profileWithoutSsidIsLeftOutAndTheOthersKept() {
    WifiNetworkProfileParser parser = WifiNetworkProfileParser.create(Set.of(
        "<WifiNetwork><Credential><SIM><EAPType>18</EAPType></SIM></Credential></WifiNetwork>",
        "<WifiNetwork><SSID>Open</SSID></WifiNetwork>")).get();

    assertEquals(1, parser.networks.size());
    assertEquals("Open", ((WifiNetworkProfile) parser.networks.get(0)).getSsid());
  }
}

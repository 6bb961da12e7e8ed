/*
 * Describes a username-and-password style EAP credential and turns it into a WPA2-Enterprise
 * config on a WifiNetworkSuggestion.Builder. getInfoForWifiNetworkSuggestion sets the anonymous
 * identity, CA trust, domain suffix match and EAP method, then picks a phase-2 method. It chooses
 * the identity from the ICCID, the IMEI or the stored username, and the password from a
 * CredentialHelper, a hash of SIM identifiers, the raw IMSI or the stored password. A failed
 * lookup logs a warning and returns -1 before the suggestion builder is touched, and success
 * returns 0.
 */
package unnamed;

import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiNetworkSuggestion;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Optional;

import java.security.cert.X509Certificate;

final class UsernameCredential implements SuggestionCredential {
    /**
     * Used as the identity only when neither useIccid nor useImei is set; it may be null and is
     * passed through unchanged.
     */
    public String username;
    private String outerIdentity;
    /**
     * Identity source flags: useIccid takes precedence over useImei, and the stored username is
     * used only when both are false.
     */
    public boolean useIccid;
    public boolean useImei;
    /**
     * Appended after "@" to the IMEI identity only; the ICCID and username identities ignore it.
     */
    private String userDomain;
    /**
     * Selects the password source: 5000 and above go to CredentialHelper, while 0, 1 and 2 choose
     * the raw IMSI, HMAC-SHA256 or SHA-256 when useImsi is set.
     */
    public int hashAlgorithm;
    public boolean useImsi;
    public String password;
    public int eapType;
    /**
     * Consulted for the phase-2 method only when innerMethod is null.
     */
    public int innerEapType;
    /**
     * When non-null, this phase-2 name takes precedence over innerEapType.
     */
    public String innerMethod;
    public ImmutableList domainNames;
    /**
     * When null, the system CA directory is used instead.
     */
    private X509Certificate caCertificate;

    public UsernameCredential() {}

    public UsernameCredential(String username, String outerIdentity, boolean useIccid,
            boolean useImei, String userDomain, int hashAlgorithm, boolean useImsi, String password,
            int eapType, int innerEapType, String innerMethod, ImmutableList domainNames,
            X509Certificate caCertificate) {
        this();
        this.username = username;
        this.outerIdentity = outerIdentity;
        this.useIccid = useIccid;
        this.useImei = useImei;
        this.userDomain = userDomain;
        this.hashAlgorithm = hashAlgorithm;
        this.useImsi = useImsi;
        this.password = password;
        this.eapType = eapType;
        this.innerEapType = innerEapType;
        this.innerMethod = innerMethod;
        this.domainNames = domainNames;
        this.caCertificate = caCertificate;
    }

    @Override
    public final int getInfoForWifiNetworkSuggestion(WifiNetworkSuggestion.Builder builder,
            TelephonyManager tm, CredentialHelper credentialHelper) {
        String identity;
        // Every setting goes into this local config, and only the final setWpa2EnterpriseConfig
        // publishes it, so each failure path below can return -1 without changing the suggestion
        // builder.
        WifiEnterpriseConfig config = new WifiEnterpriseConfig();
        config.setAnonymousIdentity(getOuterIdentity());

        if (getCaCertificate() != null) {
            config.setCaCertificate(getCaCertificate());
        } else {
            // This is a trick to use the system default certificate in the system cert store.
            config.setCaPath("/system/etc/security/cacerts");
        }
        // For example, ["a.example", "b.example"] becomes "a.example;b.example", and an empty list
        // becomes an empty string.
        config.setDomainSuffixMatch(String.join(";", getDomainNames()));
        // The EAP type code goes through the same WifiNetworkProfile.convertProfileType mapping
        // that SimCredential uses.
        config.setEapMethod(WifiNetworkProfile.convertProfileType(getEapType()));

        // The null check guards the string switch, which would throw on null. Codes 1 to 4 are
        // WifiEnterpriseConfig.Phase2 PAP, MSCHAP, MSCHAPV2 and GTC, and an unknown name such as
        // "EAP" maps to 0, which is Phase2.NONE.
        if (getInnerMethod() != null) {
            switch (getInnerMethod()) {
                case "PAP":
                    config.setPhase2Method(1);
                    break;

                case "MSCHAP":
                    config.setPhase2Method(2);
                    break;

                case "MSCHAPV2":
                    config.setPhase2Method(3);
                    break;

                case "GTC":
                    config.setPhase2Method(4);
                    break;

                default:
                    config.setPhase2Method(0);
            }
        } else {
            // 18, 23 and 50 are the EAP type numbers of EAP-SIM, EAP-AKA and EAP-AKA', and they
            // map to Phase2 SIM, AKA and AKA_PRIME (5, 6, 7); any other inner type gives NONE.
            switch (getInnerEapType()) {
                case 18:
                    config.setPhase2Method(5);
                    break;

                case 23:
                    config.setPhase2Method(6);
                    break;

                case 50:
                    config.setPhase2Method(7);
                    break;

                default:
                    config.setPhase2Method(0);
            }
        }

        // The ICCID is used as the identity verbatim, without the user domain, and a null ICCID
        // ends the method with -1.
        if (isUseIccid()) {
            identity = tm.getSimSerialNumber();
            if (identity == null) {
                WifiNetworkProfile.LOGGER.atWarning()
                        .withInjectedLogSite(
                                "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential",
                                "getInfoForWifiNetworkSuggestion", 338, "WifiNetworkProfile.java")
                        .log("failed to get ICCID");
                return -1;
            }
            config.setIdentity(identity);
        } else if (isUseImei()) {
            identity = tm.getImei();
            if (identity == null) {
                WifiNetworkProfile.LOGGER.atWarning()
                        .withInjectedLogSite(
                                "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential",
                                "getInfoForWifiNetworkSuggestion", 345, "WifiNetworkProfile.java")
                        .log("failed to get IMEI.");
                return -1;
            }

            if (!TextUtils.isEmpty(getUserDomain())) {
                identity += "@" + getUserDomain();
            }
            config.setIdentity(identity);
        } else {
            config.setIdentity(getUsername());
        }

        // Values from 5000 up are passed as keys to credentialHelper.getCredential, and useImsi
        // and the stored password are not consulted on this path.
        if (getHashAlgorithm() >= 5000) {
            Optional customizedPassword = credentialHelper.getCredential(getHashAlgorithm());
            if (customizedPassword.isEmpty()) {
                WifiNetworkProfile.LOGGER.atWarning()
                        .withInjectedLogSite(
                                "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential",
                                "getInfoForWifiNetworkSuggestion", 360, "WifiNetworkProfile.java")
                        .log("Failed to get customized passwd.");
                return -1;
            }
            // The Optional's value is cast to String and used as the password unchanged.
            config.setPassword((String) customizedPassword.get());
        } else {
            // IMSI-derived passwords need the subscriber id first, so a null IMSI fails before any
            // hash is attempted.
            if (isUseImsi()) {
                String simSubscriberId = tm.getSubscriberId();
                if (simSubscriberId == null) {
                    WifiNetworkProfile.LOGGER.atWarning()
                            .withInjectedLogSite(
                                    "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential",
                                    "getInfoForWifiNetworkSuggestion", 367, "WifiNetworkProfile.java")
                            .log("failed to get IMSI");
                    return -1;
                }

                Optional hashedPassword;
                // Algorithm 1 combines the ICCID and IMSI through HashUtil.hmacSha256AsBytes and
                // then Base64-encodes the bytes. A null ICCID only logs here, and the hash call
                // still runs; an empty result from either step returns -1.
                if (getHashAlgorithm() == 1) {
                    Optional base64EncodedHashedPassword;
                    String simSerial = tm.getSimSerialNumber();
                    if (simSerial == null) {
                        WifiNetworkProfile.LOGGER.atWarning()
                                .withInjectedLogSite(
                                        "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential",
                                        "getInfoForWifiNetworkSuggestion", 375, "WifiNetworkProfile.java")
                                .log("failed to get ICCID");
                    }
                    hashedPassword = HashUtil.hmacSha256AsBytes(simSerial, simSubscriberId);
                    if (hashedPassword.isEmpty()) {
                        WifiNetworkProfile.LOGGER.atWarning()
                                .withInjectedLogSite(
                                        "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential",
                                        "getInfoForWifiNetworkSuggestion", 380, "WifiNetworkProfile.java")
                                .log("failed to get hashed password for hmacSha256");
                        return -1;
                    }
                    // The raw HMAC bytes are encoded before use, because the password is set as a
                    // String.
                    base64EncodedHashedPassword = HashUtil.base64Encode(
                            (byte[]) hashedPassword.get());
                    if (base64EncodedHashedPassword.isEmpty()) {
                        WifiNetworkProfile.LOGGER.atWarning()
                                .withInjectedLogSite(
                                        "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential",
                                        "getInfoForWifiNetworkSuggestion", 387, "WifiNetworkProfile.java")
                                .log("failed to get encoded password for hmacSha256");
                        return -1;
                    }
                    config.setPassword((String) base64EncodedHashedPassword.get());
                } else if (getHashAlgorithm() == 2) {
                    // Algorithm 2 hashes the IMSI alone, and the Optional's value is cast straight
                    // to the password string.
                    hashedPassword = HashUtil.sha256(simSubscriberId);
                    if (hashedPassword.isEmpty()) {
                        WifiNetworkProfile.LOGGER.atWarning()
                                .withInjectedLogSite(
                                        "com/google/android/apps/carrier/carrierwifi/provisioner/WifiNetworkProfile$UsernameCredential",
                                        "getInfoForWifiNetworkSuggestion", 394, "WifiNetworkProfile.java")
                                .log("failed to get hashed password for sha256");
                        return -1;
                    }
                    config.setPassword((String) hashedPassword.get());
                } else if (getHashAlgorithm() == 0) {
                    config.setPassword(simSubscriberId);
                }
            } else {
                // Without useImsi, the stored password is used whatever value below 5000
                // hashAlgorithm holds.
                config.setPassword(getPassword());
            }
        }

        builder.setWpa2EnterpriseConfig(config);
        return 0;
    }

    public final int getEapType() {
        return eapType;
    }

    public final int getHashAlgorithm() {
        return hashAlgorithm;
    }

    public final int getInnerEapType() {
        return innerEapType;
    }

    public final ImmutableList getDomainNames() {
        return domainNames;
    }

    public final String getInnerMethod() {
        return innerMethod;
    }

    public final String getOuterIdentity() {
        return outerIdentity;
    }

    public final String getPassword() {
        return password;
    }

    public final String getUserDomain() {
        return userDomain;
    }

    public final String getUsername() {
        return username;
    }

    public final X509Certificate getCaCertificate() {
        return caCertificate;
    }

    public final boolean isUseIccid() {
        return useIccid;
    }

    public final boolean isUseImei() {
        return useImei;
    }

    public final boolean isUseImsi() {
        return useImsi;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UsernameCredential) {
            UsernameCredential other = (UsernameCredential) o;
            // username, password, innerMethod and caCertificate are compared null-safely;
            // outerIdentity and userDomain are dereferenced and must be non-null, as the builder
            // guarantees.
            if ((username == null ? other.getUsername() == null : username.equals(other.getUsername()))
                    && outerIdentity.equals(other.getOuterIdentity())
                    && useIccid == other.isUseIccid()
                    && useImei == other.isUseImei()
                    && userDomain.equals(other.getUserDomain())
                    && hashAlgorithm == other.getHashAlgorithm()
                    && useImsi == other.isUseImsi()
                    && (password == null ? other.getPassword() == null : password.equals(other.getPassword()))
                    && eapType == other.getEapType()
                    && innerEapType == other.getInnerEapType()
                    && (innerMethod == null
                            ? other.getInnerMethod() == null
                            : innerMethod.equals(other.getInnerMethod()))
                    && java.util.Objects.equals(domainNames, other.getDomainNames())
                    && (caCertificate == null
                            ? other.getCaCertificate() == null
                            : caCertificate.equals(other.getCaCertificate()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Booleans contribute 1231 or 1237, the same values as Boolean.hashCode. A null username,
        // password, innerMethod or caCertificate contributes 0 to match the null-aware equals,
        // while domainNames is dereferenced and must be non-null.
        int result = ((((((((username == null ? 0 : username.hashCode()) ^ 1000003) * 1000003
                ^ outerIdentity.hashCode()) * 1000003 ^ (useIccid ? 1231 : 1237)) * 1000003
                ^ (useImei ? 1231 : 1237)) * 1000003 ^ userDomain.hashCode()) * 1000003
                ^ hashAlgorithm) * 1000003 ^ (useImsi ? 1231 : 1237)) * 1000003;
        result = (((result ^ (password == null ? 0 : password.hashCode())) * 1000003 ^ eapType) * 1000003
                ^ innerEapType) * 1000003;
        result = ((result ^ (innerMethod == null ? 0 : innerMethod.hashCode())) * 1000003
                ^ domainNames.hashCode()) * 1000003;
        return result ^ (caCertificate != null ? caCertificate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UsernameCredential{username=" + username + ", outerIdentity=" + outerIdentity
                + ", useIccid=" + useIccid + ", useImei=" + useImei + ", userDomain=" + userDomain
                + ", hashAlgorithm=" + hashAlgorithm + ", useImsi=" + useImsi + ", password=" + password
                + ", eapType=" + eapType + ", innerEapType=" + innerEapType + ", innerMethod=" + innerMethod
                + ", domainNames=" + String.valueOf(domainNames) + ", caCertificate="
                + String.valueOf(caCertificate) + "}";
    }
}

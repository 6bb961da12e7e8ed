/*
 * Holds Passpoint management-object attributes and turns them into a `PasspointConfiguration`
 * completed with SIM-derived credentials. `buildPasspointConfiguration` reads the identifier flags
 * and `hashAlgorithm`, queries a `CarrierHelper` for ICCID, IMEI or IMSI, and sets the username
 * and then the password. It then attaches certificates and, for dynamic-realm SIM credentials, a
 * realm and IMSI filter derived from the SIM operator. It mutates the stored
 * `passpointConfiguration` in place and returns that same object, so repeated calls write into one
 * shared configuration. Any failed lookup or hash is logged and ends the build with an empty
 * `Optional`. `equals`, `hashCode` and `toString` cover all eighteen fields.
 */
package unnamed;

import android.net.wifi.hotspot2.PasspointConfiguration;
import android.net.wifi.hotspot2.pps.Credential;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Optional;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * PasspointProfile represents a group of the attributes in the Passpoint management object for
 * performing Passpoint configurations.
 */
final class PasspointProfile {

    // Credential identifiers: ICCID or IMEI as the user name, IMSI for the password.
    public boolean useIccid;
    /**
     * Drives the IMSI-based password only when `hashAlgorithm` is below 5000; at 5000 or more the
     * customized password path wins.
     */
    public boolean useImsi;
    /**
     * Consulted only when `useIccid` is false, since the ICCID username branch is tested first.
     */
    public boolean useImei;

    /**
     * Appended after an "@" to IMEI usernames only; ICCID usernames never get a domain.
     */
    private String userDomain;

    /**
     * A flag indicating whether this network can be automatically joined.
     */
    private boolean autojoin;

    /**
     * Whether @isMetered is valid.
     */
    private boolean hasMeteredAttr;

    /**
     * Whether the network is metered.
     */
    private boolean isMetered;

    /**
     * Whether @priority attribute is valid.
     */
    private boolean hasPriorityAttr;

    /**
     * Priority of the network.
     */
    private int priority;

    /**
     * Dynamically obtain Realm.
     */
    private boolean dynamicRealm;

    /**
     * Whether @macRandomizationSetting is valid.
     */
    private boolean hasMacRandomizationSettingAttr;

    /**
     * The randomization setting for Mac address.
     */
    private int macRandomizationSetting;

    /**
     * IMSI encryption key URL.
     */
    private String imsiEncryptionKeyUrl;

    /**
     * The password hash algorithm. The levels are:
     * 0) the IMSI itself
     * 1) an HMAC_SHA-256 of the ICCID and IMSI.
     * 2) unsalted SHA-256 of the IMSI
     * 5000 and above) a customized password provided for this level.
     */
    public int hashAlgorithm;

    /**
     * Passpoint configuration.
     */
    public PasspointConfiguration passpointConfiguration;

    /**
     * The certificate of the Certificate Authority which issued the server certificate to
     * the subscription server.
     */
    private X509Certificate caCertificate;

    /**
     * The client certificate.
     */
    public X509Certificate clientCertificate;

    /**
     * The client private key.
     */
    public PrivateKey clientPrivateKey;

    /**
     * Shared by every instance, including the static `encodePassword`.
     */
    public static final FluentLogger logger = FluentLogger
        .forClassName("com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile");

    /**
     * Returns the IMSI encryption key URL, or an empty {@link Optional} if it is not set.
     */
    final Optional getEncryptionKeyUrl() {
        // Both null and "" are treated as unset and give an empty `Optional`.
        return Optional.ofNullable(TextUtils.isEmpty(getImsiEncryptionKeyUrl()) ? null
                : getImsiEncryptionKeyUrl());
    }

    /**
     * Gets the Passpoint configuration.
     *
     * @param simCardInfo sim card specific information.
     */
    final Optional buildPasspointConfiguration(Optional simCardInfo) {
        // Precondition for both username branches: `passpointConfiguration` and its credential
        // must be non-null and already hold a user credential, since `setUsername` is called on it
        // directly.
        if (isUseIccid() && simCardInfo.isPresent()) {
            Optional iccid = ((CarrierHelper) simCardInfo.get()).getSerialNumber();
            if (iccid.isEmpty()) {
                logger
                        .atWarning()
                        .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile",
                            "getPasspointConfiguration", 128, "PasspointProfile.java")
                        .log("failed to get ICCID");
                return Optional.empty();
            }
            // Username becomes the raw ICCID with no domain suffix.
            getPasspointConfiguration()
                    .getCredential()
                    .getUserCredential()
                    .setUsername((String) iccid.get());
        } else if (isUseImei() && simCardInfo.isPresent()) {
            Optional imei = ((CarrierHelper) simCardInfo.get()).getImei();
            if (imei.isEmpty()) {
                logger
                        .atWarning()
                        .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile",
                            "getPasspointConfiguration", 135, "PasspointProfile.java")
                        .log("failed to get IMEI.");
                return Optional.empty();
            }

            String imeiString = (String) imei.get();
            // Example: IMEI "123" with user domain "d" gives username "123@d"; with a null or
            // empty domain the username is just "123".
            if (!TextUtils.isEmpty(getUserDomain())) {
                // Set username to IMEI@userDomain.
                imeiString = imeiString + "@" + getUserDomain();
            }
            getPasspointConfiguration().getCredential().getUserCredential().setUsername(imeiString);
        }

        // Stays empty unless one of the branches below succeeds, in which case the existing
        // password in the configuration is left untouched.
        Optional userPassword = Optional.empty();
        // The customized level takes precedence over `useImsi`; `getImsi` receives the algorithm
        // level itself to select the password.
        if (getHashAlgorithm() >= 5000
                && simCardInfo.isPresent()) {
            Optional password =
                    ((CarrierHelper) simCardInfo.get()).getImsi(getHashAlgorithm());
            if (password.isEmpty()) {
                logger
                        .atWarning()
                        .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile",
                            "getPasspointConfiguration", 150, "PasspointProfile.java")
                        .logWithArgument("Failed to get the customized password for %d",
                            ((CarrierHelper) simCardInfo.get()).getCarrierId());
                return Optional.empty();
            }
            userPassword = PasspointProfile.encodePassword(password);
        } else if (isUseImsi() && simCardInfo.isPresent()) {
            Optional imsi = ((CarrierHelper) simCardInfo.get()).getSubscriberId();
            if (imsi.isEmpty()) {
                logger
                        .atWarning()
                        .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile",
                            "getPasspointConfiguration", 158, "PasspointProfile.java")
                        .log("failed to get IMSI");
                return Optional.empty();
            }

            if (getHashAlgorithm() == 1) {
                Optional iccid = ((CarrierHelper) simCardInfo.get()).getSerialNumber();
                if (iccid.isEmpty()) {
                    logger
                            .atWarning()
                            .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile",
                                "getPasspointConfiguration", 166, "PasspointProfile.java")
                            .log("failed to get ICCID");
                    return Optional.empty();
                }
                // Level 1 keys an HMAC-SHA-256 with the ICCID and IMSI; the digest bytes are
                // Base64-encoded here and then again by `encodePassword`, so the stored password
                // is Base64 of that Base64 text.
                Optional hashedImsi = HashUtil.hmacSha256AsBytes((String) iccid.get(), (String) imsi.get());
                if (hashedImsi.isEmpty()) {
                    logger
                            .atWarning()
                            .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile",
                                "getPasspointConfiguration", 171, "PasspointProfile.java")
                            .log("failed to get hashed password for hmacSha256");
                    return Optional.empty();
                }
                Optional encodedHashedImsi = HashUtil.base64Encode((byte[]) hashedImsi.get());
                if (encodedHashedImsi.isEmpty()) {
                    logger
                            .atWarning()
                            .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile",
                                "getPasspointConfiguration", 176, "PasspointProfile.java")
                            .log("failed to get encoded password for hmacSha256");
                    return Optional.empty();
                }
                userPassword = PasspointProfile.encodePassword(encodedHashedImsi);
            } else if (getHashAlgorithm() == 2) {
                // Level 2 hashes the IMSI alone; the result goes through `encodePassword` like the
                // other levels.
                Optional hashedImsi = HashUtil.sha256((String) imsi.get());
                if (hashedImsi.isEmpty()) {
                    logger
                            .atWarning()
                            .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile",
                                "getPasspointConfiguration", 183, "PasspointProfile.java")
                            .log("failed to get hashed password for sha256");
                    return Optional.empty();
                }
                userPassword = PasspointProfile.encodePassword(hashedImsi);
            } else if (getHashAlgorithm() == 0) {
                // Use the unhashed IMSI.
                userPassword = PasspointProfile.encodePassword(imsi);
            }
        }

        if (userPassword.isPresent()) {
            getPasspointConfiguration()
                    .getCredential()
                    .getUserCredential()
                    .setPassword((String) userPassword.get());
        }

        // A CA certificate is attached whenever a user credential exists, even if `caCertificate`
        // is null.
        if (getPasspointConfiguration().getCredential().getUserCredential() != null) {
            getPasspointConfiguration().getCredential().setCaCertificate(getCaCertificate());
        }

        // For certificate credentials, the client chain is a one-element array holding only
        // `clientCertificate`; if both credential kinds exist, the CA is set twice to the same
        // value.
        if (getPasspointConfiguration().getCredential().getCertCredential() != null) {
            getPasspointConfiguration().getCredential().setCaCertificate(getCaCertificate());
            getPasspointConfiguration()
                    .getCredential()
                    .setClientCertificateChain(new X509Certificate[] {getClientCertificate()});
            getPasspointConfiguration().getCredential().setClientPrivateKey(getClientPrivateKey());
        }

        Credential.SimCredential simCredential =
                getPasspointConfiguration().getCredential().getSimCredential();

        // For EAP-AKA, EAP-AKA' and EAP-SIM, derive the realm and IMSI filter from the SIM operator.
        if (simCardInfo.isPresent()
                && simCredential != null
                && isDynamicRealm()
                && (simCredential.getEapType() == 23
                        || simCredential.getEapType() == 50
                        || simCredential.getEapType() == 18)) {
            CarrierHelper simCardInfoValue = (CarrierHelper) simCardInfo.get();
            SimOperator provisioningProfile;
            // A SIM that is not ready yields an operator built from "", and only `isValid()` below
            // decides whether anything is written.
            if (simCardInfoValue.telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                TelephonyManager telephonyManager = simCardInfoValue.telephonyManager;
                provisioningProfile = new SimOperator(telephonyManager.getSimOperator());
            } else {
                provisioningProfile = new SimOperator("");
            }
            if (provisioningProfile.isValid()) {
                // Example: mcc "310" and mnc "260" give realm "wlan.mnc260.mcc310.3gppnetwork.org"
                // and IMSI filter "310260*".
                getPasspointConfiguration().getCredential().setRealm(getRealmUri(provisioningProfile));
                getPasspointConfiguration().getCredential().getSimCredential()
                        .setImsi(getImsiFilter(provisioningProfile));
            }
        }
        // `Optional.of` never yields empty here; an empty result comes only from the early returns
        // above.
        return Optional.of(getPasspointConfiguration());
    }

    /**
     * Returns null for an invalid operator, although the only caller checks `isValid()` first.
     * Note that mnc precedes mcc in the realm string.
     */
    private static String getRealmUri(SimOperator provisioningProfile) {
        if (!provisioningProfile.isValid()) {
            return null;
        }
        return String.format(
                "wlan.mnc%s.mcc%s.3gppnetwork.org",
                provisioningProfile.mnc, provisioningProfile.mcc);
    }

    /**
     * IMSI prefix filter: mcc then mnc followed by a "*" wildcard.
     */
    private static String getImsiFilter(SimOperator provisioningProfile) {
        if (!provisioningProfile.isValid()) {
            return null;
        }
        return String.format("%s%s*", provisioningProfile.mcc, provisioningProfile.mnc);
    }

    /**
     * Encodes the given password with Base64.
     *
     * @param encodedPassword needs to be encoded.
     * @return {@link Optional} containing the encoded password.
     */
    static Optional encodePassword(Optional encodedPassword) {
        // Calls `get()` without checking, so callers must pass a present `Optional`, which every
        // call site ensures. The text is converted to UTF-8 bytes before encoding.
        try {
            return Optional.ofNullable(
                    Base64.encodeToString(
                        ((String) encodedPassword.get()).getBytes(StandardCharsets.UTF_8),
                        Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            // On `IllegalArgumentException` the caller receives an empty `Optional`, which it
            // treats as "no password set" rather than as a failure.
            logger
                    .atSevere()
                    .withCause(e)
                    .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/PasspointProfile",
                        "getEncodedPasspointPwd", 234, "PasspointProfile.java")
                    .log("failed to encode passpoint password with Base64");
            return Optional.empty();
        }
    }

    public final int getHashAlgorithm() {
        return hashAlgorithm;
    }

    public final int getMacRandomizationSetting() {
        return macRandomizationSetting;
    }

    public final int getPriority() {
        return priority;
    }

    @java.lang.Override
    public final boolean equals(java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PasspointProfile)) {
            return false;
        }
        PasspointProfile other = (PasspointProfile) obj;
        return this.useIccid == other.isUseIccid()
                && this.useImsi == other.isUseImsi()
                && this.useImei == other.isUseImei()
                && TextUtils.equals(this.userDomain, other.getUserDomain())
                && this.autojoin == other.isAutojoin()
                && this.hasMeteredAttr == other.hasMeteredAttr()
                && this.isMetered == other.isMetered()
                && this.hasPriorityAttr == other.hasPriorityAttr()
                && this.priority == other.getPriority()
                && this.dynamicRealm == other.isDynamicRealm()
                && this.hasMacRandomizationSettingAttr == other.hasMacRandomizationSettingAttr()
                && this.macRandomizationSetting == other.getMacRandomizationSetting()
                && TextUtils.equals(this.imsiEncryptionKeyUrl, other.getImsiEncryptionKeyUrl())
                && this.hashAlgorithm == other.getHashAlgorithm()
                && (this.passpointConfiguration == null
                        ? other.getPasspointConfiguration() == null
                        : this.passpointConfiguration.equals(other.getPasspointConfiguration()))
                && (this.caCertificate == null
                        ? other.getCaCertificate() == null
                        : this.caCertificate.equals(other.getCaCertificate()))
                && (this.clientCertificate == null
                        ? other.getClientCertificate() == null
                        : this.clientCertificate.equals(other.getClientCertificate()))
                && (this.clientPrivateKey == null
                    ? other.getClientPrivateKey() == null
                    : this.clientPrivateKey.equals(other.getClientPrivateKey()));
    }

    public final PasspointConfiguration getPasspointConfiguration() {
        return passpointConfiguration;
    }

    public final String getImsiEncryptionKeyUrl() {
        return imsiEncryptionKeyUrl;
    }

    public final String getUserDomain() {
        return userDomain;
    }

    @java.lang.Override
    public final int hashCode() {
        // Booleans map to 1231 for true and 1237 for false, the same values `Boolean.hashCode`
        // uses; null references contribute 0.
        int useIccidHash = true != useIccid ? 1237 : 1231;
        int useImsiHash = true != useImsi ? 1237 : 1231;
        int useImeiHash = true != useImei ? 1237 : 1231;
        int userDomainHash = this.userDomain == null ? 0 : this.userDomain.hashCode();
        int autojoinHash = true != autojoin ? 1237 : 1231;
        int meteredAttrHash = true != hasMeteredAttr ? 1237 : 1231;
        int isMeteredHash = true != isMetered ? 1237 : 1231;
        int priorityAttrHash = true != hasPriorityAttr ? 1237 : 1231;
        int dynamicRealmHash = true != dynamicRealm ? 1237 : 1231;
        int macRandSettingAttrHash = true == hasMacRandomizationSettingAttr ? 1231 : 1237;
        int imsiKeyUrlHash = imsiEncryptionKeyUrl == null ? 0 : imsiEncryptionKeyUrl.hashCode();
        int passpointConfigurationHash =
                this.passpointConfiguration == null ? 0 : this.passpointConfiguration.hashCode();
        int caCertificateHash = this.caCertificate == null ? 0 : this.caCertificate.hashCode();
        int clientCertificateHash = this.clientCertificate == null ? 0 : this.clientCertificate.hashCode();
        PrivateKey privateKey = this.clientPrivateKey;
        int privateKeyHash = privateKey == null ? 0 : privateKey.hashCode();
        // Each field is folded in by multiplying the running hash by 1000003 and XOR-ing the next
        // value, with wrap-around on overflow, so field order changes the result.
        int hash = (useIccidHash ^ 1000003) * 1000003 ^ useImsiHash;
        hash = hash * 1000003 ^ useImeiHash;
        hash = hash * 1000003 ^ userDomainHash;
        hash = hash * 1000003 ^ autojoinHash;
        hash = hash * 1000003 ^ meteredAttrHash;
        hash = hash * 1000003 ^ isMeteredHash;
        hash = hash * 1000003 ^ priorityAttrHash;
        hash = hash * 1000003 ^ priority;
        hash = hash * 1000003 ^ dynamicRealmHash;
        hash = hash * 1000003 ^ macRandSettingAttrHash;
        hash = hash * 1000003 ^ macRandomizationSetting;
        hash = hash * 1000003 ^ imsiKeyUrlHash;
        hash = hash * 1000003 ^ hashAlgorithm;
        hash = hash * 1000003 ^ passpointConfigurationHash;
        hash = hash * 1000003 ^ caCertificateHash;
        hash = hash * 1000003 ^ clientCertificateHash;
        return hash * 1000003 ^ privateKeyHash;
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

    public final boolean isAutojoin() {
        return autojoin;
    }

    public final boolean isDynamicRealm() {
        return dynamicRealm;
    }

    public final boolean hasMacRandomizationSettingAttr() {
        return hasMacRandomizationSettingAttr;
    }

    public final boolean hasMeteredAttr() {
        return hasMeteredAttr;
    }

    public final boolean hasPriorityAttr() {
        return hasPriorityAttr;
    }

    public final boolean isMetered() {
        return isMetered;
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

    @java.lang.Override
    public final java.lang.String toString() {
        PrivateKey privateKey = this.clientPrivateKey;
        X509Certificate clientCert = this.clientCertificate;
        X509Certificate caCert = this.caCertificate;
        // `String.valueOf` renders null references as "null" instead of throwing.
        String str = String.valueOf(this.passpointConfiguration);
        String str2 = String.valueOf(caCert);
        String str3 = String.valueOf(clientCert);
        String str4 = String.valueOf(privateKey);
        StringBuilder builder = new StringBuilder();
        builder.append("PasspointProfile{useIccid=");
        builder.append(this.useIccid);
        builder.append(", useImsi=");
        builder.append(this.useImsi);
        builder.append(", useImei=");
        builder.append(this.useImei);
        builder.append(", userDomain=");
        builder.append(this.userDomain);
        builder.append(", autojoin=");
        builder.append(this.autojoin);
        builder.append(", hasMeteredAttr=");
        builder.append(this.hasMeteredAttr);
        builder.append(", isMetered=");
        builder.append(this.isMetered);
        builder.append(", hasPriorityAttr=");
        builder.append(this.hasPriorityAttr);
        builder.append(", priority=");
        builder.append(this.priority);
        builder.append(", dynamicRealm=");
        builder.append(this.dynamicRealm);
        builder.append(", hasMacRandomizationSettingAttr=");
        builder.append(this.hasMacRandomizationSettingAttr);
        builder.append(", macRandomizationSetting=");
        builder.append(this.macRandomizationSetting);
        builder.append(", imsiEncryptionKeyUrl=");
        builder.append(this.imsiEncryptionKeyUrl);
        builder.append(", hashAlgorithm=");
        builder.append(this.hashAlgorithm);
        builder.append(", passpointConfiguration=");
        builder.append(str);
        builder.append(", caCertificate=");
        builder.append(str2);
        builder.append(", clientCertificate=");
        builder.append(str3);
        builder.append(", clientPrivateKey=");
        builder.append(str4);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Leaves every flag false, numbers 0 and references null, so `buildPasspointConfiguration`
     * needs `passpointConfiguration` set before use.
     */
    public PasspointProfile() {}

    public PasspointProfile(
            boolean useIccid,
            boolean useImsi,
            boolean useImei,
            String userDomain,
            boolean autoJoin,
            boolean hasMeteredAttr,
            boolean isMetered,
            boolean hasPriorityAttr,
            int priority,
            boolean dynamicRealm,
            boolean hasMacRandomizationSettingAttr,
            int macRandomizationSetting,
            String imsiEncryptionKeyUrl,
            int hashAlgorithm,
            PasspointConfiguration passpointConfiguration,
            X509Certificate caCertificate,
            X509Certificate clientCertificate,
            PrivateKey clientPrivateKey) {
        // Assigns each argument to the field of the same position; `autoJoin` is stored in
        // `autojoin`.
        this();
        this.useIccid = useIccid;
        this.useImsi = useImsi;
        this.useImei = useImei;
        this.userDomain = userDomain;
        this.autojoin = autoJoin;
        this.hasMeteredAttr = hasMeteredAttr;
        this.isMetered = isMetered;
        this.hasPriorityAttr = hasPriorityAttr;
        this.priority = priority;
        this.dynamicRealm = dynamicRealm;
        this.hasMacRandomizationSettingAttr = hasMacRandomizationSettingAttr;
        this.macRandomizationSetting = macRandomizationSetting;
        this.imsiEncryptionKeyUrl = imsiEncryptionKeyUrl;
        this.hashAlgorithm = hashAlgorithm;
        this.passpointConfiguration = passpointConfiguration;
        this.caCertificate = caCertificate;
        this.clientCertificate = clientCertificate;
        this.clientPrivateKey = clientPrivateKey;
    }
}

/*
 * Describes a SIM-based EAP credential: an EAP type code, a decorated identity prefix and an
 * optional anonymous identity. It writes these into a WifiNetworkSuggestion.Builder as a
 * WPA2-Enterprise config. SimCredentialBuilder supplies the constructor values, and
 * getInfoForWifiNetworkSuggestion reads them back through the getters. That method returns 0 on
 * success, or -1 when the EAP type has no mapping.
 */
package unnamed;

import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiNetworkSuggestion;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Optional;

final class SimCredential implements SuggestionCredential {
    public int eapType;
    public String decoratedIdentityPrefix;
    /**
     * An Optional holding a String; the builder's byte[] constructor defaults it to
     * Optional.empty(), and equals and hashCode dereference it, so it must be non-null.
     */
    private Optional anonymousIdentity;

    public SimCredential() {}

    public SimCredential(int eapType, String decoratedIdentityPrefix, Optional anonymousIdentity) {
        this();
        this.eapType = eapType;
        this.decoratedIdentityPrefix = decoratedIdentityPrefix;
        this.anonymousIdentity = anonymousIdentity;
    }

    @Override
    public final int getInfoForWifiNetworkSuggestion(WifiNetworkSuggestion.Builder builder,
            TelephonyManager tm, CredentialHelper credentialHelper) {
        WifiEnterpriseConfig wifiEnterpriseConfig = new WifiEnterpriseConfig();
        int convertedEapType = WifiNetworkProfile.convertProfileType(getEapType());
        // A result of -1 from convertProfileType means no EAP method matches; returning before
        // setWpa2EnterpriseConfig leaves the suggestion builder untouched.
        if (convertedEapType == -1) {
            return -1;
        }
        wifiEnterpriseConfig.setEapMethod(convertedEapType);

        // TextUtils.isEmpty covers both null and "", so an empty prefix is simply not applied.
        if (!TextUtils.isEmpty(getDecoratedIdentityPrefix())) {
            wifiEnterpriseConfig.setDecoratedIdentityPrefix(getDecoratedIdentityPrefix());
        }

        // Applied only when present and non-empty, so an Optional holding "" is skipped like an
        // absent one.
        if (getAnonymousIdentity().isPresent() && !TextUtils
                .isEmpty((CharSequence) getAnonymousIdentity().get())) {
            wifiEnterpriseConfig.setAnonymousIdentity((String) getAnonymousIdentity().get());
        }

        builder.setWpa2EnterpriseConfig(wifiEnterpriseConfig);
        return 0;
    }

    public final int getEapType() {
        return eapType;
    }

    public final Optional getAnonymousIdentity() {
        return anonymousIdentity;
    }

    public final String getDecoratedIdentityPrefix() {
        return decoratedIdentityPrefix;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SimCredential) {
            SimCredential other = (SimCredential) o;
            if (eapType == other.getEapType()
                    && decoratedIdentityPrefix.equals(other.getDecoratedIdentityPrefix())
                    && anonymousIdentity.equals(other.getAnonymousIdentity())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // decoratedIdentityPrefix and anonymousIdentity are dereferenced here and in equals, so
        // both must be non-null.
        int result = (eapType ^ 1000003) * 1000003 ^ decoratedIdentityPrefix.hashCode();
        return anonymousIdentity.hashCode() ^ result * 1000003;
    }

    @Override
    public final String toString() {
        return "SimCredential{eapType=" + eapType + ", decoratedIdentityPrefix=" + decoratedIdentityPrefix
                + ", anonymousIdentity=" + String.valueOf(anonymousIdentity) + "}";
    }
}

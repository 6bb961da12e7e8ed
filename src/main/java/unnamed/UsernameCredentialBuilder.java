/*
 * Collects UsernameCredential values and builds one only when all six primitive setters have run
 * and outerIdentity, userDomain and domainNames are non-null. The primitive setters mark bits 1 to
 * 0x20 in setFlags, so an explicit false or 0 counts as set. username, password, innerMethod and
 * caCertificate are public fields that may stay null. outerIdentity is also a public field but is
 * required.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.List;

final class UsernameCredentialBuilder {
    public String username;
    public String outerIdentity;
    public String password;
    public String innerMethod;
    public X509Certificate caCertificate;
    private boolean useIccid;
    private boolean useImei;
    private String userDomain;
    private int hashAlgorithm;
    private boolean useImsi;
    private int eapType;
    private int innerEapType;
    private ImmutableList domainNames;
    // Bit mask of the primitive properties that have been set.
    private byte setFlags;

    public UsernameCredentialBuilder() {}

    public UsernameCredentialBuilder(byte[] unused) {
        this();
    }

    public final void setUseIccid(boolean useIccid) {
        this.useIccid = useIccid;
        setFlags |= 1;
    }

    public final void setUseImei(boolean useImei) {
        this.useImei = useImei;
        setFlags |= 2;
    }

    /**
     * Rejects null at once, so userDomain can be null at build time only if this setter was never
     * called.
     */
    public final void setUserDomain(String userDomain) {
        if (userDomain == null) {
            throw new NullPointerException("Null userDomain");
        }
        this.userDomain = userDomain;
    }

    public final void setHashAlgorithm(int hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
        setFlags |= 4;
    }

    public final void setUseImsi(boolean useImsi) {
        this.useImsi = useImsi;
        setFlags |= 8;
    }

    public final void setEapType(int eapType) {
        this.eapType = eapType;
        setFlags |= 0x10;
    }

    public final void setInnerEapType(int innerEapType) {
        this.innerEapType = innerEapType;
        setFlags |= 0x20;
    }

    public final void setDomainNames(List domainNames) {
        // The list is stored through ImmutableList.copyOf.
        this.domainNames = ImmutableList.copyOf(domainNames);
    }

    public final UsernameCredential build() {
        // 63 is 0x3F, with all six bits set; omitting setInnerEapType, for example, leaves 31, and
        // the build fails.
        if (setFlags == 63 && outerIdentity != null && userDomain != null && domainNames != null) {
            return new UsernameCredential(username, outerIdentity, useIccid, useImei, userDomain,
                    hashAlgorithm, useImsi, password, eapType, innerEapType, innerMethod, domainNames,
                    caCertificate);
        }
        // Names are appended in constructor order and the optional fields are skipped; for
        // example, the message ends in " useImsi domainNames" when only those two were never set.
        StringBuilder builder = new StringBuilder();
        if (outerIdentity == null) {
            builder.append(" outerIdentity");
        }
        if ((setFlags & 1) == 0) {
            builder.append(" useIccid");
        }
        if ((setFlags & 2) == 0) {
            builder.append(" useImei");
        }
        if (userDomain == null) {
            builder.append(" userDomain");
        }
        if ((setFlags & 4) == 0) {
            builder.append(" hashAlgorithm");
        }
        if ((setFlags & 8) == 0) {
            builder.append(" useImsi");
        }
        if ((setFlags & 0x10) == 0) {
            builder.append(" eapType");
        }
        if ((setFlags & 0x20) == 0) {
            builder.append(" innerEapType");
        }
        if (domainNames == null) {
            builder.append(" domainNames");
        }
        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
    }
}

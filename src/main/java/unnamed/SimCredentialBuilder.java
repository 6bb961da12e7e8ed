/*
 * Collects the SimCredential values and builds one only when eapType has been recorded in setFlags
 * and decoratedIdentityPrefix is non-null. eapType and setFlags are public fields that callers
 * write directly. anonymousIdentity starts as Optional.empty() only through the byte[]
 * constructor; the no-arg constructor leaves it null.
 */
package unnamed;

import java.util.Optional;

final class SimCredentialBuilder {
    public int eapType;
    // Non-zero once eapType has been set.
    public byte setFlags;
    private String decoratedIdentityPrefix;
    public Optional anonymousIdentity;

    public SimCredentialBuilder() {}

    public SimCredentialBuilder(byte[] unused) {
        this();
        anonymousIdentity = Optional.empty();
    }

    /**
     * Rejects null at once, so the prefix can be null at build time only if this setter was never
     * called.
     */
    public final void setDecoratedIdentityPrefix(String decoratedIdentityPrefix) {
        if (decoratedIdentityPrefix == null) {
            throw new NullPointerException("Null decoratedIdentityPrefix");
        }
        this.decoratedIdentityPrefix = decoratedIdentityPrefix;
    }

    public final SimCredential build() {
        // Only setFlags == 1 passes; any other non-zero value fails the check without naming
        // eapType in the message.
        if (setFlags == 1 && decoratedIdentityPrefix != null) {
            return new SimCredential(eapType, decoratedIdentityPrefix, anonymousIdentity);
        }
        StringBuilder builder = new StringBuilder();
        if (setFlags == 0) {
            builder.append(" eapType");
        }
        if (decoratedIdentityPrefix == null) {
            builder.append(" decoratedIdentityPrefix");
        }
        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
    }
}

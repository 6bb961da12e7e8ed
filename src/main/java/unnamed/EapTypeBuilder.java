/*
 * Builds a SimCredential from eapType, with an empty string and empty Optional, only once initBits
 * is 1.
 */
package unnamed;

final class EapTypeBuilder {
    public byte initBits;
    public int eapType;

    public EapTypeBuilder() {
    }

    public EapTypeBuilder(byte[] unused) {
        this();
    }

    public final SimCredential build() {
        // Any other initBits value, including the default 0, throws.
        if (this.initBits == 1) {
            return new SimCredential(this.eapType, "", java.util.Optional.empty());
        }
        throw new IllegalStateException("Missing required properties: eapType");
    }
}

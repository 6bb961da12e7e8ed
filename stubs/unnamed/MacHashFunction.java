// Stand-in for the keyed-hash function of the maker's hashing library (Guava's MacHashFunction), on javax.crypto.Mac.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Key;
import javax.crypto.Mac;

public final class MacHashFunction extends HashFunction {
    private final Key key;
    private final String description;

    /** Throws IllegalArgumentException for a key the algorithm does not take. */
    public MacHashFunction(Key key, String description) {
        this.key = key;
        this.description = description;
        newMac();
    }

    private Mac newMac() {
        try {
            Mac mac = Mac.getInstance(key.getAlgorithm());
            mac.init(key);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public HashCode hashBytes(byte[] input) {
        return new HashCode(newMac().doFinal(input));
    }

    @Override
    public String toString() {
        return description;
    }
}

// Stand-in for the hash function factory of the maker's hashing library (Guava's Hashing), on java.security.
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Hashing {
    /** The SHA-256 digest size in bits. */
    public static final int BITS = 256;

    private Hashing() {}

    public static HashFunction sha256() {
        return new HashFunction() {
            @Override
            public HashCode hashBytes(byte[] input) {
                try {
                    return new HashCode(MessageDigest.getInstance("SHA-256").digest(input));
                } catch (NoSuchAlgorithmException e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public String toString() {
                return "Hashing.sha256()";
            }
        };
    }
}

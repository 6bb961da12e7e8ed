// Stand-in for the hash result of the maker's hashing library (Guava's HashCode): the digest bytes, shown as hex.
package unnamed;

public final class HashCode {
    private final byte[] bytes;

    HashCode(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] asBytes() {
        return bytes.clone();
    }

    /** Lowercase hex, two digits a byte. */
    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}

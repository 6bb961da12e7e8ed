package unnamed;

/** Encryption of a Hotspot 2.0 profile request. Each constant holds its number plus one; getNumber gives the number. */
public final class EncryptionType {
    public static final int DEFAULT = 1;

    private EncryptionType() {}

    public static int getNumber(int value) {
        return value - 1;
    }
}

package unnamed;

import android.util.Base64;

import java.util.Optional;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Objects;

import javax.crypto.spec.SecretKeySpec;

/** 
 * Utility functions for hashing data 
 */
public final class HashUtil {

    private static final FluentLogger logger = FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/HashUtil");

    /**
     * Computes and returns the {@link String} representation of the hash of the string (raw data)
     * using the SHA-256 algorithm.
     *
     * @param string data to compute the checksum.
     * @return compute result representing the checksum of the given input if success, otherwise
     *     returns empty value.
     */
    public static Optional<String> sha256(String string) {
        try {
            // The bit count is read but never used.
            int bits = Hashing.BITS;
            return Optional.ofNullable(
                    Hashing.sha256().hashString(string, StandardCharsets.ISO_8859_1).toString());
        } catch (IllegalArgumentException e) {
            logger.atWarning().withCause(e).log("failed to hash it with sha256");
        }
        return Optional.empty();
    }

    /**
     * Computes and returns an Optional<byte[]> representation of the hash of the string using the
     * HmacSHA256 algorithm.
     *
     * @param key The secret key string
     * @param data data to compute the checksum.
     * @return compute result representing the checksum of the given input if success, otherwise
     *     returns empty value.
     */
    public static Optional<byte[]> hmacSha256AsBytes(String key, String data) {
        // An empty key makes SecretKeySpec throw IllegalArgumentException, so the result is empty.
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.ISO_8859_1);
            int bits = Hashing.BITS;
            Key secretKeySpec =
                    new SecretKeySpec(Objects.requireNonNull(keyBytes), "HmacSHA256");
            // Takes the raw bytes rather than the hexadecimal string.
            byte[] hashedResult =
                    new MacHashFunction(secretKeySpec, "Hashing.hmacSha256(Key[algorithm="
                            + secretKeySpec.getAlgorithm() + ", format=" + secretKeySpec.getFormat() + "])")
                            .hashString(data, StandardCharsets.ISO_8859_1).asBytes();
            return Optional.ofNullable(hashedResult);
        } catch (IllegalArgumentException e) {
            logger.atWarning().withCause(e).log("failed to hash it with hmacSHA256");
        }
        return Optional.empty();
    }

    /**
     * Computes and returns the {@link String} representation of Base64 encoding for the byte array.
     *
     * @param inputArray A byte array containing binary data
     * @return A String containing the Base64 encoded data
     */
    public static Optional<String> base64Encode(byte[] inputArray) {
        try {
            // NO_WRAP leaves out line breaks, so a long result stays on one line.
            return Optional.ofNullable(Base64.encodeToString(inputArray, Base64.NO_WRAP));
        } catch (IllegalArgumentException e) {
            logger.atWarning().withCause(e).log("failed to encode data with Base64");
            return Optional.empty();
        }
    }
}

/*
 * Holds a logger and the ASCII bytes of the "-bin" suffix, plus a byte-array suffix test.
 */
package unnamed;

import java.util.logging.Logger;

public final class HeaderUtils {
    public static final byte[] BINARY_HEADER_SUFFIX;
    public static final Logger LOGGER;

    static {
        LOGGER = Logger.getLogger(HeaderUtils.class.getName());
        BINARY_HEADER_SUFFIX = "-bin".getBytes(RequestHeaders.ASCII_VALUES);
    }

    private HeaderUtils() {}

    /**
     * Compares prefix with the last prefix.length bytes of arr. An empty prefix always matches,
     * and one longer than arr never does. Example: "key-bin" against "-bin" gives n = 3, so
     * arr[3..6] is checked.
     */
    public static boolean endsWith(final byte[] arr, final byte[] prefix) {
        final int n = arr.length - prefix.length;
        if (n >= 0) {
            for (int i = n; i < arr.length; ++i) {
                if (arr[i] != prefix[i - n]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}

// Stand-in for the maker's small string helpers (Guava's Strings).
package unnamed;

public final class StringUtil {
    private StringUtil() {}

    /** True for null and for "". */
    public static boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }

    /** Null becomes ""; any other text is returned as it is. */
    public static String normalize(String string) {
        return string == null ? "" : string;
    }
}

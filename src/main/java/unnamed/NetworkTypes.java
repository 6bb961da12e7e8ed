/*
 * Holds one fixed, ordered set of three integer network type codes.
 */
package unnamed;

public final class NetworkTypes {
    public static final int[] SUPPORTED_TYPES = {13, 15, 14};
}

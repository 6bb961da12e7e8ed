/*
 * Holds a flag value source, a lock object and a volatile map of cached flags.
 */
package unnamed;

import java.util.Map;

final class FlagHolder {
    public volatile Map cachedFlags;
    public final Object lock = new Object();
    public FlagValueSource flagSource;

    public FlagHolder(FlagValueSource flagSource) {
        this.flagSource = flagSource;
    }
}

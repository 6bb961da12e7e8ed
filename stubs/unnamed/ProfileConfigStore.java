// Stand-in for the ACCM profile-config flag: the profile config sets by slot, read from the flag store (empty unless a value is stored).
package unnamed;

import java.util.Collections;
import java.util.List;

/** The value is stored under this class's simple name in the app's config package, as a List of entries. */
public final class ProfileConfigStore {
    public static final String FLAG_NAME = "ProfileConfigStore";

    public final List entries;

    private ProfileConfigStore(List entries) {
        this.entries = entries;
    }

    public static ProfileConfigStore current() {
        Object stored = FlagStore.appValue(FLAG_NAME);
        return new ProfileConfigStore(stored == null ? Collections.emptyList() : (List) stored);
    }
}

// Stand-in for the ACCM carrier-list flag: the carriers that have profile configs, read from the flag store (empty unless a value is stored).
package unnamed;

import java.util.Collections;
import java.util.List;

/** The value is stored under this class's simple name in the app's config package, as a List of entries. */
public final class CarrierListFlag {
    public static final String FLAG_NAME = "CarrierListFlag";

    public final List entries;

    private CarrierListFlag(List entries) {
        this.entries = entries;
    }

    public static CarrierListFlag get() {
        Object stored = FlagStore.appValue(FLAG_NAME);
        return new CarrierListFlag(stored == null ? Collections.emptyList() : (List) stored);
    }
}

// Stand-in for the framework service locator whose configuration lists the enabled feature flags;
// no flag is enabled here.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public final List<String> enabledFlags = new ArrayList<>();

    private ServiceLocator() {}

    public ServiceLocator getConfig() {
        return this;
    }

    public ServiceLocator getFlags() {
        return this;
    }
}

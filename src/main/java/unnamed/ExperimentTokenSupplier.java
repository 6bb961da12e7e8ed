/*
 * Supplier that captures a provider, a config key, a package name, an enabled flag and a token set
 * at construction. Each get call wraps those values in a new ExperimentTokenQuery.
 */
package unnamed;

import java.util.Set;

public final class ExperimentTokenSupplier implements Supplier {
    public final ExperimentTokenProvider parent;
    public final ConfigKey key;
    public final String packageName;
    public final String suffix;
    public final boolean enabled;
    public final Set tokens;

    @Override
    public final Object get() {
        // Builds a new query on each call. parent is kept on the supplier but is not passed to the
        // query.
        return new ExperimentTokenQuery(this.key, this.packageName, this.suffix, this.enabled, this.tokens);
    }

    public ExperimentTokenSupplier(ExperimentTokenProvider parent, ConfigKey key, String packageName, boolean enabled, Set tokens) {
        this.parent = parent;
        this.key = key;
        this.packageName = packageName;
        // The suffix is fixed to the empty string for every supplier built through this
        // constructor.
        this.suffix = "";
        this.enabled = enabled;
        this.tokens = tokens;
    }
}

// Stand-in for phenotype's query of the experiment tokens of one config package.
package unnamed;

import java.util.Set;

public final class ExperimentTokenQuery {
    public final ConfigKey key;
    public final String packageName;
    public final String suffix;
    public final boolean enabled;
    public final Set tokens;

    public ExperimentTokenQuery(ConfigKey key, String packageName, String suffix, boolean enabled, Set tokens) {
        this.key = key;
        this.packageName = packageName;
        this.suffix = suffix;
        this.enabled = enabled;
        this.tokens = tokens;
    }
}

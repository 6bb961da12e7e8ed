// Stand-in for the injection library's map-of-providers factory (MapProviderFactory): hands out the map from each key to its provider.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NamedProviderMap implements MapProvider {
    public final Map<Object, ProviderHolder> delegate;

    public NamedProviderMap(Map<Object, ProviderHolder> entries) {
        this.delegate = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Map get() {
        return delegate;
    }
}

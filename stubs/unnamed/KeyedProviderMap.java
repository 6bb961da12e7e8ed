// Stand-in for the injection library's map factory (MapFactory): hands out a map from each key to its provider's current instance.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyedProviderMap implements MapProvider {
    /** The empty map, as an instance provider. */
    public static final FieldProviderHolder EMPTY = new FieldProviderHolder(Collections.emptyMap());

    private final Map<Object, ProviderHolder> providers;

    public KeyedProviderMap(Map<Object, ProviderHolder> entries) {
        this.providers = new LinkedHashMap<>(entries);
    }

    @Override
    public Map get() {
        Map<Object, Object> result = new LinkedHashMap<>();
        for (Map.Entry<Object, ProviderHolder> entry : providers.entrySet()) {
            result.put(entry.getKey(), entry.getValue().get());
        }
        return Collections.unmodifiableMap(result);
    }
}

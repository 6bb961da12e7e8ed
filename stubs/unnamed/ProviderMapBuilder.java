// Stand-in for the injection library's map factory builder (MapFactory.Builder): collects key-to-provider entries in order.
package unnamed;

import java.util.LinkedHashMap;

public final class ProviderMapBuilder {
    public final LinkedHashMap<Object, ProviderHolder> entries = new LinkedHashMap<>();

    public ProviderMapBuilder() {}

    /** The argument is never read; this form builds a map keyed by enum values rather than names. */
    public ProviderMapBuilder(byte[] unused) {}

    public ProviderMapBuilder putNamed(String key, ProviderHolder provider) {
        return put(key, provider);
    }

    public ProviderMapBuilder putKeyed(Object key, ProviderHolder provider) {
        return put(key, provider);
    }

    private ProviderMapBuilder put(Object key, ProviderHolder provider) {
        if (key == null || provider == null) {
            throw new NullPointerException();
        }
        entries.put(key, provider);
        return this;
    }
}

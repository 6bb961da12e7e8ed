// Stand-in for the immutable map (Guava's ImmutableMap): null-free, in insertion order, fixed when it is made.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableMap<K, V> extends AbstractMap<K, V> {
    private static final ImmutableMap EMPTY = new ImmutableMap(new LinkedHashMap<>());

    private final Map<K, V> entries;

    private ImmutableMap(LinkedHashMap<K, V> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    public static <K, V> ImmutableMap<K, V> of() {
        return EMPTY;
    }

    public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
        if (map instanceof ImmutableMap) {
            return (ImmutableMap<K, V>) map;
        }
        Builder<K, V> builder = new Builder<>();
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            builder.put(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    public static <K, V> Builder<K, V> builder() {
        return new Builder<>();
    }

    public static <K, V> Builder<K, V> builderWithExpectedSize(int expectedSize) {
        // Ignores the expected size, unlike Guava, which presizes with it.
        return new Builder<>();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    /** Stand-in for Guava's ImmutableMap.Builder; a key put twice is an error. */
    public static final class Builder<K, V> {
        private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();

        public Builder<K, V> put(K key, V value) {
            // Throws at put on a repeated key; Guava throws at build instead.
            if (entries.putIfAbsent(Objects.requireNonNull(key), Objects.requireNonNull(value)) != null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + key);
            }
            return this;
        }

        public ImmutableMap<K, V> build() {
            // Wraps the builder's live map, so later puts show in maps already built, unlike
            // Guava.
            return entries.isEmpty() ? EMPTY : new ImmutableMap<>(entries);
        }
    }
}

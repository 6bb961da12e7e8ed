// Stand-in for the injection library's set factory (SetFactory): a provider of a set made of single providers and providers of collections.
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ProviderSet implements ProviderFactoryHolder {
    public static final ProviderFactoryHolder EMPTY = new ProviderSet(Collections.emptyList(), Collections.emptyList());

    private final List<ProviderHolder> individual;
    private final List<ProviderHolder> collections;

    ProviderSet(List<ProviderHolder> individual, List<ProviderHolder> collections) {
        this.individual = individual;
        this.collections = collections;
    }

    /** A new unmodifiable set on each call; no element may be null. */
    @Override
    public Set get() {
        Set<Object> result = new LinkedHashSet<>();
        for (ProviderHolder provider : individual) {
            result.add(requireElement(provider.get()));
        }
        for (ProviderHolder provider : collections) {
            for (Object element : (Collection<?>) provider.get()) {
                result.add(requireElement(element));
            }
        }
        return Collections.unmodifiableSet(result);
    }

    private static Object requireElement(Object element) {
        if (element == null) {
            throw new NullPointerException("a set element was null");
        }
        return element;
    }
}

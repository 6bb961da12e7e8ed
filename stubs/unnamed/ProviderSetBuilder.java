// Stand-in for the injection library's set factory builder (SetFactory.Builder): collects the providers of a multibound set.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProviderSetBuilder {
    private final List<ProviderHolder> individual;
    private final List<ProviderHolder> collections;

    /** The sizes are the numbers of single and collection providers that will be added. */
    public ProviderSetBuilder(int individualSize, int collectionSize) {
        this.individual = new ArrayList<>(individualSize);
        this.collections = new ArrayList<>(collectionSize);
    }

    public ProviderSetBuilder addProvider(ProviderHolder provider) {
        individual.add(requireProvider(provider));
        return this;
    }

    public ProviderSetBuilder addCollectionProvider(ProviderHolder provider) {
        collections.add(requireProvider(provider));
        return this;
    }

    public ProviderFactoryHolder build() {
        return new ProviderSet(new ArrayList<>(individual), new ArrayList<>(collections));
    }

    private static ProviderHolder requireProvider(ProviderHolder provider) {
        if (provider == null) {
            throw new NullPointerException();
        }
        return provider;
    }
}

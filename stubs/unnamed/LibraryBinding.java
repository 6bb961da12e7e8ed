// Stand-in for an object of the metrics library's injected graph that the app's code does not hold: names the binding and keeps its inputs unresolved.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class LibraryBinding implements Contribution {
    public final String binding;
    public final List<ProviderHolder> inputs;

    public LibraryBinding(Object factory, int id, ProviderHolder... inputs) {
        this.binding = factory.getClass().getSimpleName() + "#" + id;
        this.inputs = Collections.unmodifiableList(Arrays.asList(inputs));
    }

    @Override
    public String toString() {
        return "LibraryBinding{" + binding + "}";
    }
}

// Stand-in for the maker's small array map (androidx SimpleArrayMap), on a HashMap.
package unnamed;

import java.util.HashMap;

public class SimpleMap<K, V> extends HashMap<K, V> {
    public SimpleMap() {}
}

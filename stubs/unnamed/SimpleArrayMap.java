// Stand-in for the AndroidX simple array map: a plain key-value map.
package unnamed;

import java.util.HashMap;

public final class SimpleArrayMap extends HashMap<Object, Object> {}

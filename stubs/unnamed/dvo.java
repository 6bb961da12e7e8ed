// Stand-in for a library's registry: its entries by key and a field cleared once they are signalled.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class dvo {
  public Object a;
  public final ConcurrentMap b = new ConcurrentHashMap();
}

// Stand-in for the maker's health-stats list differ: pairs each current entry with the earlier entry of the same key and keeps the non-null differences.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public class ObjectDiffer {
  /** Keeps the current entries that equal no earlier entry. */
  public static final ObjectDiffer CHANGED = new ObjectDiffer(Function.identity(), (now, was) -> was == null ? now : null);

  private final Function<Object, Object> key;
  /** (current, earlier or null) to the difference, or null when nothing changed. */
  private final BinaryOperator<Object> difference;

  public ObjectDiffer(Function<Object, Object> key, BinaryOperator<Object> difference) {
    this.key = key;
    this.difference = difference;
  }

  public List diff(List now, List was) {
    Map<Object, Object> earlier = new HashMap<>();
    for (Object entry : (List<Object>) was) {
      earlier.put(key.apply(entry), entry);
    }
    List<Object> result = new ArrayList<>();
    for (Object entry : (List<Object>) now) {
      Object change = difference.apply(entry, earlier.get(key.apply(entry)));
      if (change != null) {
        result.add(change);
      }
    }
    return result;
  }
}

// Stand-in for the maker's health-stats timer differ: also turns a map of named platform timers into entries.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class MeasurementDiffer extends ObjectDiffer {
  /** (name, platform value) to an entry, or null for an empty one. */
  private final BiFunction<String, Object, Object> converter;

  public MeasurementDiffer(Function<Object, Object> key, BinaryOperator<Object> difference,
      BiFunction<String, Object, Object> converter) {
    super(key, difference);
    this.converter = converter;
  }

  public List convert(Map values) {
    List<Object> result = new ArrayList<>();
    for (Map.Entry<String, Object> value : ((Map<String, Object>) values).entrySet()) {
      Object entry = converter.apply(value.getKey(), value.getValue());
      if (entry != null) {
        result.add(entry);
      }
    }
    return result;
  }
}

// Stand-in for protobuf-lite's map field: a map that can be frozen.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class LiteMapField extends LinkedHashMap<Object, Object> {
  public static final LiteMapField EMPTY = new LiteMapField();

  static {
    EMPTY.makeImmutable();
  }

  public boolean isMutable = true;

  public LiteMapField() {}

  LiteMapField(Map<?, ?> map) {
    super(map);
  }

  public final void makeImmutable() {
    isMutable = false;
  }

  public final void ensureMutable() {
    if (!isMutable) {
      throw new UnsupportedOperationException();
    }
  }

  public LiteMapField copy() {
    return new LiteMapField(this);
  }

  @Override
  public Object put(Object key, Object value) {
    ensureMutable();
    // Protobuf-lite's MapFieldLite throws NullPointerException on a null key or value; this stub
    // stores them.
    return super.put(key, value);
  }

  @Override
  public void putAll(Map<?, ?> map) {
    ensureMutable();
    super.putAll(map);
  }

  @Override
  public Object remove(Object key) {
    ensureMutable();
    return super.remove(key);
  }

  @Override
  public void clear() {
    ensureMutable();
    super.clear();
  }
}

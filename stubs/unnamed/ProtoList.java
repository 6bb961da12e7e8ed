// Stand-in for protobuf's repeated-field list interface.
package unnamed;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface ProtoList extends List {
  boolean isModifiable();

  void makeImmutable();

  ProtoList mutableCopyWithCapacity(int capacity);
}

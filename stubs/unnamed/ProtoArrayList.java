// Stand-in for protobuf's repeated-field list: one list class for every repeated field.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/** A list that can be frozen; its EMPTY instance is frozen. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ProtoArrayList extends AbstractList
    implements ProtoList, ObjectSeq, IntSeq, LongSeq, FloatSeq, DoubleSeq, BoolSeq, OptionList,
        MetadataList, LabelList, HintList, ExtensionList, ItemList, MessageList, PackedList, ScalarList {
  public static final ProtoArrayList EMPTY = frozen();

  private final ArrayList elements;
  private boolean modifiable = true;

  public ProtoArrayList() {
    this(new ArrayList());
  }

  ProtoArrayList(ArrayList elements) {
    this.elements = elements;
  }

  static <T extends ProtoArrayList> T frozen(T list) {
    list.makeImmutable();
    return list;
  }

  private static ProtoArrayList frozen() {
    return frozen(new ProtoArrayList());
  }

  @Override
  public final boolean isModifiable() {
    return modifiable;
  }

  @Override
  public final void makeImmutable() {
    modifiable = false;
  }

  @Override
  public final ProtoArrayList mutableCopyWithCapacity(int capacity) {
    // A capacity below the current size is raised to the size in this stub, where protobuf's
    // ProtobufArrayList throws IllegalArgumentException instead; the copy always starts
    // modifiable.
    ArrayList copy = new ArrayList(Math.max(capacity, elements.size()));
    copy.addAll(elements);
    return new ProtoArrayList(copy);
  }

  private void ensureModifiable() {
    if (!modifiable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public final Object get(int index) {
    return elements.get(index);
  }

  @Override
  public final int size() {
    return elements.size();
  }

  @Override
  public final Object set(int index, Object element) {
    ensureModifiable();
    return elements.set(index, element);
  }

  @Override
  public final void add(int index, Object element) {
    ensureModifiable();
    elements.add(index, element);
    modCount++;
  }

  @Override
  public final boolean addAll(Collection collection) {
    ensureModifiable();
    modCount++;
    return elements.addAll(collection);
  }

  @Override
  public final Object remove(int index) {
    ensureModifiable();
    modCount++;
    return elements.remove(index);
  }
}

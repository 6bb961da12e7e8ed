// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class PackedArrayList extends ProtoArrayList {
  public static final PackedArrayList EMPTY = frozen(new PackedArrayList());
}

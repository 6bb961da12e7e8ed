// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class ObjectArraySeq extends ProtoArrayList {
  public static final ObjectArraySeq EMPTY = frozen(new ObjectArraySeq());
}

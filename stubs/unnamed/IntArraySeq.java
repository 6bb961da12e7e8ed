// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class IntArraySeq extends ProtoArrayList {
  public static final IntArraySeq EMPTY = frozen(new IntArraySeq());
}

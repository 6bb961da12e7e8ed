// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class BoolArraySeq extends ProtoArrayList {
  public static final BoolArraySeq EMPTY = frozen(new BoolArraySeq());
}

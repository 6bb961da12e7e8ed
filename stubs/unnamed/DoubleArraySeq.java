// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class DoubleArraySeq extends ProtoArrayList {
  public static final DoubleArraySeq EMPTY = frozen(new DoubleArraySeq());
}

// Stand-in for protobuf's empty repeated-field list, under the name its callers read it from.
package unnamed;

public final class LongArraySeq extends ProtoArrayList {
  public static final LongArraySeq EMPTY = frozen(new LongArraySeq());
}
